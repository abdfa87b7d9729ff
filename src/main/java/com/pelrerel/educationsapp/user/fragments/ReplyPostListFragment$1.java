/*
 * Handles the result of one reply-list request made by ReplyPostListFragment and writes it back
 * into that fragment's package fields. isLoadmore decides whether the new rows replace listData or
 * are appended to it. Both callbacks dismiss the loading dialog and end the pull or load-more
 * state. On success the adapter is refilled and a PushEvent is posted. On a failed first load the
 * helper shows an empty view whose click retries the request.
 */
package com.pelrerel.educationsapp.user.fragments;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.user.otherbeans.ReplyPostListBean;

import app.ui.tab.PushEvent;

import app.util.DialogUtils;

import http.HttpCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collection;

import okhttp3.Call;

class ReplyPostListFragment$1 implements HttpCallback<ReplyPostListBean> {
    final ReplyPostListFragment fragment;
    /**
     * Fixed when the request is made in getMyPostList: false for a refresh, true for load-more.
     */
    final boolean isLoadmore;

    ReplyPostListFragment$1(ReplyPostListFragment replyPostListFragment, boolean z) {
        this.fragment = replyPostListFragment;
        this.isLoadmore = z;
    }

    @Override
    public void onResponse(Call call, final ReplyPostListBean response, String tag) {
        DialogUtils.dismissLoading();
        // The data view replaces the full-screen loading view only while the fragment is still on
        // its first load.
        if (this.fragment.helper != null && this.fragment.isFirstLoad) {
            this.fragment.helper.showDataView();
        }
        if (this.fragment.mPullLoadMoreRecyclerView != null) {
            this.fragment.mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
        // If getData returns null or there is no adapter, the list, isFirstLoad and the event are
        // all left untouched.
        if (response.getData() != null && this.fragment.adapter != null) {
            if (this.fragment.listData == null) {
                this.fragment.listData = new ArrayList<>();
            }
            // On a refresh the old rows are dropped so that page one replaces them; on load-more
            // they are kept and the new rows are appended.
            if (!this.isLoadmore) {
                this.fragment.listData.clear();
            }
            // This is cleared only when data arrives, so a failed first load keeps the full-screen
            // views for the retry.
            this.fragment.isFirstLoad = false;
            this.fragment.listData.addAll((Collection) response.getData());
            this.fragment.adapter.setDataListNotifiyAll(this.fragment.listData);
            // The empty message appears only after a refresh that leaves no rows. A load-more that
            // returns nothing keeps the current rows on screen.
            if (!this.isLoadmore && (this.fragment.listData == null || this.fragment.listData.isEmpty()) && this.fragment.helper != null) {
                this.fragment.helper.showEmptyView(this.fragment.getString(R.string.posts_reply_noData_str));
            } else if (!this.isLoadmore && this.fragment.helper != null) {
                this.fragment.helper.showDataView();
            }
            // Posted on every response that carries data, with type 11 and refresh set to false.
            PushEvent pushEvent = new PushEvent();
            pushEvent.setType(11);
            pushEvent.setRefresh(false);
            EventBus.getDefault().post(pushEvent);
        }
    }

    @Override
    public void onFail(Call call, Exception e) {
        DialogUtils.dismissLoading();
        if (this.fragment.helper != null && this.fragment.isFirstLoad) {
            // Only a failed first load swaps in the empty view. A failed later load just closes
            // the dialog and the pull state, and the old rows stay.
            this.fragment.helper.showEmptyView(new ReplyPostListFragment$1$1(this));
        }
        if (this.fragment.mPullLoadMoreRecyclerView != null) {
            this.fragment.mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
    }
}
