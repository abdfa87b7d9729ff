/*
 * Screen that lists a tribe's files, grouped by tabs fetched from the server. At startup, initView
 * wires the pull-to-refresh list and two view helpers and then calls getTabList. TabListCallback
 * then fills tabBeanList and calls initTabLayout, which picks the first tab and triggers
 * onRefresh. Each page request goes through getFileListData and FileListCallback, which change
 * listData, adapter, helper and isFirstLoad directly, so those fields are package-visible shared
 * state. Tapping a row, or confirming in FileDialogClickListener, calls getFileDate, which fetches
 * the file's details and opens FilePreViewWebViewActivity with its full URL.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.asynctasks.FileDownloadAsyncTask;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.common.weiget.LinearLayoutDivider;
import com.pelrerel.educationsapp.common.weiget.recycle.VaryViewHelper;
import com.pelrerel.educationsapp.university.adapters.TribeFileListAdapter;
import com.pelrerel.educationsapp.university.events.ListDataRefreshEvent;
import com.pelrerel.educationsapp.university.otherbeans.TribeFileBean;
import com.pelrerel.educationsapp.university.otherbeans.TribeFileListBean;
import com.pelrerel.educationsapp.university.otherbeans.TribeFileTabBean;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import app.config.ApiUrls;

import app.ui.tab.BaseEvent;

import listener.ItemViewClickListener;

import download.DownloadCallback;

import http.HttpCallback;

import app.util.DialogUtils;
import app.util.AppLog;
import app.util.NetworkUtils;
import app.util.NetworkStatusUtils;
import app.util.ToastUtils;
import app.util.FileUtils2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 部落文件列表
 */

public class TribeFileListActivity extends BaseActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener, ItemViewClickListener<TribeFileListBean> {


    private static final String TAG = "TribeFileListActivity";
    @BindView(R.id.appTitleBar)
    EaseTitleBar appTitleBar;


    /**
     * Rows currently shown. After each successful page, FileListCallback replaces it with the
     * adapter's list, and the id of its last row is the load-more cursor.
     */
    List<TribeFileListBean> listData;
    TribeFileListAdapter adapter;
    @BindView(R.id.ll_tribeFilelist_content)
    LinearLayout mLlContent;
    /**
     * Switches the recycler area between the loading, data, empty and error views for the file
     * list.
     */
    VaryViewHelper helper;
    @BindView(R.id.tb_tribeFilelist_tabs)
    TabLayout mTablayout;
    /**
     * 标签列表的变图
     */
    VaryViewHelper tabhelper;

    /**
     * tab列表
     */
    List<TribeFileTabBean> tabBeanList;


    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    /**
     * 当前tab
     */
    private String currentTabId;
    /*当前Tab*/
    private TribeFileTabBean currentTabBean;


    /**
     * Read from the "tribeId" extra in initView and sent with every file-list request.
     */
    private String tribeId;
    private RecyclerView recyclerView;


    /**
     * Does nothing when context is null; otherwise it passes tribeId as the "tribeId" extra that
     * initView reads back.
     */
    public static void startTribeFileListActivity(Context context, String tribeId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, TribeFileListActivity.class);
        intent.putExtra("tribeId", tribeId);
        AppLog.debug(TAG, "startTribeFileListActivity==" + tribeId);
        context.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tribe_file_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tribeId = getIntent().getStringExtra("tribeId");
        appTitleBar.setLeftLayoutFinishOnClick(this);
        appTitleBar.setTitle("部落文件");
        tabBeanList = new ArrayList<>();
        listData = new ArrayList<>();
        //取消视图改变时候的闪动
        ((SimpleItemAnimator) mPullLoadMoreRecyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);

        recyclerView = mPullLoadMoreRecyclerView.getRecyclerView();
        mPullLoadMoreRecyclerView.setLinearLayout();
        mPullLoadMoreRecyclerView.addItemDecoration(new LinearLayoutDivider(this, 1, (int) getResources().getDimension(R.dimen.dp_15), getResources().getColor(R.color.line_gray_f7)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPullLoadMoreRecyclerView.setNestedScrollingEnabled(false);
        }
        mPullLoadMoreRecyclerView.setPullRefreshEnable(true);
        mPullLoadMoreRecyclerView.setPushRefreshEnable(true);
        adapter = new TribeFileListAdapter(this);
        adapter.setOnItemViewClickListener(this);
        mPullLoadMoreRecyclerView.setAdapter(adapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        // Both helpers must exist before getTabList runs, since it and the callbacks use them to
        // show the loading, empty and error views. helper covers only the list, while tabhelper
        // covers the whole content area.
        helper = new VaryViewHelper(recyclerView);
        tabhelper = new VaryViewHelper(mLlContent);
        getTabList();

    }

    /**
     * 初始化标签列表
     */
    final void initTabLayout(){
        // With an empty tab list, no tab is added and no files are requested, but the selection
        // listener is still attached.
        if(tabBeanList!=null && !tabBeanList.isEmpty()){
            for (int i = 0; i < tabBeanList.size(); i++) {
                TabLayout.Tab tab = mTablayout.newTab();
                if(i==0){
                    tab.select();
                }
                tab.setText(tabBeanList.get(i).getName());
                tab.setCustomView(getTabView(i));
                mTablayout.addTab(tab);
            }
            mTablayout.setVisibility(View.VISIBLE);
            // The first tab becomes current and its files are loaded here through onRefresh,
            // because the selection listener is attached only after the loop.
            currentTabBean=tabBeanList.get(0);
            currentTabId=""+tabBeanList.get(0).getId();
            onRefresh();
        }
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tabBeanList != null && !tabBeanList.isEmpty()) {
                    // The tab position indexes tabBeanList directly, which works because tabs were
                    // added in list order. A tab change always reloads page one, without the
                    // loading view or dialog.
                    currentTabId = "" + tabBeanList.get(tab.getPosition()).getId();
                    currentTabBean = tabBeanList.get(tab.getPosition());
                    getFileListData(false);
                }
                changeTabStatus(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabStatus(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 获取自定义Tab视图
     */
    public View getTabView(int position) {
        // Inflates a fresh tab view for each position; only position 0 starts with a visible
        // underline and a dark title, matching the tab that initTabLayout selects.
        View v = LayoutInflater.from(this).inflate(R.layout.tablayout_subuniversity_tab, null);
        View lineView = (View) v.findViewById(R.id.v_tab_line);
        TextView txt_title = (TextView) v.findViewById(R.id.tv_tab_title);
        // A position out of range keeps the layout's default title text.
        if (tabBeanList != null && !tabBeanList.isEmpty() && (position >= 0 && position < tabBeanList.size())) {
            txt_title.setText(tabBeanList.get(position).getName());
        }
        if (position == 0) {
            lineView.setVisibility(View.VISIBLE);
            txt_title.setTextColor(getResources().getColor(R.color.text_black_12));
        }
        return v;
    }

    //修改标签的状态列表
    private void changeTabStatus(TabLayout.Tab tab, boolean select) {
        // Tabs without a custom view are left unchanged.
        View view = tab.getCustomView();
        if (view == null)
            return;
        TextView title = (TextView) view.findViewById(R.id.tv_tab_title);
        View line = view.findViewById(R.id.v_tab_line);
        if (select) {
            if (line != null)
                line.setVisibility(View.VISIBLE);
            if (title != null) {
                title.setTextColor(getResources().getColor(R.color.text_black_12));
                // The selected title grows to 18 and an unselected one shrinks to 14, in
                // setTextSize's default unit of scaled pixels.
                title.setTextSize(18);
            }
        } else {
            if (title != null) {
                title.setTextColor(getResources().getColor(R.color.text_black_light));
                title.setTextSize(14);
            }
            if (line != null) {
                line.setVisibility(View.INVISIBLE);
            }
        }
    }


    @Override
    public void onItemViewClick(View v, int position, TribeFileListBean dataBean) {

        // Only the default branch exists, so a click on any view of the row opens the file, after
        // a network check that returns early when offline.
        switch (v.getId()) {
            default:
                if (!NetworkStatusUtils.checkNetwork(this)) {
                    return;
                }
                getFileDate("" + dataBean.getId());
                break;
        }

    }

    /**
     * 获取标签列表
     */
    final void getTabList() {
        // Shows the loading view over the whole content area; TabListCallback replaces it with the
        // data, empty or error view.
        if (tabhelper != null) {
            tabhelper.showLoadingView();
        }
        RequestUtils.getTribeFileTabData("", new TabListCallback(this));
    }

    /**
     * Stays true until the first non-null file-list reply; while it is true, onRefresh shows the
     * inline loading view instead of a dialog.
     */
    boolean isFirstLoad = true;

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        if (helper != null && isFirstLoad) {
            helper.showLoadingView();
        } else {
            DialogUtils.showLoadingDialog(this, "数据加载中", true);
        }
        getFileListData(false);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        DialogUtils.showLoadingDialog(this, "数据加载中", true);
        getFileListData(true);

    }

    /**
     * The page size is fixed at "10". A refresh sends an empty lastId, and a load-more sends the
     * last row's id, so with rows whose ids are 31, 27 and 19 the next request uses "19". Each
     * request gets a new FileListCallback that remembers isLoadMore.
     */
    private void getFileListData(boolean isLoadMore) {
        String lastId = "";
        if (isLoadMore) {
            if (listData != null && listData.size() > 0) {
                lastId = "" + listData.get(listData.size() - 1).getId();
            }
        }
        RequestUtils.getFileList(tribeId, currentTabId, lastId, "10", new FileListCallback(this, isLoadMore));
    }

    /**
     * 下载文件
     */
    final void getFileDate(String fileId) {
        // An empty id stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(fileId)) {
            ToastUtils.showToastIfNotEmpty("数据有误，请尝试刷新后打开");
            return;
        }
        RequestUtils.getFileData(fileId, new HttpCallback<TribeFileBean>() {
            @Override
            public void onResponse(Call call, TribeFileBean result, String msg) {
                // The preview opens only when the reply carries a non-empty file id; otherwise
                // nothing happens and no message is shown.
                if (result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().getId())) {
                    Intent intent = new Intent();
                    AppLog.debug(TAG, "onItemViewClick=" + (ApiUrls.APP_BASE_URL + result.getData().getUrl()));
                    intent.setClass(TribeFileListActivity.this, FilePreViewWebViewActivity.class);
                    // The returned url is appended to ApiUrls.APP_BASE_URL to form the address
                    // passed to the preview screen.
                    intent.putExtra("fileUrl", ApiUrls.APP_BASE_URL + result.getData().getUrl());
                    intent.putExtra("fileId", result.getData().getId());
                    intent.putExtra("fileName", result.getData().getName());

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

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // A ListDataRefreshEvent whose type is "type_tribe_file_view" reloads the list;
        // downloadFileTolocal posts exactly this event when a download finishes.
        if (event instanceof ListDataRefreshEvent) {
            ListDataRefreshEvent event1 = (ListDataRefreshEvent) event;
            if (event1 != null) {
                if (TextUtils.equals("type_tribe_file_view", event1.getType())) {
                    onRefresh();
                }
            }
        }

    }

    /**
     * 开始下载文件
     */
    private void downloadFile(final String downloadUrl, String name) {
        // Checks the URL and then connectivity, and each check fails with a toast before any
        // download starts.
        if (TextUtils.isEmpty(downloadUrl)) {
            ToastUtils.showToastIfNotEmpty("文件加载失败，请尝试重试");
            return;
        }
        if (!new NetworkUtils(this).isNetworkConnected()) {
            ToastUtils.showToastIfNotEmpty("网络不可用，请检查您的网络后重试");
            return;
        }
        downloadFileTolocal(downloadUrl, name);
    }

    /**
     * 下载文件到手机本地
     */
    private void downloadFileTolocal(String downloadUrl, final String title) {
        // Files are saved under the directory from FileUtils2.getPosterDir, and the same path is
        // shown to the user in the finish toast.
        String rootPath = FileUtils2.getPosterDir(this);
        // execute receives the URL, a null second argument and the file name. The name falls back
        // to the current time in milliseconds when title is empty.
        new FileDownloadAsyncTask(this, rootPath, new DownloadCallback() {
            @Override
            public void onFinish(Context context, String title, String filePath) {
                super.onFinish(context, title, filePath);
                AppLog.debug(TAG, "downloadFile==" + title + "\n" + filePath);
                // The duration is 10 * 1000, that is 10000, in whatever unit showToastWithDuration
                // expects.
                ToastUtils.showToastWithDuration("文件已下载，可以在以下路径中查看：" + rootPath + "/" + title, 10 * 1000);
                String mime = FileUtils2.getFileExtension(filePath);
                if (!TextUtils.isEmpty(mime)) {
                }

                org.greenrobot.eventbus.EventBus.getDefault().post(new ListDataRefreshEvent("type_tribe_file_view"));


            }

            @Override
            public void onError(Exception e, String downloadUrl) {
                super.onError(e, downloadUrl);
                ToastUtils.showToastIfNotEmpty("文件加载失败，请尝试重试");
            }
        }).execute(downloadUrl, null, TextUtils.isEmpty(title) ? System.currentTimeMillis() + "" : title);
    }

}
