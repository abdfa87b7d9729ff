/*
 * Handles the download-list answer for MyDownloadFileActivity and writes directly into that
 * activity's package-visible fields. isLoadMore is fixed at construction and decides whether the
 * new page replaces or extends the items. A non-null answer clears isFirstLoad, so later refreshes
 * show a dialog instead of the loading view. It also switches the helper to the data view and
 * falls back to the empty view when a refresh leaves no items. A failed refresh shows an error
 * view whose retry click is MyDownloadFileActivity$1$1.
 */
package com.pelrerel.educationsapp.user.activity;

import com.pelrerel.educationsapp.university.otherbeans.TribeFileListBean;

import http.HttpCallback;

import java.util.ArrayList;

import okhttp3.Call;

class MyDownloadFileActivity$1 implements HttpCallback<TribeFileListBean> {
    /**inner class members*/
    final MyDownloadFileActivity outer;
    final boolean isLoadMore;

    MyDownloadFileActivity$1(MyDownloadFileActivity activity, boolean z) {
        this.outer = activity;
        this.isLoadMore = z;
    }

    public void onResponse(Call call, TribeFileListBean response, String string) {
        /**只要网络回调回来，不管是不是失败，都结束刷新状态*/
        if (this.outer.mPullLoadMoreRecyclerView != null) {
            this.outer.mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
        if (response != null) {
            this.outer.isFirstLoad = false;
            // This runs before the data check, so even an answer without data replaces the loading
            // view.
            this.outer.helper.showDataView();
            if (response.getData() == null || this.outer.adapter == null) {
                if (!this.isLoadMore && this.outer.helper != null && this.outer.listData.isEmpty()) {
                    this.outer.helper.showEmptyView();
                }
                return;
            }
            if (this.outer.listData == null) {
                this.outer.listData = new ArrayList();
            }
            if (!this.isLoadMore) {
                this.outer.listData.clear();
            }
            // The adapter receives only the new page plus the flag; any merging with earlier items
            // happens inside it.
            this.outer.adapter.setListData(response.getData(), this.isLoadMore);
            // listData now refers to the adapter's own list, so the empty check below and later
            // taps see the merged result.
            this.outer.listData = this.outer.adapter.getDataList();
            if (!this.isLoadMore && this.outer.helper != null && this.outer.listData.isEmpty()) {
                this.outer.helper.showEmptyView();
            }
        }
    }

    /**
     * A failed load more keeps the current items and only stops the indicator.
     */
    public void onFail(Call call, Exception e) {
        if (this.outer.helper != null && !this.isLoadMore) {
            this.outer.helper.showErrorView(new MyDownloadFileActivity$1$1(this));
        }
        if (this.outer.mPullLoadMoreRecyclerView != null) {
            this.outer.mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
    }
}
