/*
 * Lists reply posts in a PullLoadMoreRecyclerView, fetched through RequestUtils.getMyCommentsList.
 * initView sets up the list, helper and adapter, then starts the first refresh. Pull-to-refresh
 * and load-more both go through getMyPostList, which picks a cursor and passes a
 * ReplyPostListFragment$1 callback. That callback fills listData and the adapter. isFirstLoad,
 * listData, helper and adapter are package-private so that callback can read and change them.
 * Tapping a row opens PosterDetailsNewActivity.
 */
package com.pelrerel.educationsapp.user.fragments;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.base.BaseFragement;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.common.weiget.LinearLayoutDivider;
import com.pelrerel.educationsapp.common.weiget.recycle.VaryViewHelper;
import com.pelrerel.educationsapp.post.activitys.PosterDetailsNewActivity;
import com.pelrerel.educationsapp.user.adapters.ReplyPostListAdapter;
import com.pelrerel.educationsapp.user.otherbeans.ReplyPostListBean;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import listener.ItemViewClickListener;

import app.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class ReplyPostListFragment extends BaseFragement implements PullLoadMoreRecyclerView.PullLoadMoreListener, ItemViewClickListener<ReplyPostListBean> {
    @BindView(R.id.mPullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    List<ReplyPostListBean> listData;//帖子集合
    VaryViewHelper helper;
    ReplyPostListAdapter adapter;
    private int page = 1;
    /**
     * The cursor sent with each request: empty for a refresh, or the getTime value of the last
     * loaded row for load-more.
     */
    private String lastId;
    /**
     * True until a response with data arrives. onRefresh uses it to choose between the helper's
     * full-screen loading view and the loading dialog.
     */
    boolean isFirstLoad = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reply_post_list;
    }


    @Override
    public void initView(final View view) {
        listData = new ArrayList<>();
        // helper is built on the inner RecyclerView, and the loading, empty and data views are all
        // shown through it.
        helper = new VaryViewHelper(mPullLoadMoreRecyclerView.getRecyclerView());
        ((SimpleItemAnimator) mPullLoadMoreRecyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        mPullLoadMoreRecyclerView.setLinearLayout();
        // setNestedScrollingEnabled is only called on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            mPullLoadMoreRecyclerView.setNestedScrollingEnabled(false);
        }
        mPullLoadMoreRecyclerView.addItemDecoration(new
                LinearLayoutDivider(getContext(), 1,
                (int) getResources().getDimension(R.dimen.dp_8),
                getResources().getColor(R.color.line_gray_f7)));
        mPullLoadMoreRecyclerView.setPullRefreshEnable(true);
        mPullLoadMoreRecyclerView.setPushRefreshEnable(true);
        adapter = new ReplyPostListAdapter(getContext());
        adapter.setOnItemViewClickListener(this);
        mPullLoadMoreRecyclerView.setAdapter(adapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        // This must be true before onRefresh so that the first load shows the helper's loading
        // view rather than the dialog.
        isFirstLoad = true;
        onRefresh();
    }


    @Override
    public void onRefresh() {
        // helper stays null until initView runs, so a refresh before that falls back to the
        // dialog.
        if (isFirstLoad && helper != null) {
            helper.showLoadingView();
        } else {
            DialogUtils.showLoading(getActivity(), "数据加载中");
        }
        page = 1;
        getMyPostList(false);
    }

    @Override
    public void onLoadMore() {
        // Each load-more also shows the dialog; the callback's onResponse or onFail dismisses it.
        page++;
        DialogUtils.showLoading(getActivity(), "数据加载中");
        getMyPostList(true);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onResumeFragment(BaseActivity activity) {

    }

    @Override
    public void onItemViewClick(final View view, int position, ReplyPostListBean o) {
        // Rows with no post are ignored. The post_id extra is added only when the id is positive,
        // so the detail screen may receive only POST_POSITION.
        if (o == null || o.getPost() == null) return;
        Intent intent = new Intent();
        intent.setClass(getContext(), PosterDetailsNewActivity.class);
        if (o.getPost() != null && o.getPost().getId() > 0) {
            intent.putExtra("post_id", o.getPost().getId());
        }
        intent.putExtra("POST_POSITION", position);
        startActivity(intent);
    }

    /**
     * 获取回复帖子列表
     */
    private void getMyPostList(final boolean isLoadmore) {
        if (isLoadmore) {
            // For load-more with rows present, the cursor is the last row's time. If the list is
            // null or empty, lastId keeps its previous value.
            if (listData != null && listData.size() > 0)
                lastId = listData.get(listData.size() - 1).getTime();
        } else {
            // A refresh always restarts from the newest entries by clearing the cursor.
            lastId = "";
        }
        // Each request gets its own callback that carries isLoadmore, so the response knows
        // whether to replace or append.
        RequestUtils.getMyCommentsList(lastId, new ReplyPostListFragment$1(this, isLoadmore));
    }

}
