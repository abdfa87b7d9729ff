/*
 * Shows a paged list of members, either the fans list or the follow list depending on an intent
 * extra, and lets the user follow or unfollow a row and open a chat with a followed member.
 * Pull-to-refresh and load-more both go through getDataList, which pages by the id of the last
 * loaded row and whose callbacks switch the VaryViewHelper between loading, data, empty and error
 * views. A follow toggle updates the row at once and sends the request afterwards. Successful
 * toggles are counted so that finish can tell other screens to refresh.
 */
package com.pelrerel.educationsapp.user.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.bean.BaseRespBean;
import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.common.weiget.recycle.VaryViewHelper;
import com.pelrerel.educationsapp.university.events.ListDataRefreshEvent;
import com.pelrerel.educationsapp.user.adapters.MyLikeListAdapter;
import com.pelrerel.educationsapp.user.otherbeans.MyLikeListBean;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import listener.ItemViewClickListener;

import http.HttpCallback;

import app.util.DialogUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyLikeListActivity extends BaseActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener,
        ItemViewClickListener<MyLikeListBean> {

    @BindView(R.id.appTitleBar)
    EaseTitleBar appTitleBar;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private String showType;//进入的类型，
    private int page = 1;
    /**
     * Cursor for the next request: empty on refresh, otherwise the id of the last row in listData
     * as a string.
     */
    private String last_id;
    MyLikeListAdapter adapter;
    /**
     * Counts of successful unfollow and follow responses on this screen; finish compares the two
     * to decide whether to post a refresh event.
     */
    private int cancalCount = 0;
    private int likeCount = 0;
    /**
     * True until the first response with non-null data arrives. It decides whether a refresh uses
     * the full-screen loading view and whether a failure shows the error view, and the retry
     * listeners set it back to true.
     */
    boolean isFirstLoad = true;

    @BindView(R.id.tv_top_title)
    TextView mTopTitle;
    /**
     * Rows loaded so far, whose last id becomes the load-more cursor; in the follow list it is
     * re-pointed at the adapter's own list after each response.
     */
    List<MyLikeListBean> listData;
    VaryViewHelper helper;


    /**
     * Main-thread handler used only to cancel the no-more-data toast after one second.
     */
    Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_like_list;
    }

    @Override
    protected void initView() {
        appTitleBar.setLeftLayoutFinishOnClick(this);
        listData = new ArrayList<>();
        // Wraps the inner RecyclerView so it can be swapped for loading, empty and error views;
        // the next statement turns off change animations so notifyItemChanged after a follow
        // toggle rebinds the row without animating it.
        helper = new VaryViewHelper(mPullLoadMoreRecyclerView.getRecyclerView());
        ((SimpleItemAnimator) mPullLoadMoreRecyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        mPullLoadMoreRecyclerView.setLinearLayout();
        // setNestedScrollingEnabled on View exists only from API 21.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            mPullLoadMoreRecyclerView.setNestedScrollingEnabled(false);
        }
        mPullLoadMoreRecyclerView.setPullRefreshEnable(true);
        mPullLoadMoreRecyclerView.setPushRefreshEnable(true);
        // The adapter reports clicks on the follow button and on the row root back to
        // onItemViewClick.
        adapter = new MyLikeListAdapter(this, R.layout.item_mylikelist);
        adapter.setOnItemViewClickListener(this);
        mPullLoadMoreRecyclerView.setAdapter(adapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Any value other than type_myfens, including a missing extra, selects the follow list.
        showType = getIntent().getStringExtra("type_showmode");
        if (TextUtils.equals("type_myfens", showType)) {
            mTopTitle.setText("我的粉丝");
            appTitleBar.setTitle("我的粉丝");
        } else {
            mTopTitle.setText("我的关注");
            appTitleBar.setTitle("我的关注");
        }
        isFirstLoad = true;
        // The first load goes through onRefresh with isFirstLoad set, so the full-screen loading
        // view is shown instead of a dialog.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Before any data has loaded, the list area shows the loading view; later refreshes keep
        // the list visible and show a progress dialog instead.
        if (isFirstLoad) {
            helper.showLoadingView();
        } else {
            DialogUtils.showProgressDialog(MyLikeListActivity.this, "数据加载中", true);
        }
        getDataList(false);
    }

    @Override
    public void onLoadMore() {
        page++;
        // Both callbacks of getDataList dismiss this dialog.
        DialogUtils.showProgressDialog(MyLikeListActivity.this, "数据加载中", true);
        getDataList(true);
    }

    @Override
    public void onItemViewClick(View view, int position, MyLikeListBean bean) {
        switch (view.getId()) {
            case R.id.tv_itemLike_like:
                if (adapter == null || adapter.getDataList() == null) {
                    return;
                }
                if (position >= 0 && position < adapter.getDataList().size()) {
                    // The row is flipped locally before the request so the button changes at once.
                    // The state sent is read back after the flip, so a followed row sends isLike
                    // false (unfollow), and likeAndCancal restores the row if the request fails.
                    if (bean.isLike()) {
                        adapter.getDataList().get(position).setLike(false);
                    } else {
                        adapter.getDataList().get(position).setLike(true);
                    }
                    adapter.notifyItemChanged(position);
                    likeAndCancal(bean.getSource(), bean.getRelated_id() + ""
                            , adapter.getDataList().get(position).isLike(), bean.getMember_id() + "");
                }
                break;
            case R.id.fl_itemLike_root://点击和私信相关
                // A chat opens only for a followed member: a known chat room id opens the message
                // screen directly, otherwise getChatId first asks the server for one.
                if (bean != null && bean.isLike()) {
                    if (TextUtils.isEmpty(bean.getChat_room_id())) {
                        getChatId(bean.getMember_id() + "");
                    } else {
                        Intent intent = new Intent(MyLikeListActivity.this, MessageDetailsActivity.class);
                        intent.putExtra("messageId", Integer.parseInt(bean.getChat_room_id()));
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showToastIfNotEmpty("请先关注该人");
                }
                break;
        }
    }

    /**
     * Loads one page for the current showType. With isLoadMore false the cursor is emptied and the
     * response replaces the list; with true the cursor is the last row's id and the response is
     * appended. Every callback ends with setPullLoadMoreCompleted, so the pull or load-more
     * indicator stops on success and on failure.
     */
    private void getDataList(final boolean isLoadMore) {
        if (isLoadMore) {
            // With an empty list, the previous cursor value is kept.
            if (listData != null && listData.size() >= 1) {
                last_id = listData.get(listData.size() - 1).getId() + "";
            }
        } else {
            last_id = "";
        }
        if (TextUtils.equals("type_myfens", showType)) {

            RequestUtils.getMyFensList(last_id, new HttpCallback<MyLikeListBean>() {
                @Override
                public void onResponse(Call call, MyLikeListBean response, String orginJson) {
                    DialogUtils.dismissProgressDialog();
                    if (helper != null) {
                        // The data view is shown first so that an empty result can replace it with
                        // the empty view below.
                        helper.showDataView();
                    }
                    if (response.getData() != null && adapter != null) {
                        if (listData == null) {
                            listData = new ArrayList<>();
                        }
                        // Refresh replaces the rows; load-more appends to the rows already held.
                        if (!isLoadMore) {
                            listData.clear();
                        }
                        listData.addAll(response.getData());
                        // Every row, old and new, gets setLikeType(false) before the whole list
                        // goes to the adapter.
                        for (int i = 0; i < listData.size(); i++) {
                            MyLikeListBean temp = listData.get(i);
                            temp.setLikeType(false);
                            listData.set(i, temp);
                        }
                        isFirstLoad = false;
                        // The empty view is used only on refresh; an empty load-more page shows
                        // the toast below instead.
                        if (!isLoadMore && (listData == null || listData.isEmpty())) {
                            if (helper != null) {
                                helper.showEmptyView(getString(R.string.Fens_noData_str));
                            }
                        }
                        if (isLoadMore && (response.getData() == null || response.getData().isEmpty())) {
                            // The returned toast is cancelled through handler 1000 ms later.
                            final Toast toast = ToastUtils.showAndReturnToast("没有更多数据了");
                            if (toast != null && handler != null) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        toast.cancel();
                                    }
                                }, 1000);
                            }
                        }
                        // Hands the whole accumulated list to the adapter and refreshes every row.
                        adapter.setDataListNotifiyAll(listData);
                    }
                    if (mPullLoadMoreRecyclerView != null) {
                        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }
                }

                @Override
                public void onFail(Call call, Exception e) {
                    DialogUtils.dismissProgressDialog();
                    // The error view with its retry button replaces the list only when nothing has
                    // loaded yet and this was a refresh; any other failure just ends the dialog
                    // and the indicator.
                    if (helper != null && isFirstLoad && !isLoadMore) {
                        // The retry listener sets isFirstLoad again and calls onRefresh, so the
                        // loading view returns; the follow list uses RetryLikeClickListener the
                        // same way.
                        helper.showErrorView(new RetryFensClickListener(MyLikeListActivity.this));
                    }
                    if (mPullLoadMoreRecyclerView != null) {
                        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }
                }
            });
        } else {
            RequestUtils.getMyLikeList(last_id, new HttpCallback<MyLikeListBean>() {
                @Override
                public void onResponse(Call call, MyLikeListBean response, String orginJson) {
                    DialogUtils.dismissProgressDialog();
                    if (helper != null) {
                        helper.showDataView();
                    }
                    if (response.getData() != null && adapter != null) {
                        if (listData == null) {
                            listData = new ArrayList<>();
                        }
                        if (!isLoadMore) {
                            listData.clear();
                        }
                        // Here the adapter keeps its own list and appends or replaces according to
                        // isLoadMore. listData is then pointed at that list so the next load-more
                        // cursor comes from the rows actually shown.
                        adapter.setListData(response.getData(), isLoadMore);
                        listData = adapter.getDataList();
                        isFirstLoad = false;
                        if (!isLoadMore && (listData == null || listData.isEmpty())) {
                            if (helper != null) {
                                helper.showEmptyView(getString(R.string.likes_noData_str));
                            }
                        }
                        if (isLoadMore && (response.getData() == null || response.getData().isEmpty())) {
                            final Toast toast = ToastUtils.showAndReturnToast("没有更多数据了");
                            if (toast != null && handler != null) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        toast.cancel();
                                    }
                                }, 1000);
                            }
                        }
                    }
                    if (mPullLoadMoreRecyclerView != null) {
                        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }
                }

                @Override
                public void onFail(Call call, Exception e) {
                    DialogUtils.dismissProgressDialog();
                    if (helper != null && isFirstLoad && !isLoadMore) {
                        helper.showErrorView(new RetryLikeClickListener(MyLikeListActivity.this));
                    }
                    if (mPullLoadMoreRecyclerView != null) {
                        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }
                }
            });
        }

    }

    /**
     * Nothing is sent without a member id. Only successful responses change the counters, and
     * failures restore the row's previous like state.
     */
    private void likeAndCancal(String source, String type_id, final boolean isLike, final String type_userId) {
        if (TextUtils.isEmpty(type_userId)) {
            return;
        }
        // isLike is the new state: true to follow, false to unfollow.
        RequestUtils.likeAndCancal(source, type_id, isLike, type_userId, new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean response, String orginJson) {
                if (isLike) {
                    ToastUtils.showToastIfNotEmpty("关注成功");
                    likeCount++;
                } else {
                    cancalCount++;
                    ToastUtils.showToastIfNotEmpty("已取消关注");
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
                // Every row whose member id matches is set back to the opposite of the requested
                // state and rebound, so repeated rows for the same member are all restored.
                List<MyLikeListBean> rows = adapter == null ? null : adapter.getDataList();
                if (rows != null) {
                    for (int i = 0; i < rows.size(); i++) {
                        if (TextUtils.equals(rows.get(i).getMember_id() + "", type_userId)) {
                            rows.get(i).setLike(!isLike);
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void finish() {
        // The event is posted only when the successful follow and unfollow counts differ; for
        // example, 2 follows and 1 unfollow post it, while 1 and 1 do not.
        if (cancalCount != likeCount) {
            EventBus.getDefault().post(new ListDataRefreshEvent("type_likeList"));
        }
        super.finish();
    }

    /**
     * Asks the server for the chat room id of userId and opens the message screen with it. The id
     * is read as a string from the top-level data field of the raw JSON rather than from the
     * parsed bean, and an empty or missing value opens nothing.
     */
    private void getChatId(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        DialogUtils.showProgressDialog(this, "数据加载中", true);
        RequestUtils.getMessageId(userId, new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean response, String orginJson) {
                if (!TextUtils.isEmpty(orginJson)) {
                    try {
                        JSONObject object = new JSONObject(orginJson);
                        if (object.has("data")) {
                            String chatId = object.getString("data");
                            if (!TextUtils.isEmpty(chatId)) {
                                Intent intent = new Intent(MyLikeListActivity.this, MessageDetailsActivity.class);
                                intent.putExtra("messageId", Integer.parseInt(chatId));
                                startActivity(intent);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
                // Shows the exception message, or a generic failure text when no exception is
                // given.
                ToastUtils.showToastIfNotEmpty(e == null ? "操作失败" : e.getMessage());
            }
        });
    }
}
