/*
 * Binds the three layout views that CommonWebViewActivity marks with @BindView. The constructor
 * looks up each id in the source view, by default the window's decor view, and assigns the
 * matching field; unbind clears them. findRequiredViewAsType fails with an error naming the field
 * if an id is missing or the view has another type.
 */
package com.pelrerel.educationsapp.common.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;

public class CommonWebViewActivity_ViewBinding implements Unbinder {
  private CommonWebViewActivity target;

  @UiThread
  public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target, View source) {
    this.target = target;

    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.appTitleBar, "field 'appTitleBar'", EaseTitleBar.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.pb_find_progressbar, "field 'mProgress'", ProgressBar.class);
    target.mWebContainer = Utils.findRequiredViewAsType(source, R.id.fl_find_container, "field 'mWebContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebViewActivity target = this.target;
    // unbind may run only once; a second call throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleBar = null;
    target.mProgress = null;
    target.mWebContainer = null;
  }
}
