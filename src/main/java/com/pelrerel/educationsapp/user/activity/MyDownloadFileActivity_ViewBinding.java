/*
 * Finds the title bar and the pull-to-refresh list of MyDownloadFileActivity by id (the list under
 * pullLoadMoreRecyclerView) and writes them into its package-visible fields. The one-argument
 * constructor searches the window's decor view, and the other searches the given root.
 * findRequiredViewAsType fails on a missing or wrongly typed view. unbind nulls both fields once;
 * a second call throws IllegalStateException.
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

public class MyDownloadFileActivity_ViewBinding implements Unbinder {
  private MyDownloadFileActivity target;

  @UiThread
  public MyDownloadFileActivity_ViewBinding(MyDownloadFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDownloadFileActivity_ViewBinding(MyDownloadFileActivity target, View source) {
    this.target = target;

    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.appTitleBar, "field 'appTitleBar'", EaseTitleBar.class);
    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDownloadFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleBar = null;
    target.mPullLoadMoreRecyclerView = null;
  }
}
