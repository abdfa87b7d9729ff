/*
 * Shows posts fetched through RequestUtils.getMyPostList in a list that supports pull-to-refresh
 * and load-more, and opens a post's detail screen when a row or picture is tapped. initView sets
 * up the list and calls onRefresh. Refresh and load-more both go through getMyPostList, which
 * pages by the time of the last loaded item and hands the whole listData to the adapter.
 * isFirstLoad chooses between the helper's in-list loading and error views and a loading dialog,
 * and stays true until a response with data arrives.
 */
package com.pelrerel.educationsapp.user.fragments;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.base.BaseFragement;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.common.weiget.LinearLayoutDivider;
import com.pelrerel.educationsapp.common.weiget.recycle.VaryViewHelper;
import com.pelrerel.educationsapp.home.otherbean.PostListPicturesBean;
import com.pelrerel.educationsapp.post.activitys.PosterDetailsNewActivity;
import com.pelrerel.educationsapp.user.adapters.MainPostListAdapter;
import com.pelrerel.educationsapp.user.otherbeans.MyPostListBean;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import listener.OnPostItemViewClickListener;
import http.HttpCallback;

import app.util.DialogUtils;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 用户帖子列表
 */
public class MainPostListFragment extends BaseFragement implements PullLoadMoreRecyclerView.PullLoadMoreListener, OnPostItemViewClickListener<MyPostListBean, PostListPicturesBean> {

    @BindView(R.id.mPullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;

    /**
     * Backing list that the adapter receives in full after each response; refresh clears it,
     * load-more appends to it.
     */
    List<MyPostListBean> listData;

    //主页帖子adapter
    MainPostListAdapter adapter;


    //是否是第一次加载数据(用于显示第一次视图是否是加载中)
    boolean isFirstLoad = true;
    /**
     * Paging cursor sent with each request: empty on refresh, the last item's time on load-more,
     * and unchanged on load-more while the list is empty.
     */
    private String lastId;
    //加载中、空数据、错误视图切换
    VaryViewHelper helper;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_post_list;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initView(View view) {
        listData = new ArrayList<>();
        // The helper wraps the inner RecyclerView, so the loading, empty and error views replace
        // the list itself.
        helper = new VaryViewHelper(mPullLoadMoreRecyclerView.getRecyclerView());
        ((SimpleItemAnimator)mPullLoadMoreRecyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        mPullLoadMoreRecyclerView.setLinearLayout();

        // View.setNestedScrollingEnabled exists only from API 21, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= 21) {
            mPullLoadMoreRecyclerView.setNestedScrollingEnabled(false);
        }
        mPullLoadMoreRecyclerView.addItemDecoration(new LinearLayoutDivider(getContext(),
                LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.dp_8),
                getResources().getColor(R.color.line_gray_f7)));
        mPullLoadMoreRecyclerView.setPullRefreshEnable(true);
        mPullLoadMoreRecyclerView.setPushRefreshEnable(true);
        adapter = new MainPostListAdapter(getContext());
        adapter.setOnItemSubViewClickListener(this);
        mPullLoadMoreRecyclerView.setAdapter(adapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);

        isFirstLoad = true;
        onRefresh();
    }


    @Override
    public void onResumeFragment(BaseActivity mContext) {

    }

    @Override
    public void onRefresh() {
        // Only a first load or a retry uses the in-list loading view; later pulls show a dialog
        // over the existing rows.
        if (isFirstLoad && helper != null) {
            helper.showLoadingView();
        } else {
            DialogUtils.showLoadingDialog(getActivity(), "\u6570\u636e\u52a0\u8f7d\u4e2d", true);
        }

        getMyPostList(false);
    }

    @Override
    public void onLoadMore() {
        DialogUtils.showLoadingDialog(getActivity(), "\u6570\u636e\u52a0\u8f7d\u4e2d", true);
        getMyPostList(true);
    }


    //获取我的帖子列表
    private void getMyPostList(boolean isLoadMore) {
        // Example: with three posts loaded, lastId becomes the time of the post at index 2 and is
        // sent as the cursor.
        if (isLoadMore) {//上拉加载更多
            if (listData != null && listData.size() > 0) {
                lastId = listData.get(listData.size() - 1).getTime();
            }
        } else {//下拉刷新
            lastId = "";
        }

        RequestUtils.getMyPostList(lastId, new HttpCallback<MyPostListBean>() {
            @Override
            public void onResponse(Call call, MyPostListBean myPostListBean, String url) {
                // Every response closes the dialog and stops both indicators, even without data;
                // the null checks cover a callback that arrives after the view was unbound.
                DialogUtils.dismissLoadingDialog();
                if (helper != null) helper.showDataView();
                if (mPullLoadMoreRecyclerView != null) mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                // A response with null data leaves the list and isFirstLoad unchanged.
                if (myPostListBean.getData() != null && adapter != null) {
                    if (listData == null) listData = new ArrayList<>();
                    if (!isLoadMore) listData.clear();
                    isFirstLoad=false;
                    listData.addAll((Collection) myPostListBean.getData());
                    adapter.setDataListNotifiyAll(listData);
                    // The empty view appears only after a refresh; an empty load-more page keeps
                    // the existing rows.
                    if (!isLoadMore && (listData == null || listData.isEmpty()) && helper != null)
                        helper.showEmptyView(getString(R.string.posts_noData_str));
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
                DialogUtils.dismissLoadingDialog();
                // Only a failed first load or retry swaps the list for the error view; later
                // failures just stop the indicators.
                if (helper != null && isFirstLoad)
                    helper.showErrorView(new RetryClickListener(MainPostListFragment.this));
                if (mPullLoadMoreRecyclerView != null)
                    mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void onItemViewClick(boolean isLong, View parentView, int parentPosition, MyPostListBean listBean, int itemPosition, PostListPicturesBean itemBean) {
        // Row taps and picture taps open the same detail screen; clicks from other view ids are
        // ignored.
        switch (parentView.getId()) {
            case R.id.cl_postList_root:
                if (listBean != null) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), PosterDetailsNewActivity.class);
                    // An empty id starts the screen without post_id; a non-empty id must parse as
                    // an int, or Integer.parseInt throws NumberFormatException.
                    if(!TextUtils.isEmpty(listBean.getId())){
                        intent.putExtra("post_id", Integer.parseInt(listBean.getId()));
                    }
                    startActivity(intent);
                }
                break;
            case R.id.iv_itemPictures_pic:
            case R.id.fl_itemPictures_more:
                MyPostListBean postListBean = listBean;
                if (postListBean != null) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), PosterDetailsNewActivity.class);
                    if(!TextUtils.isEmpty(postListBean.getId())){
                        intent.putExtra("post_id", Integer.parseInt(postListBean.getId()));
                    }
                    startActivity(intent);
                }
                break;
        }
    }


    //加载失败后点击重新加载
    private static class RetryClickListener implements View.OnClickListener {

        final MainPostListFragment fragment;

        RetryClickListener(MainPostListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // Resetting the flag makes onRefresh show the helper's loading view in place of the
            // error view, rather than a dialog.
            fragment.isFirstLoad = true;
            fragment.isFirstLoad = true;
            fragment.onRefresh();
        }
    }
}
