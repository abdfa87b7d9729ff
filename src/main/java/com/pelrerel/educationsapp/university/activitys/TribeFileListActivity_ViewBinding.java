/*
 * Binds four views of TribeFileListActivity's layout to its annotated fields and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root. Each lookup throws if a required view is missing or of another type.
 * unbind may run at most once: it nulls the fields, and a second call throws
 * IllegalStateException.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class TribeFileListActivity_ViewBinding implements Unbinder {
  private TribeFileListActivity target;

  @UiThread
  public TribeFileListActivity_ViewBinding(TribeFileListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TribeFileListActivity_ViewBinding(TribeFileListActivity target, View source) {
    this.target = target;

    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.appTitleBar, "field 'appTitleBar'", EaseTitleBar.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_tribeFilelist_content, "field 'mLlContent'", LinearLayout.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tb_tribeFilelist_tabs, "field 'mTablayout'", TabLayout.class);
    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribeFileListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as spent, which is what makes a repeated unbind throw.
    this.target = null;

    target.appTitleBar = null;
    target.mLlContent = null;
    target.mTablayout = null;
    target.mPullLoadMoreRecyclerView = null;
  }
}
