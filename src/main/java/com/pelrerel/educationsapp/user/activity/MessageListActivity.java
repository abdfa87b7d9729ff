/*
 * Shows the user's messages in a pull-to-refresh list, loading them on start, on pull-down and
 * when certain events arrive. Each reload runs getDataList(false), which fetches with lastId and
 * replaces the adapter's contents with the response data. The load-more path only shows a dialog.
 * Tapping an item opens MessageDetailsActivity with the item's id. A DetailsToListRefreshEvent of
 * type 1 with refresh-all set, or a PushEvent of type 0, triggers the same reload.
 */
package com.pelrerel.educationsapp.user.activity;

import android.content.Intent;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;

import http.HttpCallback;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.user.adapters.MyMessageListAdapter;
import com.pelrerel.educationsapp.user.events.DetailsToListRefreshEvent;
import com.pelrerel.educationsapp.user.otherbeans.MyMessageListBean;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import app.ui.tab.BaseEvent;
import app.ui.tab.PushEvent;

import listener.ItemViewClickListener;

import app.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MessageListActivity extends BaseActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener, ItemViewClickListener<MyMessageListBean> {
    @BindView(R.id.appTitleBar)
    EaseTitleBar appTitleBar;
    @BindView(R.id.mPullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    @BindView(R.id.line_login)
    View lineLogin;

    private int page = 1;
    private String lastId = "";
    private List<MyMessageListBean> listData;
    private MyMessageListAdapter adapter;

    @Override
    protected void initView() {
        appTitleBar.setLeftLayoutFinishOnClick(this);
        listData = new ArrayList<>();
        ((SimpleItemAnimator) mPullLoadMoreRecyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        mPullLoadMoreRecyclerView.setLinearLayout();
        // setNestedScrollingEnabled is available on views only from API 21, hence the version
        // check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mPullLoadMoreRecyclerView.setNestedScrollingEnabled(false);
        }
        mPullLoadMoreRecyclerView.setPullRefreshEnable(true);
        // Only pull-down refresh is enabled here; loading from the bottom is switched off.
        mPullLoadMoreRecyclerView.setPushRefreshEnable(false);
        adapter = new MyMessageListAdapter(this);
        adapter.setOnItemViewClickListener(this);
        mPullLoadMoreRecyclerView.setAdapter(adapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The first load goes through onRefresh, so page starts at 1 exactly as for a manual pull.
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    public void onRefresh() {
        page = 1;
        getDataList(false);
    }

    @Override
    public void onLoadMore() {
        page++;
        getDataList(true);
    }

    @Override
    public void onItemViewClick(View itemView, int position, MyMessageListBean item) {
        if (item != null) {
            Intent intent = new Intent(this, MessageDetailsActivity.class);
            intent.putExtra("messageId", item.getId());
            startActivity(intent);
        }
    }

    private void getDataList(final boolean isLoadMore) {
        if (isLoadMore) {
            // Loading more pages is not requested; only a notice is shown
            DialogUtils.show(activity, "数据加载中");
        } else {
            // lastId stays "", so every load asks for the first page.
            RequestUtils.getMyMessageList(lastId, new HttpCallback<MyMessageListBean>() {
                @Override
                public void onResponse(Call call, MyMessageListBean response, String errorMsg) {
                    if (mPullLoadMoreRecyclerView != null) {
                        // The spinner is stopped before the data is checked, so it also ends when
                        // the response carries no data.
                        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }
                    if (response.getData() != null) {
                        if (adapter != null) {
                            if (listData == null) {
                                listData = new ArrayList<>();
                            }
                            // A refresh clears the list before adding, so the adapter ends up with
                            // exactly the response's items, for example three old rows and two new
                            // ones give two. A load-more call would append instead.
                            if (!isLoadMore) {
                                listData.clear();
                            }
                            listData.addAll(response.getData());
                            // The adapter receives the activity's own list and redraws every row.
                            adapter.setDataListNotifiyAll(listData);
                        }
                    }
                }

                @Override
                public void onFail(Call call, Exception e) {
                    // Only a failed refresh puts the adapter into its error state.
                    if (!isLoadMore) {
                        if (adapter != null) {
                            adapter.setLoadError(true);
                        }
                    }
                    if (mPullLoadMoreRecyclerView != null) {
                        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }
                }
            });
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        // The base class handles the event first; this activity then reacts only to the two event
        // types below.
        super.onEventMainThread(event);
        if (event instanceof DetailsToListRefreshEvent) {
            DetailsToListRefreshEvent refreshEvent = (DetailsToListRefreshEvent) event;
            if (refreshEvent == null) return;
            // Only type 1 with refresh-all set reloads the list; other detail events are ignored.
            if (refreshEvent.getType() == 1 && refreshEvent.isRefreshAll()) {
                getDataList(false);
            }
        } else if (event instanceof PushEvent) {
            PushEvent pushEvent = (PushEvent) event;
            if (pushEvent == null) return;
            // Only push events of type 0 reload the list.
            if (pushEvent.getType() == 0) {
                getDataList(false);
            }
        }
    }
}
