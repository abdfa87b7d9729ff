/*
 * Shows a post's comments in a list with pull-to-refresh and load-more, and lets the user send a
 * new comment from the input box at the bottom. initView reads the post id and parent-post id from
 * the launching intent, then wires up the list, the adapter and the keyboard's send action.
 * initData then starts the first refresh. Refresh and load-more both go through getCommentsList,
 * which fetches the next comments after the creation time of the last loaded comment. It also
 * keeps a page counter that is stepped back whenever a load-more brings nothing. The keyboard send
 * action calls submitCommentData, which posts the text and clears the input when the request
 * succeeds.
 */
package com.pelrerel.educationsapp.home.activitys;

import android.os.Build;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.bean.BaseRespBean;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.home.adapters.CommentsListAdapter;
import com.pelrerel.educationsapp.home.otherbean.CommentsListBean;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import listener.ItemViewClickListener;

import http.HttpCallback;

import app.util.DialogUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 帖子的评论列表
 */

public class PostCommentsListActivity extends BaseActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener, ItemViewClickListener<CommentsListBean> {


    @BindView(R.id.iv_post_back)
    ImageView ivPostBack;
    @BindView(R.id.mPullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    @BindView(R.id.iv_postDetails_comments)
    ImageView ivPostDetailsComments;
    @BindView(R.id.et_tribe_comment)
    EditText etTribeComment;
    @BindView(R.id.iv_postDetails_likes)
    ImageView ivPostDetailsLikes;
    /**
     * Counter of load-more steps, starting at 1. It is never sent with the request. It rises on
     * each load-more and falls back when that load fails or returns no data, so a failed step from
     * 2 leaves it at 1.
     */
    private int page = 1;
    private String lastId = "";
    private boolean only_host = false;   //是否只显示楼主 默认false
    /**
     * Holds the adapter's rows after each successful load; its last element supplies the offset
     * for the next load-more.
     */
    private List<CommentsListBean> listData;
    private CommentsListAdapter commentsListAdapter;
    /**
     * Set to -1 when the intent has no "post_id"; any value of 0 or less makes getCommentsList
     * return without sending a request.
     */
    private int postId;
    /**
     * Set to -1 when the intent has no "postparent_id"; values of 0 or less are sent as an empty
     * string by both the list request and the submit request.
     */
    private int parentPostId;
    private InputMethodManager inputMethodManager;//输入法

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_comments_list;
    }

    @Override
    protected void initView() {
        postId = getIntent().getIntExtra("post_id", -1);
        parentPostId = getIntent().getIntExtra("postparent_id", -1);
        listData = new ArrayList<>();

        //禁用默认动画
        ((SimpleItemAnimator) mPullLoadMoreRecyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        mPullLoadMoreRecyclerView.setLinearLayout();
        // View.setNestedScrollingEnabled exists only from API 21 onward, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            mPullLoadMoreRecyclerView.setNestedScrollingEnabled(false);
        }
        mPullLoadMoreRecyclerView.setPullRefreshEnable(true);
        mPullLoadMoreRecyclerView.setPushRefreshEnable(true);

        commentsListAdapter = new CommentsListAdapter(this);
        commentsListAdapter.setOnItemViewClickListener(this);
        mPullLoadMoreRecyclerView.setAdapter(commentsListAdapter);
        // The activity itself listens for pulls, so pull-to-refresh goes to onRefresh and
        // load-more goes to onLoadMore below.
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);


        // With horizontal scrolling off, long text wraps onto new lines instead of running along a
        // single scrolling line.
        etTribeComment.setHorizontallyScrolling(false);
        // Pressing send on the keyboard submits the comment. The listener returns true for every
        // action, so other editor actions are consumed as well and skip their default handling.
        etTribeComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是发送键
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    submitCommentData(v);
                }
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        // The first page is loaded through the same path as a pull-to-refresh.
        onRefresh();
    }


    @OnClick({R.id.iv_postDetails_comments, R.id.iv_post_back, R.id.iv_postDetails_likes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_postDetails_comments:

                break;

            case R.id.iv_post_back://回退
                finish();
                break;

            case R.id.iv_postDetails_likes://收藏

                break;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1 with no offset, and its response replaces the shown rows.
        page = 1;
        getCommentsList(false, only_host);
    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the request so that a failed or empty load can lower it
        // again.
        page += 1;
        getCommentsList(true, only_host);
    }

    @Override
    public void onItemViewClick(View view, int position, CommentsListBean data) {

    }

    /**
     * 获取帖子评论数据
     *
     * @param isLoadMore 是否是加载更多
     * @param onlyHost   是否是只显示楼主
     */
    private void getCommentsList(final boolean isLoadMore, boolean onlyHost) {
        // Without a valid post id there is nothing to fetch, so any load-more step is undone and
        // no request is made.
        if (postId <= 0) {
            if (isLoadMore && page > 1) {
                page -= 1;
            }
            return;
        }
        // The offset stays empty for a refresh. For a load-more it is the create_time of the last
        // row held, so each load-more is keyed by the last comment shown rather than by the page
        // counter. For example, rows ending at time T give offset T.
        String offsetData = "";
        if (isLoadMore) {
            if (listData != null && !listData.isEmpty()) {
                offsetData = listData.get(listData.size() - 1).getCreate_time();
            }
        }
        // The arguments are, in order: the only-host flag ("true" or null), the post id, the
        // parent id (empty when 0 or less), the offset, and a last string.
        RequestUtils.getCommentsList(onlyHost ? "true" : null,
                postId + "", parentPostId <= 0 ? "" : (parentPostId + ""), offsetData, null + "",
                new HttpCallback<CommentsListBean>() {
                    @Override
                    public void onResponse(Call call, CommentsListBean response, String reqId) {
                        // unbind sets this view to null, so it is checked before the spinner is
                        // stopped, in case the response arrives after the bindings are cleared.
                        if (mPullLoadMoreRecyclerView != null) {
                            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        }
                        // A null data payload is handled like an empty load: the rows stay as they
                        // are and a load-more's page step is undone.
                        if (response.getData() != null && commentsListAdapter != null) {
                            if (listData == null) {
                                listData = new ArrayList<>();
                            }
                            // A refresh drops the old rows. setListData receives isLoadMore so the
                            // adapter knows whether to append or replace. listData is then read
                            // back from the adapter, so the next offset comes from the rows the
                            // adapter holds.
                            if (!isLoadMore) {
                                listData.clear();
                            }
                            commentsListAdapter.setListData(response.getData(), isLoadMore);
                            listData = commentsListAdapter.getDataList();
                        } else {
                            if (isLoadMore && page > 1) {
                                page -= 1;
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {
                        // On failure the page step is undone and the spinner stops; rows already
                        // shown stay as they are.
                        if (isLoadMore && page > 1) {
                            page -= 1;
                        }
                        if (mPullLoadMoreRecyclerView != null) {
                            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        }
                    }
                });
    }

    /**
     * 提交评论数据
     */
    private void submitCommentData(final View view) {
        // Empty text shows a hint and sends nothing. Text made only of spaces is not empty, so it
        // is sent.
        if (TextUtils.isEmpty(etTribeComment.getText().toString())) {
            ToastUtils.showToastIfNotEmpty("请填写要评论的内容");
            return;
        }
        DialogUtils.showLoadingDialog(this, "数据提交中");
        // Posts to the same post id and parent id used by the list request. The text is read from
        // the box again at the time of the call.
        RequestUtils.submitCommentData(postId + "", parentPostId <= 0 ? "" : (parentPostId + ""), etTribeComment.getText().toString(), new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean response, String reqId) {
                // On success the keyboard is hidden using the window token of the view that fired
                // the send action, and the box is emptied. The list is not reloaded here.
                ToastUtils.showToastIfNotEmpty("评论提交成功，正在等待审核");
                //关闭软键盘
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                if (etTribeComment != null) {
                    etTribeComment.setText("");
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
                // On failure there is only a toast; the typed text stays in the box so the user
                // can try again.
                ToastUtils.showToastIfNotEmpty("评论提交失败，请稍后重试");
            }
        });
    }
}
