/*
 * Binds the pull-to-refresh list view of a HotListFragment layout to its field and clears it on
 * unbind. The lookup throws if the view is missing or of another class.
 */
package com.pelrerel.educationsapp.home.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrerel.educationsapp.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class HotListFragment_ViewBinding implements Unbinder {
  private HotListFragment target;

  @UiThread
  public HotListFragment_ViewBinding(HotListFragment target, View source) {
    this.target = target;

    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    HotListFragment target = this.target;
    // A second unbind throws, since this.target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's network callbacks see a null widget and skip ending its refresh
    // state.
    target.mPullLoadMoreRecyclerView = null;
  }
}
