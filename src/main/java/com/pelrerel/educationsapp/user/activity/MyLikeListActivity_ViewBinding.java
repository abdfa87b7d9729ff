/*
 * Binds the activity's title bar, pull-to-refresh list and top title fields to views found by id,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view,
 * so the layout must already be set.
 */
package com.pelrerel.educationsapp.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class MyLikeListActivity_ViewBinding implements Unbinder {
    private MyLikeListActivity target;

    @UiThread
    public MyLikeListActivity_ViewBinding(MyLikeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyLikeListActivity_ViewBinding(MyLikeListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, when the id is absent or
        // the view has another type.
        target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.appTitleBar, "field 'appTitleBar'", EaseTitleBar.class);
        target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTopTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyLikeListActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appTitleBar = null;
        target.mPullLoadMoreRecyclerView = null;
        target.mTopTitle = null;
    }
}
