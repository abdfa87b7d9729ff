/*
 * Finds the title bar and the pull-to-refresh list of MyCollectesActivity by id and writes them
 * into its fields. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches the given root. findRequiredViewAsType fails when a view is missing or
 * has another type. unbind nulls both fields and can run once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.pelrerel.educationsapp.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class MyCollectesActivity_ViewBinding implements Unbinder {
  private MyCollectesActivity target;

  @UiThread
  public MyCollectesActivity_ViewBinding(MyCollectesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectesActivity_ViewBinding(MyCollectesActivity target, View source) {
    this.target = target;

    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.appTitleBar, "field 'appTitleBar'", EaseTitleBar.class);
    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleBar = null;
    target.mPullLoadMoreRecyclerView = null;
  }
}
