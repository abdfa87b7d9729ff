/*
 * Applies the result of one post-list request to the activity's shared fields: it dismisses the
 * loading dialog, ends the pull or load-more spinner, and either replaces the list (refresh) or
 * appends to it (load more) before pushing it to the adapter. isFirstLoad is cleared once data
 * arrives, so later failures keep the current list instead of switching to the error view.
 */
package com.pelrerel.educationsapp.university.activitys;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.university.otherbeans.PostListResqBean;

import http.HttpCallback;

import app.util.DialogUtils;

import java.util.ArrayList;

import okhttp3.Call;

//帖子列表回调
class PostListCallback implements HttpCallback<PostListResqBean> {
    final SubUniversityListThreeActivity activity;
    final boolean isLoadMore;

    PostListCallback(final SubUniversityListThreeActivity activity,
                     final boolean isLoadMore) {
        this.activity = activity;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onResponse(Call call, PostListResqBean response, String origStr) {
        DialogUtils.dismissLoading();
        if (activity.helper != null) {
            activity.helper.showDataView();
        }
        if (activity.mPullLayout != null) {
            activity.mPullLayout.setPullLoadMoreCompleted();
        }
        if (activity.listData == null) {
            activity.listData = new ArrayList<>();
        }
        // A refresh drops the old rows before the new page is added; a load more keeps them so the
        // page is appended.
        if (!isLoadMore) {
            activity.listData.clear();
        }
        if (response.getData() != null && activity.postListAdapter != null) {
            activity.isFirstLoad = false;
            activity.listData.addAll(response.getData());
            activity.postListAdapter.setDataListNotifiyAll(activity.listData);
            if (!isLoadMore && (activity.listData == null || activity.listData.isEmpty()) && activity.helper != null) {
                activity.helper.showEmptyView(activity.getString(R.string.posts_noData_str));
            }
        } else {
            // With no data, only a refresh resets the adapter and sets isFirstLoad back to true; a
            // load more that returns nothing leaves the list as it was.
            if (activity.postListAdapter != null && !isLoadMore) {
                activity.isFirstLoad = true;
                activity.postListAdapter.setDataListNotifiyAll(activity.listData);
                if ((activity.listData == null || activity.listData.isEmpty()) && activity.helper != null) {
                    activity.helper.showEmptyView(activity.getString(R.string.posts_noData_str));
                }
            }
        }
    }

    @Override
    public void onFail(Call call, Exception e) {
        DialogUtils.dismissLoading();
        // The retry view appears only while nothing has loaded yet; its listener keeps this
        // callback to reach the activity.
        if (activity.helper != null && activity.isFirstLoad) {
            activity.helper.showErrorView(new ErrorRetryClickListener(this));
        }
        if (activity.mPullLayout != null) {
            activity.mPullLayout.setPullLoadMoreCompleted();
        }
    }
}
