/*
 * Shows one post: the author, a banner of images, an HTML body in a WebView, a grid of
 * attachments, and a list of top-level comments that can show all replies or only the host's.
 * startPosterDetailsNew puts the post id in the intent. initView reads the extras and wires the
 * views. initData, onRefresh and onNewIntent call getdata and getCommentsList, and their callbacks
 * fill the views. Clicks bound by ButterKnife go through onViewClicked, which hands the real body
 * to AspectDispatcher. getdata sets memberId, which the follow and profile actions need, while
 * only_host and commentsListBeans decide which comments the next request asks for and where new
 * ones go.
 */
package com.pelrerel.educationsapp.post.activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.support.v4.widget.NestedScrollView;
import android.widget.TextView;

import aspect.AspectDispatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.wenld.wenldbanner.AutoTurnViewPager;
import com.wenld.wenldbanner.DefaultPageIndicator;
import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.bean.BaseRespBean;
import com.pelrerel.commonlibs.bean.UserInfo;
import com.pelrerel.commonlibs.widget.EaseImageView;
import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.asynctasks.FileDownloadAsyncTask;
import com.pelrerel.educationsapp.common.config.WebConfig;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.common.utils.ShareUtils;
import com.pelrerel.educationsapp.common.utils.Webutils;
import com.pelrerel.educationsapp.common.weiget.LinearLayoutDivider;
import com.pelrerel.educationsapp.common.weiget.refreshlayout.MaterialHeader;
import com.pelrerel.educationsapp.home.activitys.CommontsListDialogActivity;
import com.pelrerel.educationsapp.home.otherbean.CommentsListBean;
import com.pelrerel.educationsapp.home.otherbean.PostDetailsBean;
import com.pelrerel.educationsapp.post.adapters.CommentsAndSubListAdapter;
import com.pelrerel.educationsapp.post.beans.CommentsTabBean;
import com.pelrerel.educationsapp.post.interfaces.OnTablayoutSelectCallback;
import com.pelrerel.educationsapp.post.utils.CommentsTabLayoutUtils;
import com.pelrerel.educationsapp.post.utils.PosterBannerUtils;
import com.pelrerel.educationsapp.university.activitys.FilePreViewWebViewActivity;
import com.pelrerel.educationsapp.university.activitys.OtherPersonalActivity;
import com.pelrerel.educationsapp.university.adapters.PostFileListAdapter;
import com.pelrerel.educationsapp.university.events.ListDataRefreshEvent;
import com.pelrerel.educationsapp.university.otherbeans.TribeFileBean;
import com.pelrerel.educationsapp.user.events.DetailsToListRefreshEvent;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import listener.CommentReplyListener;
import listener.DialogClickListener;
import download.DownloadCallback;
import listener.ItemViewClickListener;
import listener.OnPostItemViewClickListener;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import app.config.ApiUrls;
import app.ui.tab.BaseEvent;
import app.ui.tab.PushEvent;
import app.util.AppLog;
import app.util.DialogUtils;
import app.util.FileUtils2;
import app.util.NetworkStatusUtils;
import app.util.NetworkUtils;
import app.util.ToastUtils;

import imageloader.ImageLoader;

import user.UserManager;

import http.HttpCallback;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * description: 新的帖子详情
 */

public  class PosterDetailsNewActivity extends BaseActivity implements OnRefreshLoadMoreListener, ItemViewClickListener<PostDetailsBean.AttachmentsBean> {

    /**
     * Static part of the onViewClicked join point. ajc$preClinit creates it once, and each click
     * passes it to Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @BindView(R.id.appTitleBar)
    EaseTitleBar appTitleBar;
    @BindView(R.id.autoTurnViewPager)
    AutoTurnViewPager autoTurnViewPager;
    @BindView(R.id.ip_banner_indicator)
    DefaultPageIndicator indicator;
    @BindView(R.id.tv_postDetails_numbs)
    TextView mTvBannerNums;
    @BindView(R.id.eIv_experience_avatar)
    EaseImageView eIvExperienceAvatar;
    @BindView(R.id.tv_experience_name)
    TextView tvExperienceName;
    @BindView(R.id.tv_experience_time)
    TextView tvExperienceTime;
    @BindView(R.id.tv_experience_like)
    TextView tvExperienceLike;
    @BindView(R.id.tv_experience_title)
    TextView tvExperienceTitle;
    @BindView(R.id.web_experience_web)
    WebView webView;
    @BindView(R.id.pb_experience_progressbar)
    ProgressBar mProgress;
    @BindView(R.id.rv_experience_files)
    RecyclerView mRvFileList;
    @BindView(R.id.cl_experience_root)
    ConstraintLayout clExperienceRoot;
    @BindView(R.id.fl_experience_banner)
    FrameLayout mFlbanner;
    @BindView(R.id.iv_experience_more)
    ImageView ivExperienceMore;
    @BindView(R.id.tv_experience_tab1)
    TextView mTvTab1;
    /***
     * 评论布局的tablayout
     */
    @BindView(R.id.tl_postDetails_tabs)
    TabLayout mTabLayoutComment;
    @BindView(R.id.rv_postDetails_commentList)
    RecyclerView rvCommentList;

    @BindView(R.id.iv_postDetails_likes)
    ImageView ivCollect;

    @BindView(R.id.scrollView_root)
    NestedScrollView scrollView;

    @BindView(R.id.et_tribe_comment)
    EditText etTribeComment;
    @BindView(R.id.iv_postDetails_comments)
    ImageView ivPostDetailsComments;
    @BindView(R.id.eiv_postDetails_picture)
    EaseImageView eivSingleImage;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String postType;
    private CommentsAndSubListAdapter commentsListAdapter;
    /**
     * The one list the comment adapter is given. It stays null until the first comments response
     * with data. A first-page response clears it and a load-more response appends to it, and its
     * last item's create_time is the cursor for the next page.
     */
    private List<CommentsListBean> commentsListBeans;
    private InputMethodManager inputMethodManager;
    /**
     * The reply dialog opened most recently by replay; submitCommentData dismisses it after a
     * reply is sent.
     */
    private Dialog commentReply;
    private UserInfo userInfo;
    private UserInfo.University1Bean university1;
    private PosterBannerUtils posterBannerUtils;
    private PostFileListAdapter fileListAdapter;
    private String currentTabId = "";//  tab的 id
    private float startX;
    private float endX;

    private String memberId; //帖子发布者的 id
    /**
     * The post shown. getdata sends no request when this is zero or less, but the comments request
     * is sent with whatever value it holds.
     */
    private int postId;
    /**
     * The comments request pages by create_time, not by this counter. Refresh and initData set it
     * to 1, load-more adds one, and a load-more response without data takes one back.
     */
    private int page = 1;
    private boolean only_host = false;// 是否只看楼主：true是只看楼主，false全部回复
    /**
     * List position from the intent, -3 when none is given; getdata sends it back in
     * DetailsToListRefreshEvent.
     */
    private int position;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the method-execution static part for onViewClicked(View) with its declaring type,
     * parameter and void return.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("PosterDetailsNewActivity.java", PosterDetailsNewActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.pelrerel.educationsapp.post.activitys.PosterDetailsNewActivity",
                        "android.view.View", "view", "", "void"), 481);
    }

    /**
     * description: 跳转过来该页面
     */
    public static void startPosterDetailsNew(Context context, int postId) {
        // Uses -3 as the position, the same default that initView and onNewIntent use when the
        // extra is missing.
        startPosterDetailsNew(context, postId, -3);
    }

    public static void startPosterDetailsNew(Context context, int postId, int position) {
        // Starting does nothing for a non-positive id or a null context. Only post_id and
        // POST_POSITION are put, so the post_Type extra read later comes back null.
        if (postId <= 0) {
            return;
        }
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("post_id", postId);
        intent.putExtra("POST_POSITION", position);
        intent.setClass(context, PosterDetailsNewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            postId  = intent.getIntExtra("post_id", -1);
            postType = intent.getStringExtra("post_Type");
            position = intent.getIntExtra("POST_POSITION", -3);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getdata();
                    page = 1;
                    getCommentsList(false, only_host);
                }
            }, 300);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_experience_details;
    }

    @Override
    protected void initView() {
        appTitleBar.setLeftLayoutFinishOnClick(this);

        appTitleBar.setRightImageResource(R.drawable.ic_share_black);
        // The share button's listener goes through the aspect dispatcher, which ends in share().
        appTitleBar.setRightLayoutClickListener(new PosterDetailsNewActivity$2(this));
        // A missing post_id becomes -1, so getdata makes no request. A missing position defaults
        // to -3 ("no list position"), as with the two-argument starter.
        postId = getIntent().getIntExtra("post_id", -1);
        postType = getIntent().getStringExtra("post_Type");
        position = getIntent().getIntExtra("POST_POSITION", -3);
        // Taken once at creation. getdata and the follow click compare its id with memberId to
        // spot the user's own post.
        userInfo = UserManager.getInstance().getUserInfo();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // Turning off horizontal scrolling lets the text wrap, with the box growing to at most
        // five lines.
        etTribeComment.setHorizontallyScrolling(false);
        etTribeComment.setMaxLines(5);
        etTribeComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's Send action submits, as a top-level comment: parent_id is
                // null and isAns is false. Blank or whitespace-only text shows a toast and returns
                // false, so the action is not consumed.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (TextUtils.isEmpty(etTribeComment.getText().toString().trim())) {
                        ToastUtils.showToastIfNotEmpty("" + getResources().getString(R.string.submit_Empty));
                        return false;
                    }
                    submitCommentData(etTribeComment, null, etTribeComment.getText().toString().trim(), false);

                }
                // Every other editor action, and a sent comment, is reported as consumed.
                return true;
            }
        });

        refreshLayout.setRefreshHeader((RefreshHeader) new MaterialHeader(this));
        refreshLayout.setRefreshFooter((RefreshFooter) new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // With auto load-more off, the next page of comments loads only when the user pulls up the
        // footer, which calls onLoadMore.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        posterBannerUtils = new PosterBannerUtils(this);

        WebConfig.iniWebView1(webView, mProgress);
        // Returning true consumes every long press on the WebView, so its default long-press
        // handling does not run.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        fileListAdapter = new PostFileListAdapter(this, R.layout.item_filelis);
        fileListAdapter.setOnItemViewClickListener(this);
        // Attachments show in a three-column grid. Item clicks come back to this activity's
        // onItemViewClick.
        mRvFileList.setLayoutManager(new GridLayoutManager(this, 3));
        mRvFileList.setAdapter(fileListAdapter);
        // 设置Tablayout
        List<CommentsTabBean> commentsTablayoutList = new ArrayList<>();
        CommentsTabLayoutUtils commentsTabLayoutUtils = new CommentsTabLayoutUtils(this);
        // Tab ids "0" and "1" line up with positions 0 and 1. Position 1 turns only_host on.
        commentsTablayoutList.add(new CommentsTabBean("全部回复", "0"));
        commentsTablayoutList.add(new CommentsTabBean("只看楼主", "1"));
        commentsTabLayoutUtils.initView(mTabLayoutComment, commentsTablayoutList, new OnTablayoutSelectCallback() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Ignores a null tab or a position outside the two-entry list before indexing it.
                if (commentsTablayoutList == null || commentsTablayoutList.isEmpty() || tab == null || tab.getPosition() < 0 || tab.getPosition() >= commentsTablayoutList.size()) {
                    return;
                }
                currentTabId = commentsTablayoutList.get(tab.getPosition()).getId();
                if (tab.getPosition() == 1) {
                    only_host = true;
                } else {
                    only_host = false;
                }
                // Asks again for the first page with the new filter, which replaces the shown
                // comments.
                getCommentsList(false, only_host);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        // 评论列表
        rvCommentList.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off, so the comment list moves with the outer NestedScrollView instead of
        // scrolling on its own.
        rvCommentList.setNestedScrollingEnabled(false);
        rvCommentList.addItemDecoration(new LinearLayoutDivider(this, 1, 1, getResources().getColor(R.color
                .line_gray_eb)));
        commentsListAdapter = new CommentsAndSubListAdapter(this);
        commentsListAdapter.setShowAll(true);
        commentsListAdapter.setShowStatu(false);
        commentsListAdapter.setOnItemViewClickListener(new OnPostItemViewClickListener<CommentsListBean, CommentsListBean>() {
            @Override
            public void onItemViewClick(boolean isSubItem, View view, int viewPosition, CommentsListBean parentBean, int subViewPosition,
                                        CommentsListBean childBean) {
                // Runs on clicks inside a comment row; parentBean is the top-level comment the
                // clicked view belongs to.
                switch (view.getId()) {
                    // "See all" opens the sub-comment screen. It passes the post id, the parent
                    // comment's id, the bean's toString text and the row position.
                    case R.id.tv_item_comments_all:
                        if (parentBean == null) {
                            return;
                        }
                        Intent intent = new Intent(PosterDetailsNewActivity.this, CommontsListDialogActivity.class);
                        intent.putExtra("post_id", postId);
                        intent.putExtra("postparent_id", parentBean.getId());
                        intent.putExtra("post_comments_bean", parentBean.toString());
                        intent.putExtra("POST_POSITION", viewPosition);
                        startActivity(intent);

                        break;

                    case R.id.eiv_itemMsg_avatar:
                    case R.id.tv_itemMsg_name:
                        // Avatar or name: nothing happens when the commenter has no member or a
                        // non-positive id. Otherwise their profile opens, with is_host passed as
                        // the author flag.
                        if (parentBean.getMember() == null || parentBean.getMember().getId() <= 0) {
                            return;
                        }
                        Intent i = new Intent(PosterDetailsNewActivity.this, OtherPersonalActivity.class);
                        i.putExtra("id_key", "" + parentBean.getMember().getId());
                        i.putExtra("post_id", "" + postId);
                        i.putExtra("showtpe_key", "post");
                        i.putExtra("post_postdetails_isauther", parentBean.isIs_host());
                        startActivity(i);

                        break;

                    // Tapping the comment's root or a sub-reply row opens the reply dialog for the
                    // top-level comment.
                    case R.id.cl_comments_sub_replay_root:
                    case R.id.fl_comments_root:
                        replay(parentBean);
                        break;

                    default:
                        break;
                }
            }
        });
        rvCommentList.setAdapter(commentsListAdapter);
    }

    /**
     * description: 评论或者回复顶层评论
     */
    private void replay(CommentsListBean parentBean) {
        // Replies always go to the top-level comment: its id becomes parent_id, and isAns is true,
        // so the dialog closes once the request answers.
        if (parentBean == null) {
            return;
        }
        commentReply = DialogUtils.showCommentReplyDialog(this, inputMethodManager, new CommentReplyListener() {
            @Override
            public void onBottonYesClick(EditText editText, boolean closedSoftKeyboard) {
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    ToastUtils.showToastIfNotEmpty("" + getResources().getString(R.string.submit_Empty));
                    return;
                }
                submitCommentData(editText, "" + parentBean.getId(), editText.getText().toString().trim(), true);
            }
        });
        // Both dismiss and cancel hide the soft keyboard.
        commentReply.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });
        commentReply.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // First load: details, plus page one of comments using the current all-replies or
        // host-only filter.
        page = 1;
        getdata();
        getCommentsList(false, only_host);
    }

    // Body of onViewClicked, run by the aspect around the click
    static final void onViewClicked_aroundBody0(PosterDetailsNewActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.tv_experience_like:
                //关注
                if (activity.userInfo != null && TextUtils.equals(activity.memberId, "" + activity.userInfo.getId())) {
                    ToastUtils.showToastIfNotEmpty("自己不能关注自己");
                    return;
                }
                // The follow button's selected state holds whether the author is followed, so a
                // click asks for the opposite state.
                if (activity.tvExperienceLike.isSelected()) {
                    activity.likeAndCancal(false);
                } else {
                    activity.likeAndCancal(true);
                }
                break;
            case R.id.iv_postDetails_likes:
                // The icon and selected state flip before the request goes out. collectAndCancal
                // puts them back if the request fails.
                if (activity.ivCollect.isSelected()) {
                    activity.ivCollect.setImageResource(R.drawable.ic_collect_false);
                    activity.ivCollect.setSelected(false);
                } else {
                    activity.ivCollect.setImageResource(R.drawable.ic_collection_orange);
                    activity.ivCollect.setSelected(true);
                }

                activity.collectAndCancal(activity.ivCollect.isSelected());
                break;
            case R.id.iv_postDetails_comments:
                // Does nothing until comments have loaded. Otherwise it scrolls the outer view to
                // the comment list's top offset.
                if (activity.scrollView == null || activity.rvCommentList == null || activity.commentsListBeans == null || activity.commentsListBeans.isEmpty()) {
                    return;
                }
                activity.scrollView.scrollTo(0, activity.rvCommentList.getTop());
                break;
            case R.id.eIv_experience_avatar:
            case R.id.tv_experience_name:

                // The author's profile needs memberId, which only a details response sets.
                if (TextUtils.isEmpty(activity.memberId)) {
                    return;
                }

                Intent i = new Intent(activity, OtherPersonalActivity.class);
                i.putExtra("id_key", activity.memberId);
                i.putExtra("post_id", "" + activity.postId);
                i.putExtra("showtpe_key", "post");
                // The flag is true here because this is the post's author.
                i.putExtra("post_postdetails_isauther", true);

                activity.startActivity(i);
                break;

            case R.id.eiv_postDetails_picture:
                if (activity.posterBannerUtils != null) {
                    activity.posterBannerUtils.preViewSingleImage();
                }
                break;

            default:
                break;
        }
    }

    @OnClick({R.id.tv_experience_like, R.id.iv_postDetails_likes, R.id.iv_postDetails_comments, R.id.eIv_experience_avatar, R.id
            .tv_experience_name, R.id.eiv_postDetails_picture})
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectDispatcher dispatcher = AspectDispatcher.getInstance();
            Object[] args = {this, view, joinPoint};
            dispatcher.dispatch(new PosterDetailsNewActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }


    /**
     * description: 帖子详情，
     */
    private void getdata() {
        // No request is sent for a missing id, which is -1. A failed request is ignored, and the
        // views keep what they show.
        if (postId <= 0) {
            return;
        }
        RequestUtils.getPostDetailsData(this, "" + postId, new HttpCallback<PostDetailsBean>() {
            @Override
            public void onResponse(Call call, PostDetailsBean result, String msg) {
                if (result != null) {
                    PostDetailsBean data = result.getData();
                    if (data != null) {
                        if (data.getMember() != null) {
                            // memberId is set here and nowhere else. Until this response arrives,
                            // following and opening the author's profile do nothing.
                            memberId = data.getMember().getId();
                            tvExperienceName.setText(data.getMember().getUsername());
                            if (data.getMember().getAvatar() != null) {
                                ImageLoader.getInstance().load(PosterDetailsNewActivity.this, data.getMember().getAvatar(), eIvExperienceAvatar);
                            }
                            if (!TextUtils.isEmpty(data.getCreate_at())) {
                                tvExperienceTime.setText(data.getCreate_at());
                            }

                            // The banner, time and collect icon are inside the member check, so
                            // they are updated only when the response has a member.
                            if (posterBannerUtils != null) {
                                posterBannerUtils.setBannerData(autoTurnViewPager, indicator, eivSingleImage, mTvBannerNums, data.getImages());
                            }
                            if (data.isIs_collect()) {
                                ivCollect.setImageResource(R.drawable.ic_collection_orange);
                                ivCollect.setSelected(true);
                            } else {
                                ivCollect.setImageResource(R.drawable.ic_collect_false);
                                ivCollect.setSelected(false);
                            }
                            //头像下标 控件的显示逻辑
                            if (userInfo != null && TextUtils.equals(memberId, "" + userInfo.getId())) {
                                //自己发布的帖子
                                tvExperienceLike.setVisibility(View.GONE);
                            } else if (TextUtils.equals("system", data.getMember().getType())) {
                                //官方账号发布
                                tvExperienceLike.setVisibility(View.VISIBLE);
                                if (data.getMember().isIs_subscribe()) {
                                    tvExperienceLike.setText("已关注");
                                    tvExperienceLike.setBackgroundResource(R.drawable.bg_round_gray_25);
                                    tvExperienceLike.setSelected(true);
                                } else {
                                    tvExperienceLike.setText("关注");
                                    tvExperienceLike.setBackgroundResource(R.drawable.bg_round_orange_25);
                                    tvExperienceLike.setSelected(false);
                                }
                            } else {
                                tvExperienceLike.setVisibility(View.GONE);
                            }
                        }
                        if (!TextUtils.isEmpty(data.getUniversity_name())) {
                            mTvTab1.setVisibility(View.VISIBLE);
                            mTvTab1.setText(data.getUniversity_name());
                        } else {
                            mTvTab1.setVisibility(View.GONE);
                        }
                        tvExperienceTitle.setText(data.getTitle());
                        // Empty content leaves whatever the WebView showed before.
                        if (!TextUtils.isEmpty(data.getContent())) {
                            Webutils.webLoadData(webView, data.getContent());
                        }
                        // A null or empty attachment list hides the grid. Otherwise the adapter's
                        // list is replaced.
                        if (data.getAttachments() != null && !data.getAttachments().isEmpty()) {
                            mRvFileList.setVisibility(View.VISIBLE);
                            if (fileListAdapter != null) {
                                fileListAdapter.setListData(data.getAttachments(), false);
                            }
                        } else {
                            mRvFileList.setVisibility(View.GONE);
                        }
                        // Posted after every details response that has data, carrying the list
                        // position from the intent, or -3 when none was given.
                        EventBus.getDefault().post(new DetailsToListRefreshEvent(5, position));
                        // 帖子详情
                        PushEvent pushEvent = new PushEvent();
                        pushEvent.setType(10);
                        pushEvent.setRefresh(false);
                        EventBus.getDefault().post(pushEvent);
                    }
                }
            }

            @Override
            public void onFail(Call call, Exception e) {

            }
        });
    }

    /**
     * description: 一级评论列表
     */
    private void getCommentsList(final boolean isloadMore, boolean only_host) {
        String create_time = "";
        if (isloadMore) {
            if (commentsListBeans != null && !commentsListBeans.isEmpty()) {
                create_time = commentsListBeans.get(commentsListBeans.size() - 1).getCreate_time();
            }
        }
        RequestUtils.getCommentsList(only_host ? "true" : null, "" + postId, null, create_time, "", new HttpCallback<CommentsListBean>() {
            @Override
            public void onResponse(Call call, CommentsListBean result, String msg) {
                // Only load-more stops the footer here. onRefresh stops its header right away
                // without waiting.
                if (refreshLayout != null && isloadMore) {
                    refreshLayout.finishLoadMore();
                }
                if (result != null && result.getData() != null) {
                    if (commentsListBeans == null) {
                        commentsListBeans = new ArrayList<>();
                    }
                    // A first-page response replaces the list and a load-more response appends to
                    // it. The adapter is given the same list object each time.
                    if (!isloadMore) {
                        commentsListBeans.clear();
                    }
                    commentsListBeans.addAll(result.getData());
                    if (commentsListAdapter != null) {
                        commentsListAdapter.setDataListNotifiyAll(commentsListBeans);
                    }
                } else {
                    // A load-more response without data takes back the increment from onLoadMore,
                    // for example page 3 back to 2. An empty list still counts as data.
                    if (isloadMore && page > 1) {
                        page--;
                    }
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
                // On failure the list stays as it is, and only the footer is stopped.
                if (refreshLayout != null && isloadMore) {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void likeAndCancal(final boolean isLike) {
        // Needs the author id from getdata. A progress dialog is shown before the request.
        if (memberId == null) {
            return;
        }
        DialogUtils.showProgressDialog(this, "正在操作...", true);
        RequestUtils.likeAndCancal("post", "" + postId, isLike, memberId, new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean result, String msg) {
                // Any response is treated as success, whatever result holds.
                if (isLike) {
                    ToastUtils.showToastIfNotEmpty("关注成功");
                } else {
                    ToastUtils.showToastIfNotEmpty("取消关注");
                }
                // Following switches the button to the gray followed look and then opens the
                // author's profile. Unfollowing switches it back to orange.
                if (isLike) {
                    tvExperienceLike.setTextColor(getResources().getColor(R.color.text_black_12));
                    tvExperienceLike.setBackgroundResource(R.drawable.bg_round_gray_25);
                    tvExperienceLike.setText("已关注");
                    tvExperienceLike.setSelected(true);
                    if (TextUtils.isEmpty(memberId)) {
                        return;
                    }

                    Intent i = new Intent(PosterDetailsNewActivity.this, OtherPersonalActivity.class);
                    i.putExtra("id_key", memberId);
                    i.putExtra("post_id", "" + postId);
                    i.putExtra("showtpe_key", "post");
                    i.putExtra("post_postdetails_isauther", true);

                    startActivity(i);
                } else {
                    tvExperienceLike.setTextColor(getResources().getColor(R.color.white));
                    tvExperienceLike.setBackgroundResource(R.drawable.bg_round_orange_25);
                    tvExperienceLike.setText("关注");
                    tvExperienceLike.setSelected(false);
                }
                // Both outcomes post ListDataRefreshEvent("type_likeList").
                EventBus.getDefault().post(new ListDataRefreshEvent("type_likeList"));
            }

            @Override
            public void onFail(Call call, Exception e) {

            }
        });
    }


    /**
     * The caller has already flipped the icon. A response shows a toast and posts
     * ListDataRefreshEvent("type_collectslist"). A failure restores the old state: for example, a
     * failed collect with isCollect true goes back to ic_collect_false and not selected.
     */
    private void collectAndCancal(final boolean isCollect) {
        RequestUtils.collectAndCancal(isCollect, postId + "", new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean result, String msg) {
                if (isCollect) {
                    ToastUtils.showToastIfNotEmpty("收藏成功");
                } else {
                    ToastUtils.showToastIfNotEmpty("取消收藏");
                }
                EventBus.getDefault().post(new ListDataRefreshEvent("type_collectslist"));
            }

            @Override
            public void onFail(Call call, Exception e) {
                if (ivCollect != null) {
                    ivCollect.setImageResource(isCollect ? R.drawable.ic_collect_false : R.drawable.ic_collection_orange);
                    ivCollect.setSelected(!isCollect);
                }
            }
        });
    }

    /***
     * description: 提交评论数据
     */
    private void submitCommentData(final EditText view, String parent_id, String content, final boolean isAns) {
        // Shared by the bottom box (null parent_id, isAns false) and the reply dialog (parent id,
        // isAns true). Empty content shows a toast and sends nothing.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToastIfNotEmpty("请填写要评论的内容");
            return;
        }
        DialogUtils.showProgressDialog(this, "数据提交中");
        RequestUtils.submitCommentData("" + postId, parent_id, content, new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean result, String msg) {
                // The comment list is not reloaded after sending.
                ToastUtils.showToastIfNotEmpty("评论提交成功，正在等待审核");
                // On a response the keyboard is hidden and the box cleared. Dismissing the reply
                // dialog also fires its dismiss listener.
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                }
                view.setText("");
                if (isAns) {
                    if (commentReply != null && commentReply.isShowing()) {
                        commentReply.dismiss();
                    }
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
                // On failure the typed text stays in place so the user can send it again.
                ToastUtils.showToastIfNotEmpty("评论提交失败，请稍后重试");
            }
        });
    }

    @Override
    public void onItemViewClick(View itemview, int position, final PostDetailsBean.AttachmentsBean bean) {
        // Only the download button is handled. Nothing happens without a network. An attachment
        // with has_download set is fetched straight away. Otherwise a confirm dialog shows the
        // attachment's score in the hint, and the fetch starts only on Yes with a non-empty id.
        if (itemview.getId() == R.id.tv_file_download) {
            // 文件下载
            if (!NetworkStatusUtils.checkNetworkStatus(this)) {
                return;
            }
            if (bean.isHas_download()) {
                getFileDate("" + bean.getId());
            } else {
                String hintText = getResources().getString(R.string.postFile_Hint);
                String yesStr = getResources().getString(R.string.postFile_Hint_ok);
                String noStr = getResources().getString(R.string.postFile_Hint_no);
                DialogUtils.showConfirmDialog(this, "", String.format(hintText, bean.getScore()), yesStr, noStr, new DialogClickListener() {
                    @Override
                    public void onBottonYesClick() {
                        if (!TextUtils.isEmpty(bean.getId())) {
                            getFileDate(bean.getId());
                        }
                    }

                    @Override
                    public void onBottonNoClick() {
                    }
                });
            }
        }
    }

    /**
     * description: 上拉加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Counts the page and asks for the comments after the last loaded one with the current
        // filter.
        page = page + 1;
        getCommentsList(true, only_host);
    }

    /**
     * description: 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Resets page and reloads the details and the first page of comments. finishRefresh is
        // called at once, before either request answers.
        page = 1;
        getdata();
        getCommentsList(false, only_host);
        refreshlayout.finishRefresh();
    }

    @Override
    public void finish() {
        // The banner is stopped once the activity is finishing.
        super.finish();
        if (posterBannerUtils != null) {
            posterBannerUtils.stopBanner();
        }
    }


    /**
     * description: 分享帖子
     */
    final void share() {
        // The share link is SHARE_HTML_URL followed by the current user's id. imageUrl and msgtype
        // are empty. A JSONException is only printed, and the dialog is still shown with whatever
        // fields were set.
        JSONObject json = new JSONObject();
        try {
            String undergraduate_cid = UserManager.getInstance().getUserId();
            String url = ApiUrls.SHARE_HTML_URL + undergraduate_cid;
            json.put("title", getResources().getString(R.string.share_post_title));
            json.put("desc", getResources().getString(R.string.share_post_desc));
            json.put("imageUrl", "");
            json.put("link", url);
            json.put("msgtype", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ShareUtils.showShareDialog(false, this, json, new ItemViewClickListener() {
            @Override
            public void onItemViewClick(View itemview, int position, Object bean) {
                // A click with a view does nothing. A call with a null view and position 2 reports
                // the share to the server.
                if (itemview != null) {
                    switch (itemview.getId()) {

                        default:
                            break;
                    }
                } else {
                    if (position == 2) {
                        shareSumCallBack();
                    }
                }
            }
        });
    }

    /***
     * description: 分享回调
     */
    private void shareSumCallBack() {
        // Both the response and a failure are ignored.
        RequestUtils.sharePostCallBack("" + postId, new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean result, String msg) {
            }

            @Override
            public void onFail(Call call, Exception e) {

            }
        });
    }

    private void getFileDate(String id) {
        // An empty id shows a toast and sends no request.
        if (TextUtils.isEmpty(id)) {
            ToastUtils.showToastIfNotEmpty("数据有误，请尝试刷新后打开");
            return;
        }
        RequestUtils.getPostFileData(id, new HttpCallback<TribeFileBean>() {
            @Override
            public void onResponse(Call call, TribeFileBean result, String msg) {
                // A response with a file id opens the preview screen with APP_BASE_URL plus the
                // file's url, and also starts saving the same url to local storage.
                if (result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().getId())) {
                    Intent intent = new Intent();
                    AppLog.debug(TAG, "onItemViewClick=" + ApiUrls.APP_BASE_URL + result.getData().getUrl());
                    intent.setClass(PosterDetailsNewActivity.this, FilePreViewWebViewActivity.class);
                    intent.putExtra("fileUrl", ApiUrls.APP_BASE_URL + result.getData().getUrl());
                    intent.putExtra("fileId", result.getData().getId());
                    intent.putExtra("fileName", result.getData().getName());
                    startActivity(intent);
                    downloadFile(ApiUrls.APP_BASE_URL + result.getData().getUrl(), result.getData().getName());
                }
            }

            @Override
            public void onFail(Call call, Exception e) {

            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Only ListDataRefreshEvent with the "type_like_postdetails" type is handled. Position
        // 10000 sets the followed look and 10001 the unfollowed look. Any other position changes
        // nothing.
        if (event instanceof ListDataRefreshEvent) {
            ListDataRefreshEvent dataRefreshEvent = (ListDataRefreshEvent) event;
            if (dataRefreshEvent != null && dataRefreshEvent.getType() == "type_like_postdetails") {
                AppLog.debug(TAG, "onEventMainThread=" + dataRefreshEvent.getPosition());
                if (dataRefreshEvent.getPosition() == 10000) {
                    tvExperienceLike.setTextColor(getResources().getColor(R.color.text_black_12));
                    tvExperienceLike.setBackgroundResource(R.drawable.bg_round_gray_25);
                    tvExperienceLike.setText("已关注");
                    tvExperienceLike.setSelected(true);
                } else if (dataRefreshEvent.getPosition() == 10001) {
                    tvExperienceLike.setTextColor(getResources().getColor(R.color.white));
                    tvExperienceLike.setBackgroundResource(R.drawable.bg_round_orange_25);
                    tvExperienceLike.setText("关注");
                    tvExperienceLike.setSelected(false);
                }
            }
        }
    }

    /**
     * 文件下载
     */
    private void downloadFile(final String URL, final String fileName) {
        // Checks the url and the connection, showing a toast for each failure, before starting the
        // download.
        if (TextUtils.isEmpty(URL)) {
            ToastUtils.showToastIfNotEmpty("文件加载失败，请尝试重试");
            return;
        }
        NetworkUtils networkutils = new NetworkUtils(this);
        if (!networkutils.isNetworkConnected()) {
            ToastUtils.showToastIfNotEmpty("网络不可用，请检查您的网络后重试");
            return;
        }
        downloadFileTolocal(URL, fileName);
    }

    /***
     * description: 文件下载到本地
     *
     */
    private void downloadFileTolocal(String URL, final String fileName) {
        // The file is saved under FileUtils2.getPosterDir. When it finishes, a toast shows the
        // full path and ListDataRefreshEvent("type_tribe_file_view") is posted. An error shows a
        // retry toast.
        final String rootFilesPath = FileUtils2.getPosterDir(this);
        FileDownloadAsyncTask asyncTask = new FileDownloadAsyncTask(PosterDetailsNewActivity.this, rootFilesPath, new DownloadCallback() {
            @Override
            public void onFinish(Context ctx, String url, String fileName2) {
                super.onFinish(ctx, url, fileName2);
                AppLog.debug(TAG, "downloadFile==" + url + "\n" + fileName2);
                ToastUtils.showToastWithDuration("文件已下载，可以在以下路径中查看：" + rootFilesPath + "/" + fileName2, 10000);
                String fileExtension = FileUtils2.getFileExtension(fileName2);
                TextUtils.isEmpty(fileExtension);
                EventBus.getDefault().post(new ListDataRefreshEvent("type_tribe_file_view"));
            }

            @Override
            public void onError(Exception e, String fileURL) {
                super.onError(e, fileURL);
                ToastUtils.showToastIfNotEmpty("文件加载失败，请尝试重试");
            }
        });
        // An empty file name is replaced by the current time in milliseconds, so the download
        // still gets a name.
        asyncTask.execute(URL, null, TextUtils.isEmpty(fileName) ? "" + System.currentTimeMillis() : fileName);
    }

    /**
     * The unchecked generic cast lets onViewClicked rethrow any Throwable, checked ones included,
     * without wrapping it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
