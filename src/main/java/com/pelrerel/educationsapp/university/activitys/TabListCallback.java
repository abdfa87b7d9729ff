/*
 * Handles the reply to the tab-list request for the tribe file screen. A non-empty list is stored
 * on the activity, and initTabLayout then builds the tabs and loads the first tab's files. A reply
 * whose data is null or empty shows the empty view. A failure shows an error view, and clicking it
 * requests the tab list again.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.view.View;

import com.pelrerel.educationsapp.university.otherbeans.TribeFileTabBean;

import http.HttpCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 获取标签列表
 */
 class  TabListCallback  implements HttpCallback<TribeFileTabBean> {
    final TribeFileListActivity tribeActivity;
    TabListCallback(TribeFileListActivity tribeActivity) {
        this.tribeActivity=tribeActivity;
    }
    @Override
    public void onResponse(Call call, TribeFileTabBean result, String what) {
        if (tribeActivity.tabhelper != null) {
            // The data view is shown first on every reply, so the loading view from getTabList
            // goes away even when result is null.
            tribeActivity.tabhelper.showDataView();
        }
        if (result != null) {
            List<TribeFileTabBean> list = result.getData();
            if (list != null && !list.isEmpty()) {
                tribeActivity.tabBeanList = list;
                tribeActivity.initTabLayout();
            } else {
                if (tribeActivity.tabhelper != null) {
                    tribeActivity.tabhelper.showEmptyView();
                }
            }
        }
    }

    @Override
    public void onFail(Call call, Exception exception) {
        if (tribeActivity.tabhelper != null) {
            tribeActivity.tabhelper.showErrorView("点击重试", new RetryTabClickListener(this));
        }
    }
    class  RetryTabClickListener  implements View.OnClickListener{
        final  TabListCallback callback;
        RetryTabClickListener(TabListCallback callback){
            this.callback=callback;
        }
        @Override
        public void onClick(View v) {
            callback.tribeActivity.getTabList();
        }
    }
}
