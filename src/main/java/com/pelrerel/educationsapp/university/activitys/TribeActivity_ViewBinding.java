/*
 * Looks up TribeActivity's title bar, comment field and pull-to-refresh list with ButterKnife's
 * Utils and stores them in the activity's fields. Clicks on the back layout, the file-list layout
 * and the comment field all go to target.onViewClicked through debouncing listeners. unbind nulls
 * the fields, detaches the three listeners, and throws IllegalStateException if it is called
 * again.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerel.educationsapp.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class TribeActivity_ViewBinding implements Unbinder {
  private TribeActivity target;

  private View view2131296700;

  private View view2131296852;

  private View view2131296469;

  @UiThread
  public TribeActivity_ViewBinding(TribeActivity target) {
    // Searches the window's decor view, so the activity's layout must be set before this runs. A
    // missing id makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TribeActivity_ViewBinding(final TribeActivity target, View source) {
    this.target = target;

    View view;
    // The message text is used only when the lookup fails. castView then checks that the view is a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'mRlTitleBack' and method 'onViewClicked'");
    target.mRlTitleBack = Utils.castView(view, R.id.left_layout, "field 'mRlTitleBack'", RelativeLayout.class);
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_layout, "field 'mRlTitleFileList' and method 'onViewClicked'");
    target.mRlTitleFileList = Utils.castView(view, R.id.right_layout, "field 'mRlTitleFileList'", RelativeLayout.class);
    view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The comment field is bound as a clickable view, so a tap reaches onViewClicked, which shows
    // a toast.
    view = Utils.findRequiredView(source, R.id.et_tribe_comment, "field 'etTribeComment' and method 'onViewClicked'");
    target.etTribeComment = Utils.castView(view, R.id.et_tribe_comment, "field 'etTribeComment'", TextView.class);
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view has no click handler, so no listener field is kept for it.
    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitleBack = null;
    target.mTvTitle = null;
    target.mRlTitleFileList = null;
    target.etTribeComment = null;
    target.mPullLoadMoreRecyclerView = null;

    // Detaching the listeners drops their references to target.
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
  }
}
