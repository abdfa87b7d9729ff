/*
 * Lists downloaded files in a pull-to-refresh RecyclerView and opens a tapped file in
 * FilePreViewWebViewActivity. A VaryViewHelper switches the list between loading, data, empty and
 * error views. Each fetch goes through getFileListData. Its callback, MyDownloadFileActivity$1,
 * fills listData, adapter, helper and isFirstLoad directly, so those fields stay package-visible.
 * isFirstLoad picks the full-screen loading view for the first fetch and a loading dialog
 * afterwards. A tap first checks connectivity. It then asks the tribe or the post endpoint for the
 * file's address, according to the item's type, before starting the preview.
 */
package com.pelrerel.educationsapp.user.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.common.weiget.LinearLayoutDivider;
import com.pelrerel.educationsapp.common.weiget.recycle.VaryViewHelper;
import com.pelrerel.educationsapp.university.activitys.FilePreViewWebViewActivity;
import com.pelrerel.educationsapp.university.adapters.TribeFileListAdapter;
import com.pelrerel.educationsapp.university.otherbeans.TribeFileBean;
import com.pelrerel.educationsapp.university.otherbeans.TribeFileListBean;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import app.config.ApiUrls;

import listener.ItemViewClickListener;

import http.HttpCallback;

import app.util.DialogUtils;
import app.util.AppLog;
import app.util.NetworkStatusUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的下载(文件)
 */
public class MyDownloadFileActivity extends BaseActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener,
        ItemViewClickListener<TribeFileListBean> {
    @BindView(R.id.appTitleBar)
    EaseTitleBar appTitleBar;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    /**
     * After each successful answer, this points at the adapter's own list.
     */
    List<TribeFileListBean> listData;
    /**
     * adapter
     */
    TribeFileListAdapter adapter;
    /**
     * 隐藏显示控件
     */
    VaryViewHelper helper;
    /**
     * True until the first non-null answer; onRefresh uses it to choose the loading view or a
     * dialog.
     */
    boolean isFirstLoad = true;
    /**
     * The list's inner RecyclerView, kept as the view the VaryViewHelper is built on.
     */
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_download_file;
    }

    @Override
    protected void initView() {
        appTitleBar.setLeftLayoutFinishOnClick(this);
        listData = new ArrayList<>();

        // 解决调用 notifyItemChanged 闪烁问题,取消默认动画
        ((SimpleItemAnimator) mPullLoadMoreRecyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView = mPullLoadMoreRecyclerView.getRecyclerView();
        mPullLoadMoreRecyclerView.setLinearLayout();
        // Row divider sized by dp_15 and coloured line_gray_f7.
        mPullLoadMoreRecyclerView.addItemDecoration(new LinearLayoutDivider(this, 1,
                (int) getResources().getDimension(R.dimen.dp_15), getResources().getColor(R.color.line_gray_f7)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPullLoadMoreRecyclerView.setNestedScrollingEnabled(false);
        }
        mPullLoadMoreRecyclerView.setPullRefreshEnable(true);//设置是否可以下拉刷新
        // Pull-up loading is switched off, so the widget is not set to start onLoadMore by a
        // pull-up gesture.
        mPullLoadMoreRecyclerView.setPushRefreshEnable(false);//设置是否可以上拉加载
        adapter = new TribeFileListAdapter(this);
        adapter.setOnItemViewClickListener(this);
        mPullLoadMoreRecyclerView.setAdapter(adapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);

        // Built last, after the RecyclerView is set up. Until then, onRefresh finds helper null
        // and shows a dialog instead.
        helper = new VaryViewHelper(recyclerView);
    }

    @Override
    protected void initData() {
        onRefresh();
    }

    @Override
    public void onItemViewClick(View itemView, int position, TribeFileListBean itemBean) {
        itemView.getId();
        // Without a network connection the tap does nothing and shows no message.
        if (!NetworkStatusUtils.isNetworkConnected(this)) {
            return;
        }
        if (itemBean != null) {
            /**type 枚举值：tribe/post*/
            if (TextUtils.equals("tribe", itemBean.getType())) {
                getFileDate(itemBean.getAttachment_id() + "");
            } else if (TextUtils.equals("post", itemBean.getType())) {
                getFileDateForPost(itemBean.getAttachment_id() + "");
            }
        }
    }

    @Override
    public void onRefresh() {
        if (helper != null) {
            // The first fetch shows the full-screen loading view; later refreshes keep the list
            // visible under a dialog.
            if (isFirstLoad) {
                helper.showLoadingView();
            } else {
                DialogUtils.showLoadingDialog(this, "数据加载中", true);
            }
        } else {
            DialogUtils.showLoadingDialog(this, "数据加载中", true);
        }
        getFileListData(false);
    }

    @Override
    public void onLoadMore() {
        DialogUtils.showLoadingDialog(this, "数据加载中", true);
        getFileListData(true);
    }

    /**
     * 获取下载文件列表数据
     *
     * @param isLoadMore 是否为加载更多
     */
    private void getFileListData(final boolean isLoadMore) {
        if (isLoadMore) {
            if (listData != null) {
                listData.size();
            }
        }
        // The request arguments are the same for refresh and load more. isLoadMore only tells the
        // callback whether to clear listData before merging.
        RequestUtils.getMyDownloadFileList(null, "", "10", new MyDownloadFileActivity$1(this, isLoadMore));
    }

    /**
     * 获取下载文件地址并跳转到下载页面
     *
     * @param fileId
     */
    private void getFileDate(String fileId) {
        // An empty id shows a refresh hint and sends no request.
        if (TextUtils.isEmpty(fileId)) {
            ToastUtils.showToastIfNotEmpty("数据有误，请尝试刷新后打开");
            return;
        }
        RequestUtils.getFileData(fileId, new HttpCallback<TribeFileBean>() {
            @Override
            public void onResponse(Call call, TribeFileBean response, String string) {
                // The preview opens only when the answer carries a file id. Empty answers are
                // silent; a failure shows a toast.
                if (response != null && response.getData() != null && !TextUtils.isEmpty(response.getData().getId())) {
                    Intent intent = new Intent();
                    AppLog.debug(TAG, "onItemViewClick=" + ApiUrls.APP_BASE_URL + response.getData().getUrl());
                    intent.setClass(MyDownloadFileActivity.this, FilePreViewWebViewActivity.class);
                    // The preview URL is ApiUrls.APP_BASE_URL with the answer's relative url
                    // appended.
                    intent.putExtra("fileUrl", ApiUrls.APP_BASE_URL + response.getData().getUrl());
                    intent.putExtra("fileId", response.getData().getId());
                    intent.putExtra("fileName", response.getData().getName());
                    // Only this tribe path marks the preview with showType "tribe".
                    intent.putExtra("showType", "tribe");
                    startActivity(intent);
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
                ToastUtils.showToastIfNotEmpty("文件加载失败，请尝试重试");
            }
        });
    }

    /**
     * 获取下载文件地址并跳转到下载页面
     *
     * @param fileId
     */
    private void getFileDateForPost(String fileId) {
        if (TextUtils.isEmpty(fileId)) {
            ToastUtils.showToastIfNotEmpty("数据有误，请尝试刷新后打开");
            return;
        }
        // Same flow as getFileDate, but it uses getPostFileData and leaves out the showType extra.
        RequestUtils.getPostFileData(fileId, new HttpCallback<TribeFileBean>() {
            @Override
            public void onResponse(Call call, TribeFileBean response, String string) {
                if (response != null && response.getData() != null && !TextUtils.isEmpty(response.getData().getId())) {
                    Intent intent = new Intent();
                    AppLog.debug(TAG, "onItemViewClick=" + ApiUrls.APP_BASE_URL + response.getData().getUrl());
                    intent.setClass(MyDownloadFileActivity.this, FilePreViewWebViewActivity.class);
                    intent.putExtra("fileUrl", ApiUrls.APP_BASE_URL + response.getData().getUrl());
                    intent.putExtra("fileId", response.getData().getId());
                    intent.putExtra("fileName", response.getData().getName());
                    startActivity(intent);
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
                // A failed request shows the same retry toast as the tribe path and does not start
                // the preview.
                ToastUtils.showToastIfNotEmpty("文件加载失败，请尝试重试");
            }
        });
    }

}
