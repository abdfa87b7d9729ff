/*
 * ButterKnife binding that finds the required PullLoadMoreRecyclerView in the root view and stores
 * it in the fragment's field.
 */
package com.pelrerel.educationsapp.user.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrerel.educationsapp.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class MainPostListFragment_ViewBinding implements Unbinder {
    private MainPostListFragment target;

    @UiThread
    public MainPostListFragment_ViewBinding(MainPostListFragment target, View source) {
        this.target = target;

        target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainPostListFragment target = this.target;
        // unbind may run only once: it drops the target and nulls the field, so a second call
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPullLoadMoreRecyclerView = null;

    }
}
