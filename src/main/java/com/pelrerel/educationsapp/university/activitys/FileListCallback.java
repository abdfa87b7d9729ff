/*
 * Handles the reply to a page request for the tribe file list and writes the result straight into
 * the activity's fields. The isLoadMore flag fixed when the request was made decides the merge: a
 * refresh clears the shown rows and may switch to the empty view, while a load-more appends and
 * never shows the empty or error view. Success and failure both end the pull or push spinner. When
 * a refresh fails, the list area shows an error view, and clicking it runs onRefresh again.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.view.View;

import com.pelrerel.educationsapp.university.otherbeans.TribeFileListBean;

import http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 获取文件列表数据
 */

class FileListCallback implements HttpCallback<TribeFileListBean> {
    final TribeFileListActivity tribeActivity;
    /**
     * True for a push-to-load-more page and false for a refresh or tab change; it is set once per
     * request.
     */
    final boolean isLoadMore;

    FileListCallback(TribeFileListActivity tribeActivity, boolean isLoadMore) {
        this.tribeActivity = tribeActivity;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onResponse(Call call, TribeFileListBean result, String what) {

        if (tribeActivity.mPullLoadMoreRecyclerView != null) {
            tribeActivity.mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
        if (result != null) {
            // Only a non-null reply clears isFirstLoad, so after a failed first load the next
            // refresh still uses the inline loading view.
            tribeActivity.isFirstLoad = false;
            tribeActivity.helper.showDataView();
            if (result.getData() != null && tribeActivity.adapter != null) {
                if (tribeActivity.listData == null) {
                    tribeActivity.listData = new ArrayList<>();
                }
                if (!isLoadMore) {
                    tribeActivity.listData.clear();
                }
                tribeActivity.adapter.setListData(result.getData(), isLoadMore);
                // The activity's list is re-pointed at the adapter's own list so the paging cursor
                // in getFileListData reads the rows actually shown.
                tribeActivity.listData = tribeActivity.adapter.getDataList();
                if ((!isLoadMore) && tribeActivity.helper != null && tribeActivity.listData.isEmpty()) {
                    tribeActivity.helper.showEmptyView();
                }
            } else {
                if ((!isLoadMore) && tribeActivity.helper != null && tribeActivity.listData.isEmpty()) {
                    tribeActivity.helper.showEmptyView();
                }
            }
        }
    }

    @Override
    public void onFail(Call call, Exception exception) {
        if (tribeActivity.helper != null && !isLoadMore) {
            tribeActivity.helper.showErrorView(new RetryFileListClickListener(this));
        }
        if (tribeActivity.mPullLoadMoreRecyclerView != null) {
            tribeActivity.mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
    }
    class RetryFileListClickListener implements View.OnClickListener {
        final FileListCallback callback;
        RetryFileListClickListener(FileListCallback callback) {
            this.callback = callback;
        }
        @Override
        public void onClick(View v) {
            callback.tribeActivity.onRefresh();
        }
    }
}
