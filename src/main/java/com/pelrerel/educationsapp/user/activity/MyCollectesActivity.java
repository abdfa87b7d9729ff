/*
 * Shows a paged list of collected entries fetched through RequestUtils.getCollectList in a
 * pull-to-refresh, load-more RecyclerView, and opens PosterDetailsNewActivity when an entry is
 * tapped. initView wires the list widget and adapter, and initData makes the first fetch through
 * onRefresh. Both pull gestures then go through getListData. That method sends an empty cursor on
 * refresh and, on load more, the id of the last held item. Each answer replaces or extends the
 * shared listData, and the whole list is then pushed to the adapter. A ListDataRefreshEvent of
 * type "type_collectslist" on the main thread reloads the list from the start.
 */
package com.pelrerel.educationsapp.user.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.common.weiget.LinearLayoutDivider;
import com.pelrerel.educationsapp.home.otherbean.PostListPicturesBean;
import com.pelrerel.educationsapp.post.activitys.PosterDetailsNewActivity;
import com.pelrerel.educationsapp.university.events.ListDataRefreshEvent;
import com.pelrerel.educationsapp.user.adapters.MyCollectesListAdapter;
import com.pelrerel.educationsapp.user.otherbeans.MyCollectesListBean;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import app.ui.tab.BaseEvent;

import listener.OnPostItemViewClickListener;

import http.HttpCallback;

import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyCollectesActivity extends BaseActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener,
        OnPostItemViewClickListener<MyCollectesListBean, PostListPicturesBean> {
    /**
     * Assigned by id from MyCollectesActivity_ViewBinding, which writes the field directly, so it
     * must not be private.
     */
    @BindView(R.id.appTitleBar)
    EaseTitleBar appTitleBar;

    @BindView(R.id.mPullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    /**
     * Holds every item loaded across pages. On load more, its last element's id becomes the
     * cursor. It is recreated in onResponse if it is null.
     */
    private List<MyCollectesListBean> listData;
    private MyCollectesListAdapter adapter;
    /**
     * Created with the activity and used only to cancel the no-more-data toast one second after it
     * appears.
     */
    private Handler handler = new Handler();
    private int page = 1;
    /**
     * Cursor sent to getCollectList. It is an empty string on refresh and the last item's id on
     * load more. If listData is empty during a load more, it keeps the value from the previous
     * call.
     */
    private String lastId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collectes;
    }

    @Override
    protected void initView() {
        appTitleBar.setLeftLayoutFinishOnClick(this);

        listData = new ArrayList<>();

        ((SimpleItemAnimator) mPullLoadMoreRecyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        mPullLoadMoreRecyclerView.setLinearLayout();
        // Row divider sized by dp_8 and coloured line_gray_f7.
        mPullLoadMoreRecyclerView.addItemDecoration(new LinearLayoutDivider(this, 1, (int) getResources().getDimension(R.dimen.dp_8), getResources().getColor(R.color.line_gray_f7)));
        // View.setNestedScrollingEnabled exists only from API 21 (Lollipop), so older devices skip
        // the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPullLoadMoreRecyclerView.setNestedScrollingEnabled(false);
        }
        mPullLoadMoreRecyclerView.setPullRefreshEnable(true);//设置是否可以下拉刷新
        mPullLoadMoreRecyclerView.setPushRefreshEnable(true);//设置是否可以上拉加载
        adapter = new MyCollectesListAdapter(this);
        // Row and picture taps come back to onItemViewClick below.
        adapter.setOnItemViewClickListener(this);
        mPullLoadMoreRecyclerView.setAdapter(adapter);
        // From here on, pull-down calls onRefresh and pull-up calls onLoadMore.
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        onRefresh();
    }

    @Override
    public void onItemViewClick(boolean isItemViewClick, View itemView, int position, MyCollectesListBean itemBean,
                                int pictureItemPosition, PostListPicturesBean pictureItemBean) {
        // The row root, the more-pictures overlay and a single picture all open the same details
        // screen. The picture position and picture bean are not used.
        switch (itemView.getId()) {
            case R.id.cl_postList_root:
                if (itemBean != null) {
                    Intent intent = new Intent();
                    intent.setClass(this, PosterDetailsNewActivity.class);
                    if (!TextUtils.isEmpty(itemBean.getPost_id())) {
                        // post_id is sent as an int, so a non-numeric id throws
                        // NumberFormatException here. An empty id starts the details screen
                        // without the extra.
                        intent.putExtra("post_id", Integer.parseInt(itemBean.getPost_id()));
                    }
                    startActivity(intent);
                }
                break;
            case R.id.fl_itemPictures_more:
                if (itemBean != null) {
                    Intent intent = new Intent();
                    intent.setClass(this, PosterDetailsNewActivity.class);
                    if (!TextUtils.isEmpty(itemBean.getPost_id())) {
                        intent.putExtra("post_id", Integer.parseInt(itemBean.getPost_id()));
                    }
                    startActivity(intent);
                }
                break;
            case R.id.iv_itemPictures_pic:
                if (itemBean != null) {
                    Intent intent = new Intent();
                    intent.setClass(this, PosterDetailsNewActivity.class);
                    if (!TextUtils.isEmpty(itemBean.getPost_id())) {
                        intent.putExtra("post_id", Integer.parseInt(itemBean.getPost_id()));
                    }
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getListData(false);
    }

    @Override
    public void onLoadMore() {
        page++;
        getListData(true);
    }

    /**
     * Example: with 20 items held, load more sends the 20th item's id as lastId. A refresh sends
     * "" and clears listData only once the new page has arrived.
     */
    private void getListData(final boolean isLoadMore) {
        if (isLoadMore) {
            if (listData != null && listData.size() > 0) {
                lastId = listData.get(listData.size() - 1).getId();
            }
        } else {
            lastId = "";
        }
        RequestUtils.getCollectList(this, lastId, new HttpCallback<MyCollectesListBean>() {
            @Override
            public void onResponse(Call call, MyCollectesListBean response, String string) {
                /**只要网络回调回来，不管是不是失败，都结束刷新状态*/
                if (mPullLoadMoreRecyclerView != null) {
                    // Stops the refresh or load-more indicator first, so it ends even when the
                    // answer carries no data.
                    mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                }
                // Only a non-null data list changes the items. With null data, the list on screen
                // stays as it was.
                if (response.getData() != null && adapter != null) {
                    if (listData == null) {
                        listData = new ArrayList<>();
                    }
                    // Clearing happens only after a successful answer, so a failed refresh keeps
                    // the old items visible.
                    if (!isLoadMore) {
                        listData.clear();
                    } else {
                        // An empty page on load more only shows the toast. The addAll below then
                        // adds nothing.
                        if (response.getData() == null || response.getData().isEmpty()) {
                            // The toast is returned so the handler can cancel it after 1000 ms.
                            final Toast toast = ToastUtils.showAndReturnToast("没有更多数据了");
                            if (toast != null && handler != null) {
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        toast.cancel();
                                    }
                                }, 1000);
                            }
                        }
                    }
                    listData.addAll(response.getData());
                    // The adapter always receives the full accumulated listData, not just the new
                    // page.
                    adapter.setDataListNotifiyAll(listData);
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
                // A failed refresh puts the adapter into its error state. A failed load more
                // leaves the current items as they are.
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

    @Override
    public void onEventMainThread(BaseEvent baseEvent) {
        // The event goes to BaseActivity first. Only a ListDataRefreshEvent with type
        // "type_collectslist" then triggers a reload from page one.
        super.onEventMainThread(baseEvent);
        if (baseEvent instanceof ListDataRefreshEvent) {
            ListDataRefreshEvent listDataRefreshEvent = (ListDataRefreshEvent) baseEvent;
            if (listDataRefreshEvent != null && TextUtils.equals(listDataRefreshEvent.getType(), "type_collectslist")) {
                onRefresh();
            }
        }
    }
}
