/*
 * Handles the reply to one post-list request and remembers whether it was a refresh or a
 * load-more. On success it closes the loading dialog and the pull state. A refresh replaces
 * listData and a load-more appends to it, then the whole list goes to the adapter. A refresh that
 * leaves nothing shows the no-posts empty view. On failure the retry error view appears only while
 * isFirstLoad is still set.
 */
package com.pelrerel.educationsapp.university.activitys;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.university.otherbeans.PostListResqBean;

import http.HttpCallback;

import app.util.DialogUtils;

import java.util.ArrayList;

import okhttp3.Call;

class SubUniversityListActivity$5 implements HttpCallback<PostListResqBean> {
    final SubUniversityListActivity activity;
    final boolean val$isLoadMore;

    SubUniversityListActivity$5(SubUniversityListActivity this$0, boolean z) {
        this.activity = this$0;
        this.val$isLoadMore = z;
    }

    @Override
    public void onResponse(Call call, PostListResqBean response, String msg) {
        // Dismissed on every reply because getPostList may have shown either the dialog or the
        // helper's loading view.
        DialogUtils.dismissLoadingDialog();
        if (this.activity.helper != null) {
            this.activity.helper.showDataView();
        }
        if (this.activity.mPullLayout != null) {
            this.activity.mPullLayout.setPullLoadMoreCompleted();
        }
        if (this.activity.listData == null) {
            this.activity.listData = new ArrayList<>();
        }
        // Clearing comes before the null-data check, so a refresh that returns no data still
        // leaves an empty list.
        if (!this.val$isLoadMore) {
            this.activity.listData.clear();
        }
        // On a refresh with null data, isFirstLoad is set back to true so the next load uses the
        // full loading view. On a load-more with null data, the list and views are left as they
        // were.
        if (response.getData() == null || this.activity.postListAdapter == null) {
            if (this.activity.postListAdapter != null && !this.val$isLoadMore) {
                this.activity.isFirstLoad = true;
                this.activity.postListAdapter.setDataListNotifiyAll(this.activity.listData);
                if (this.activity.listData == null || this.activity.listData.isEmpty()) {
                    if (this.activity.helper != null) {
                        this.activity.helper.showEmptyView(this.activity.getString(R.string.posts_noData_str));
                    }
                }
            }
            return;
        }
        // Any page with data clears isFirstLoad, so later failures only end the pull and do not
        // replace the list with the error view.
        this.activity.isFirstLoad = false;
        this.activity.listData.addAll(response.getData());
        this.activity.postListAdapter.setDataListNotifiyAll(this.activity.listData);
        if (!this.val$isLoadMore && (this.activity.listData == null || this.activity.listData.isEmpty())) {
            if (this.activity.helper != null) {
                this.activity.helper.showEmptyView(this.activity.getString(R.string.posts_noData_str));
            }
        }
    }

    @Override
    public void onFail(Call call, Exception e) {
        DialogUtils.dismissLoadingDialog();
        if (this.activity.helper != null && this.activity.isFirstLoad) {
            this.activity.helper.showErrorView(new SubUniversityListActivity$5$1(this));
        }
        if (this.activity.mPullLayout != null) {
            this.activity.mPullLayout.setPullLoadMoreCompleted();
        }
    }
}
