/*
 * Uses ButterKnife to fill MessageListActivity's title bar, line_login view and pull-load-more
 * list. No click listeners are wired, so unbind only nulls these three fields and marks the
 * binding as cleared.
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

public class MessageListActivity_ViewBinding implements Unbinder {
    private MessageListActivity target;

    @UiThread
    public MessageListActivity_ViewBinding(MessageListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
        this.target = target;

        target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.appTitleBar, "field 'appTitleBar'", EaseTitleBar.class);
        // Looked up without a type cast because the field is declared as a plain View.
        target.lineLogin = Utils.findRequiredView(source, R.id.line_login, "field 'lineLogin'");
        target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageListActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appTitleBar = null;
        target.lineLogin = null;
        target.mPullLoadMoreRecyclerView = null;
    }
}
