/*
 * Binds SubUniversityListActivity's annotated views from a root view, wires the add button to
 * onViewClicked, and clears them all on unbind. Each lookup throws if the id is missing or the
 * view has another type. The add view is kept so unbind can detach its listener.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class SubUniversityListActivity_ViewBinding implements Unbinder {
    private SubUniversityListActivity target;
    private View ivUniversityAddView;

    @UiThread
    public SubUniversityListActivity_ViewBinding(SubUniversityListActivity target) {
        // With no explicit root, the window's decor view is searched, so this must run after the
        // layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubUniversityListActivity_ViewBinding(final SubUniversityListActivity target, View source) {
        this.target = target;
        target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.appTitleBar, "field 'appTitleBar'", EaseTitleBar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tb_subUniversity_tabs, "field 'mTabLayout'", TabLayout.class);
        target.mRVPostList = Utils.findRequiredViewAsType(source, R.id.rv_subUniversity_list, "field 'mRVPostList'", RecyclerView.class);
        target.mPullLayout = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLayout'", PullLoadMoreRecyclerView.class);
        // One lookup serves both the mIvAdd field and the click target, so its error text names
        // both.
        View iv_university_add = Utils.findRequiredView(source, R.id.iv_university_add, "field 'mIvAdd' and method 'onViewClicked'");
        target.mIvAdd = Utils.castView(iv_university_add, R.id.iv_university_add, "field 'mIvAdd'", ImageView.class);
        this.ivUniversityAddView = iv_university_add;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
        iv_university_add.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mFladd = Utils.findRequiredViewAsType(source, R.id.fl_subUniversity_add, "field 'mFladd'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubUniversityListActivity target = this.target;
        // Because target is nulled below, a second unbind fails here instead of running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.appTitleBar = null;
        target.mTabLayout = null;
        target.mRVPostList = null;
        target.mPullLayout = null;
        target.mIvAdd = null;
        target.mFladd = null;
        // Removing the listener drops the anonymous listener's reference to the activity.
        this.ivUniversityAddView.setOnClickListener(null);
        this.ivUniversityAddView = null;
    }
}
