/*
 * Binds the fragment's PullLoadMoreRecyclerView with ButterKnife. The constructor finds
 * R.id.mPullLoadMoreRecyclerView in source and casts it to the field's type, and unbind clears
 * that field again.
 */
package com.pelrerel.educationsapp.user.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrerel.educationsapp.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class ReplyPostListFragment_ViewBinding implements Unbinder {
  private ReplyPostListFragment target;

  @UiThread
  public ReplyPostListFragment_ViewBinding(ReplyPostListFragment target, View source) {
    this.target = target;

    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyPostListFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullLoadMoreRecyclerView = null;
  }
}
