/*
 * Binds AdPageActivity's ad image and countdown label to its fields, and routes clicks on both to
 * onViewClicked. The constructor finds each view under a root view, casts it into the target's
 * field and attaches a debouncing listener; unbind undoes this exactly once.
 */
package com.pelrerel.educationsapp.home.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerel.educationsapp.R;

public class AdPageActivity_ViewBinding implements Unbinder {
  private AdPageActivity target;

  private View viewIvAdContent;

  private View viewTvAdTime;

  @UiThread
  public AdPageActivity_ViewBinding(AdPageActivity target) {
    // Uses the window's decor view as the search root, so both views must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdPageActivity_ViewBinding(final AdPageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_ad_content, "field 'ivAadContent' and method 'onViewClicked'");
    target.ivAadContent = Utils.castView(view, R.id.iv_ad_content, "field 'ivAadContent'", ImageView.class);
    viewIvAdContent = view;
    // ButterKnife's DebouncingOnClickListener drops taps that arrive while a previous click is
    // still being handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ad_time, "field 'tvAdTime' and method 'onViewClicked'");
    target.tvAdTime = Utils.castView(view, R.id.tv_ad_time, "field 'tvAdTime'", TextView.class);
    viewTvAdTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdPageActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAadContent = null;
    target.tvAdTime = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    viewIvAdContent.setOnClickListener(null);
    viewIvAdContent = null;
    viewTvAdTime.setOnClickListener(null);
    viewTvAdTime = null;
  }
}
