/*
 * Shows one experience post with its attachments and comments: initView wires the title bar,
 * comment box, pull-to-refresh, web view, file grid, comment tabs and comment list, and initData
 * loads the post through getdata and the first comments through getCommentsList. A post response
 * with data fills the author row, banner, collect icon, follow button, HTML body and attachments,
 * then posts a DetailsToListRefreshEvent carrying the list position from the intent. Clicks on
 * bound views go to AspectDispatcher, which reaches onViewClicked_aroundBody0 through
 * ExperienceDetailsActivity$AjcClosure1. Follow and collect flip their view state first and then
 * send the request, and onFail flips it back. The postId, memberId, only_host and
 * commentsListBeans fields are shared by the loaders, the click handlers and the refresh
 * callbacks.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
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
import android.widget.TextView;

import aspect.AspectDispatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wenld.wenldbanner.AutoTurnViewPager;
import com.wenld.wenldbanner.DefaultPageIndicator;
import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.bean.BaseRespBean;
import com.pelrerel.commonlibs.bean.UserInfo;
import com.pelrerel.commonlibs.widget.EaseImageView;
import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.config.WebConfig;
import com.pelrerel.educationsapp.common.network.RequestUtils;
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
import com.pelrerel.educationsapp.university.adapters.PostFileListAdapter;
import com.pelrerel.educationsapp.university.events.ListDataRefreshEvent;
import com.pelrerel.educationsapp.user.events.DetailsToListRefreshEvent;

import user.UserManager;

import http.HttpCallback;

import app.config.ApiUrls;

import imageloader.ImageLoader;

import listener.CommentReplyListener;
import listener.ItemViewClickListener;
import listener.OnPostItemViewClickListener;

import app.util.AppLog;
import app.util.DialogUtils;
import app.util.NetworkStatusUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * 经验详情界面：帖子内容、附件与评论列表
 */
public class ExperienceDetailsActivity extends BaseActivity implements OnRefreshLoadMoreListener, ItemViewClickListener<PostDetailsBean.AttachmentsBean> {
    //AspectJ 织入的 onViewClicked 连接点
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Runs once when the class loads, so ajc$tjp_0 is set before onViewClicked builds its
        // first join point from it.
        ajc$preClinit();
    }

    /**
     * Builds the static description of onViewClicked's execution, with its class, name, View
     * parameter and void return, and keeps it in ajc$tjp_0 for every later click.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ExperienceDetailsActivity.java", ExperienceDetailsActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.pelrerel.educationsapp.university.activitys.ExperienceDetailsActivity",
                        "android.view.View", "view", "", "void"), 415);
    }

    @BindView(R.id.appTitleBar)
    EaseTitleBar appTitleBar;

    @BindView(R.id.scrollView_root)
    NestedScrollView scrollView;
    @BindView(R.id.cl_experience_root)
    ConstraintLayout clExperienceRoot;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//刷新组件

    @BindView(R.id.web_experience_web)
    WebView webView;
    @BindView(R.id.pb_experience_progressbar)
    ProgressBar mProgress;
    @BindView(R.id.fl_experience_banner)
    FrameLayout mFlbanner;
    @BindView(R.id.rv_experience_files)
    RecyclerView mRvFileList;
    /**
     * Adapter for the attachment grid; getdata fills it, and this activity receives its item
     * clicks through onItemViewClick.
     */
    private PostFileListAdapter fileListAdapter;
    @BindView(R.id.iv_postDetails_likes)
    ImageView ivCollect;
    @BindView(R.id.iv_experience_more)
    ImageView ivExperienceMore;
    @BindView(R.id.iv_postDetails_comments)
    ImageView ivPostDetailsComments;
    @BindView(R.id.et_tribe_comment)
    EditText etTribeComment;
    @BindView(R.id.tv_experience_tab1)
    TextView mTvTab1;

    @BindView(R.id.tv_postDetails_numbs)
    TextView mTvBannerNums;
    @BindView(R.id.eiv_postDetails_picture)
    EaseImageView eivSingleImage;
    @BindView(R.id.autoTurnViewPager)
    AutoTurnViewPager autoTurnViewPager;
    @BindView(R.id.ip_banner_indicator)
    DefaultPageIndicator indicator;//轮播点指示器


    @BindView(R.id.tv_experience_name)
    TextView tvExperienceName;
    @BindView(R.id.tv_experience_time)
    TextView tvExperienceTime;
    @BindView(R.id.tv_experience_like)
    TextView tvExperienceLike;
    @BindView(R.id.tv_experience_title)
    TextView tvExperienceTitle;
    @BindView(R.id.rv_postDetails_commentList)
    RecyclerView rvCommentList;
    @BindView(R.id.eIv_experience_avatar)
    EaseImageView eIvExperienceAvatar;

    @BindView(R.id.tl_postDetails_tabs)
    TabLayout mTabLayoutComment;
    /**
     * Author id of the post, set by getdata from the response; while it is still null, avatar and
     * name clicks do nothing and likeAndCancal returns without a request.
     */
    private String memberId;
    private PosterBannerUtils posterBannerUtils;
    /**
     * Comments shown in the list; created on the first response with data, cleared on a fresh load
     * and appended to on load-more, and its last item's create_time is the cursor for the next
     * batch.
     */
    private List<CommentsListBean> commentsListBeans;
    private CommentsAndSubListAdapter commentsListAdapter;
    /**
     * postId is -1 when the intent has no post_id, which makes getdata skip its request; page is
     * reset to 1 on fresh loads, raised by onLoadMore and lowered again when a load-more returns
     * no data.
     */
    private int postId, page = 1;//作品id,页码
    private UserInfo userInfo;
    private UserInfo.University1Bean university1;
    /**
     * List position taken from the intent and sent back in DetailsToListRefreshEvent after each
     * post load.
     */
    private int position;
    /**
     * Reply dialog opened by replay; submitCommentData dismisses it after a reply is accepted.
     */
    private Dialog commentReply;

    /**
     * Used to hide the keyboard after a submit and when the reply dialog closes.
     */
    private InputMethodManager inputMethodManager;
    private String postType;
    private String currentTabId = "";//当前选中的评论标签id
    private boolean only_host = false;//是否只看楼主

    @Override
    protected int getLayoutId() {
        return R.layout.activity_experience_details;
    }

    /**
     * Reuses this screen for another post: reads the same extras as initView, then 300 ms later,
     * through a Handler on this thread's looper, reloads the post and the first comments with the
     * current only-host setting; the selected tab is left as it was.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            postId = intent.getIntExtra("post_id", -1);
            postType = intent.getStringExtra("post_Type");
            position = intent.getIntExtra("POST_POSITION", 0);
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
    protected void initView() {
        appTitleBar.setLeftLayoutFinishOnClick(ExperienceDetailsActivity.this);
        //activity跳转带过来的参数
        postId = getIntent().getIntExtra("post_id", -1);
        postType = getIntent().getStringExtra("post_Type");
        position = getIntent().getIntExtra("POST_POSITION", 0);

        // When userInfo is null, the first tab keeps its layout text and the self checks in
        // getdata, follow and reply are skipped.
        userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            university1 = userInfo.getUniversity1();
            if (university1 != null)
                mTvTab1.setText(university1.getName());
        }
        inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Lets the comment box wrap and grow to five lines instead of scrolling sideways.
        etTribeComment.setHorizontallyScrolling(false);
        etTribeComment.setMaxLines(5);
        etTribeComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send key submits; empty or whitespace-only text shows a toast and
                // returns false so the event is not consumed, while every other action and a sent
                // comment return true.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (TextUtils.isEmpty(etTribeComment.getText().toString().trim())) {
                        ToastUtils.showToastIfNotEmpty("" + getResources().getString(R.string.submit_Empty));
                        return false;
                    }
                    // A top-level comment has a null parent id and isAnswer false, so success
                    // clears this box but closes no reply dialog.
                    submitCommentData(etTribeComment, null, etTribeComment.getText().toString().trim(), false);
                }
                return true;
            }
        });


        refreshLayout.setRefreshHeader(new MaterialHeader(this));//下拉刷新样式
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));//上拉加载样式
        // Load-more runs only when the user pulls up, not when the list reaches its end; both pull
        // directions call back into onRefresh and onLoadMore.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        //banner数据
        posterBannerUtils = new PosterBannerUtils(this);
        //初始化webview
        WebConfig.iniWebView1(webView, mProgress);
        //文件列表
        fileListAdapter = new PostFileListAdapter(this, R.layout.item_filelis);
        fileListAdapter.setOnItemViewClickListener(this);
        // Attachments are laid out three per row.
        mRvFileList.setLayoutManager(new GridLayoutManager(this, 3));
        mRvFileList.setAdapter(fileListAdapter);

//----------------------初始化评论和子评论tablayout----------------------------
        List<CommentsTabBean> commentsTablayoutList = new ArrayList<>();//评论tablayout的数据集合
        CommentsTabLayoutUtils commentsTabLayoutUtils = new CommentsTabLayoutUtils(this);
        // Tab order matters: onTabSelected treats index 1, the second entry, as the only-host
        // filter.
        commentsTablayoutList.add(new CommentsTabBean("全部回复", "0"));
        commentsTablayoutList.add(new CommentsTabBean("只看楼主", "1"));
        // 使用tablayoutUtils工具类初始化布局
        commentsTabLayoutUtils.initView(mTabLayoutComment, commentsTablayoutList, new OnTablayoutSelectCallback() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (commentsTablayoutList == null || commentsTablayoutList.isEmpty() || tab == null) {
                    return;
                }
                // This local position shadows the field, so choosing a tab leaves the list
                // position for DetailsToListRefreshEvent unchanged; tapping 只看楼主 gives index 1,
                // currentTabId "1", only_host true and a fresh comment load.
                int position = tab.getPosition();
                if (position < 0 || position >= commentsTablayoutList.size()) {
                    return;
                }
                currentTabId = commentsTablayoutList.get(position).getId();
                only_host = position == 1;
                getCommentsList(false, only_host);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        //------------------------------------评论列表------------------------
        rvCommentList.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the comment list moves with the surrounding NestedScrollView,
        // which the comments icon scrolls to the list's top.
        rvCommentList.setNestedScrollingEnabled(false);
        rvCommentList.addItemDecoration(new LinearLayoutDivider(this, 1, 1, getResources().getColor(R.color.line_gray_eb)));
        //创建主评论和仔评论recyclerView 的适配器
        commentsListAdapter = new CommentsAndSubListAdapter(this);
        commentsListAdapter.setShowAll(true);
        commentsListAdapter.setShowStatu(false);//是否显示评论状态
        // 设置回复 item 点击监听器
        commentsListAdapter.setOnItemViewClickListener(new OnPostItemViewClickListener<CommentsListBean, CommentsListBean>() {
            @Override
            public void onItemViewClick(boolean isPartent, View view, final int parentPostion, final CommentsListBean parentData, int subPosition, CommentsListBean subData) {
                // Name or avatar opens the commenter's profile, the all-replies link opens the
                // sub-comment screen, and a tap on a comment or sub-comment row opens a reply
                // unless the commenter is the current user.
                switch (view.getId()) {
                    case R.id.tv_itemMsg_name:
                    case R.id.eiv_itemMsg_avatar:
                        // A member id of zero or below counts as no profile, so nothing opens.
                        if (parentData == null || parentData.getMember() == null || parentData.getMember().getId() <= 0)
                            return;
                        Intent intent = new Intent(ExperienceDetailsActivity.this, OtherPersonalActivity.class);
                        intent.putExtra("id_key", "" + parentData.getMember().getId());
                        // post_id goes as a String here but as an int in intent2Sub below, so the
                        // two target screens read it with different types.
                        intent.putExtra("post_id", "" + postId);
                        intent.putExtra("showtpe_key", "post");
                        startActivity(intent);
                        break;
                    case R.id.tv_item_comments_all:
                        if (parentData == null)
                            return;
                        Intent intent2Sub = new Intent(ExperienceDetailsActivity.this, CommontsListDialogActivity.class);
                        intent2Sub.putExtra("post_id", postId);
                        intent2Sub.putExtra("postparent_id", parentData.getId());
                        // The parent comment is passed as its toString text.
                        intent2Sub.putExtra("post_comments_bean", parentData.toString());
                        startActivity(intent2Sub);
                        break;
                    case R.id.cl_comments_sub_replay_root://子评论布局
                    case R.id.fl_comments_root://根布局
                        if (parentData != null && parentData.getMember() != null && userInfo != null && parentData.getMember().getId() == userInfo.getId()) {
                            ToastUtils.showToastIfNotEmpty("自己不需要回复自己");
                            return;
                        }
                        // A tap on a sub-comment row also replies to parentData, since
                        // parentData's id is the parent id that replay submits.
                        replay(parentData);
                        break;
                }
            }
        });
        rvCommentList.setAdapter(commentsListAdapter);
    }

    /**
     * Opens the reply dialog; its confirm button submits the trimmed text as a reply whose parent
     * id is this comment's id, and dismissing the dialog hides the keyboard using the comment
     * box's window token.
     */
    private void replay(final CommentsListBean parentData) {
        if (parentData == null)
            return;
        commentReply = DialogUtils.showCommentReplyDialog(ExperienceDetailsActivity.this, inputMethodManager, new CommentReplyListener() {
            @Override
            public void onBottonYesClick(EditText editText, boolean isAnswer) {
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    ToastUtils.showToastIfNotEmpty("" + getResources().getString(R.string.submit_Empty));
                    return;
                }
                submitCommentData(editText, parentData.getId() + "", editText.getText().toString().trim(), true);
            }
        });
        commentReply.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                inputMethodManager.hideSoftInputFromWindow(etTribeComment.getWindowToken(), 0);
            }
        });
    }

    /**
     * Loads the post and the first comments together; the two requests have separate callbacks and
     * may return in either order.
     */
    @Override
    protected void initData() {
        page = 1;
        getdata();
        getCommentsList(false, only_host);
    }

    /**
     * The click body is not called here directly: the activity, view and join point go into the
     * closure state in this index order, which ExperienceDetailsActivity$AjcClosure1.run unpacks,
     * and AspectDispatcher.aroundClick receives the linked closure; any Throwable is rethrown
     * unchanged through rethrow$.
     */
    @OnClick({R.id.eIv_experience_avatar, R.id.tv_experience_like, R.id.tv_experience_name, R.id.iv_postDetails_comments, R.id.iv_postDetails_likes, R.id.eiv_postDetails_picture})
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectDispatcher aspect = AspectDispatcher.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspect.aroundClick(new ExperienceDetailsActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Runs the click body for the closure; it is static, so every field is read through the
     * activity parameter.
     */
    static final void onViewClicked_aroundBody0(ExperienceDetailsActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.eIv_experience_avatar:
            case R.id.tv_experience_name:
                // Does nothing until getdata has set memberId.
                if (TextUtils.isEmpty(activity.memberId))
                    return;
                Intent intent = new Intent(activity, OtherPersonalActivity.class);
                intent.putExtra("id_key", activity.memberId);
                intent.putExtra("post_id", "" + activity.postId);
                intent.putExtra("showtpe_key", "post");
                activity.startActivity(intent);
                return;
            case R.id.tv_experience_like:
                // Compares ids as strings: with memberId "42" and a user id of 42, "" + 42 gives
                // "42", the check matches and no request is sent.
                if (activity.userInfo != null && TextUtils.equals(activity.memberId, "" + activity.userInfo.getId())) {
                    ToastUtils.showToastIfNotEmpty("自己不能关注自己");
                    return;
                }
                // The button flips before the request: a selected 已关注 button becomes 关注 and
                // likeAndCancal(false) is sent, while an unselected one becomes 已关注 and
                // likeAndCancal(true) is sent.
                if (activity.tvExperienceLike.isSelected()) {
                    activity.tvExperienceLike.setBackgroundResource(R.drawable.bg_round_orange_25);
                    activity.tvExperienceLike.setText("关注");
                    activity.tvExperienceLike.setSelected(false);
                } else {
                    activity.tvExperienceLike.setBackgroundResource(R.drawable.bg_round_gray_25);
                    activity.tvExperienceLike.setText("已关注");
                    activity.tvExperienceLike.setSelected(true);
                }
                activity.likeAndCancal(activity.tvExperienceLike.isSelected());
                return;
            case R.id.iv_postDetails_comments:
                // Scrolling is skipped while no comments have loaded.
                if (activity.scrollView == null || activity.rvCommentList == null || activity.commentsListBeans == null || activity.commentsListBeans.isEmpty())
                    return;
                activity.scrollView.scrollTo(0, activity.rvCommentList.getTop());
                return;
            case R.id.iv_postDetails_likes:
                // Same flip-first order as the follow button: the icon's new selected state is
                // what collectAndCancal sends.
                if (activity.ivCollect.isSelected()) {
                    activity.ivCollect.setImageResource(R.drawable.ic_collect_false);
                    activity.ivCollect.setSelected(false);
                } else {
                    activity.ivCollect.setImageResource(R.drawable.ic_collection_orange);
                    activity.ivCollect.setSelected(true);
                }
                activity.collectAndCancal(activity.ivCollect.isSelected());
                return;
            case R.id.eiv_postDetails_picture:
                // Opens the preview of the single image that setBannerData placed in
                // eivSingleImage.
                if (activity.posterBannerUtils != null)
                    activity.posterBannerUtils.preViewSingleImage();
                return;
        }
    }

    //获取帖子数据
    private void getdata() {
        // Fetches the post and fills the screen; no request is made for postId 0 or below,
        // including the -1 default.
        if (postId <= 0)
            return;
        RequestUtils.getPostDetailsData(ExperienceDetailsActivity.this, postId + "", new HttpCallback<PostDetailsBean>() {
            @Override
            public void onResponse(Call call, PostDetailsBean postDetailsBean, String msg) {
                if (postDetailsBean == null)
                    return;
                PostDetailsBean detailsBean = postDetailsBean.getData();
                if (detailsBean == null)
                    return;
                // Author name, avatar, banner, collect icon and follow button are set only when
                // the response has a member; title, content and attachments are set either way.
                if (detailsBean.getMember() != null) {
                    memberId = detailsBean.getMember().getId();
                    tvExperienceName.setText(detailsBean.getMember().getUsername());
                    if (detailsBean.getMember().getAvatar() != null) {
                        ImageLoader.getInstance().displayImage(ExperienceDetailsActivity.this, detailsBean.getMember().getAvatar(), eIvExperienceAvatar);
                    }
                    //设置banner数据
                    if (posterBannerUtils != null)
                        posterBannerUtils.setBannerData(autoTurnViewPager, indicator, eivSingleImage, mTvBannerNums, detailsBean.getImages());
                    //是否收藏
                    if (detailsBean.isIs_collect()) {
                        ivCollect.setImageResource(R.drawable.ic_collection_orange);
                        ivCollect.setSelected(true);
                    } else {
                        ivCollect.setImageResource(R.drawable.ic_collect_false);
                        ivCollect.setSelected(false);
                    }
                    //是否关注
                    if (userInfo != null && TextUtils.equals(memberId, "" + userInfo.getId())) {
                        tvExperienceLike.setVisibility(View.GONE);
                    } else if (TextUtils.equals("system", detailsBean.getMember().getType())) {
                        tvExperienceLike.setVisibility(View.VISIBLE);
                        if (detailsBean.getMember().isIs_subscribe()) {
                            tvExperienceLike.setText("已关注");
                            tvExperienceLike.setBackgroundResource(R.drawable.bg_round_gray_25);
                            tvExperienceLike.setSelected(true);
                        } else {
                            tvExperienceLike.setText("关注");
                            tvExperienceLike.setBackgroundResource(R.drawable.bg_round_orange_25);
                            tvExperienceLike.setSelected(false);
                        }
                    } else {//普通用户不显示关注按钮
                        tvExperienceLike.setVisibility(View.GONE);
                    }
                }
                tvExperienceTitle.setText(detailsBean.getTitle());
                // Empty content leaves the web view showing what it had before, for example the
                // previous post after onNewIntent.
                if (!TextUtils.isEmpty(detailsBean.getContent()))
                    Webutils.webLoadData(webView, detailsBean.getContent());
                //相关文件
                if (detailsBean.getAttachments() != null && !detailsBean.getAttachments().isEmpty()) {
                    mRvFileList.setVisibility(View.VISIBLE);
                    if (fileListAdapter != null)
                        fileListAdapter.setListData(detailsBean.getAttachments(), false);//设置文件数据
                } else {
                    mRvFileList.setVisibility(View.GONE);
                }
                // Posted after every post response with data, with the list position from the
                // intent.
                EventBus.getDefault().post(new DetailsToListRefreshEvent(5, position));
            }

            @Override
            public void onFail(Call call, Exception e) {

            }
        });
    }

    //评论列表
    private void getCommentsList(final boolean isloadMore, boolean onlyHost) {
        // An empty cursor asks for the first comments; on load-more the last shown comment's
        // create_time is sent so the next batch follows it, for example the 20th comment's time
        // when 20 are shown.
        String timeOld = "";
        if (isloadMore && commentsListBeans != null && !commentsListBeans.isEmpty()) {
            timeOld = commentsListBeans.get(commentsListBeans.size() - 1).getCreate_time();
        }
        // onlyHost goes as the string "true" or as null.
        RequestUtils.getCommentsList(onlyHost ? "true" : null, postId + "", null, timeOld, "", new HttpCallback<CommentsListBean>() {
            @Override
            public void onResponse(Call call, CommentsListBean commentsListBean, String msg) {
                // Only a load-more ends the footer animation here; onRefresh ends the header
                // itself right after starting the requests.
                if (refreshLayout != null && isloadMore) {
                    refreshLayout.finishLoadMore();
                }
                if (commentsListBean == null || commentsListBean.getData() == null) {
                    // A load-more with no data undoes the increment from onLoadMore, for example
                    // page 3 back to 2; a fresh load with no data keeps the old list on screen.
                    if (isloadMore && page > 1) {
                        page--;
                    }
                    return;
                }
                if (commentsListBeans == null)
                    commentsListBeans = new ArrayList<>();
                // A fresh load replaces the list, so switching tabs or refreshing does not mix
                // results.
                if (!isloadMore) {
                    commentsListBeans.clear();
                }
                commentsListBeans.addAll(commentsListBean.getData());
                // The adapter is handed the same list object on every load.
                if (commentsListAdapter != null)
                    commentsListAdapter.setDataListNotifiyAll(commentsListBeans);
            }

            @Override
            public void onFail(Call call, Exception e) {
                if (refreshLayout != null && isloadMore) {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    //关注或取消关注
    private void likeAndCancal(final boolean isLike) {
        if (memberId == null)
            return;
        // isLike is the state the button already shows; success posts a type_likeList refresh
        // event.
        RequestUtils.likeAndCancal("post", postId + "", isLike, memberId, new HttpCallback<BaseRespBean>() {
            @Override
            public void onResponse(Call call, BaseRespBean baseRespBean, String msg) {
                if (isLike)
                    ToastUtils.showToastIfNotEmpty("关注成功");
                else
                    ToastUtils.showToastIfNotEmpty("取消关注");
                EventBus.getDefault().post(new ListDataRefreshEvent("type_likeList"));//通知关注列表刷新
            }

            @Override
            public void onFail(Call call, Exception e) {
                // The request did not go through, so the button goes back to its previous state.
                if (tvExperienceLike == null)
                    return;
                if (isLike) {
                    tvExperienceLike.setBackgroundResource(R.drawable.bg_round_orange_25);
                    tvExperienceLike.setText("关注");
                    tvExperienceLike.setSelected(false);
                } else {
                    tvExperienceLike.setBackgroundResource(R.drawable.bg_round_gray_25);
                    tvExperienceLike.setText("已关注");
                    tvExperienceLike.setSelected(true);
                }
            }
        });
    }

    //收藏或取消收藏
    private void collectAndCancal(final boolean collect) {
        // collect is the state the icon already shows; success posts a type_collectslist refresh
        // event and failure flips the icon back.
        RequestUtils.collectAndCancal(collect, "" + postId, new HttpCallback<BaseRespBean>() {
            @Override
            public void onResponse(Call call, BaseRespBean commentsListBean, String msg) {
                if (collect)
                    ToastUtils.showToastIfNotEmpty("收藏成功");
                else
                    ToastUtils.showToastIfNotEmpty("取消收藏");
                EventBus.getDefault().post(new ListDataRefreshEvent("type_collectslist"));//通知收藏列表刷新
            }

            @Override
            public void onFail(Call call, Exception e) {
                // The request did not go through, so the icon goes back to its previous state.
                if (ivCollect == null)
                    return;
                if (collect) {
                    ivCollect.setImageResource(R.drawable.ic_collect_false);
                    ivCollect.setSelected(false);
                } else {
                    ivCollect.setImageResource(R.drawable.ic_collection_orange);
                    ivCollect.setSelected(true);
                }
            }
        });
    }

    //提交评论或回复
    private void submitCommentData(final EditText editText, String parentId, final String content, final boolean isAnswer) {
        // A null parentId posts a top-level comment, and a non-null one posts a reply to that
        // comment.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToastIfNotEmpty("请填写要评论的内容");
            return;
        }
        DialogUtils.showLoading(ExperienceDetailsActivity.this, "数据提交中");
        RequestUtils.submitCommentData(postId + "", parentId, content, new HttpCallback<BaseRespBean>() {
            @Override
            public void onResponse(Call call, BaseRespBean commentsListBean, String msg) {
                // On success the keyboard for the given field is hidden, the field is cleared and,
                // for replies, the open reply dialog is closed; the comment list is not reloaded.
                ToastUtils.showToastIfNotEmpty("评论提交成功，正在等待审核");
                if (inputMethodManager != null)
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                editText.setText("");
                if (isAnswer && commentReply != null && commentReply.isShowing()) {
                    commentReply.dismiss();
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
                // On failure the typed text stays in the field for another try.
                ToastUtils.showToastIfNotEmpty("评论提交失败，请稍后重试");
            }
        });
    }

    @Override
    public void onItemViewClick(View view, int position, PostDetailsBean.AttachmentsBean bean) {
        if (view.getId() == R.id.tv_file_download) {
            if (!NetworkStatusUtils.isNetworkAvailable(this)) {
                return;
            }
            if (TextUtils.isEmpty(bean.getUrl()))
                return;
            Intent intent = new Intent();
            AppLog.debug(TAG, "onItemViewClick=" + ApiUrls.API_BASE_URL + bean.getUrl());
            intent.setClass(this, FilePreViewWebViewActivity.class);
            intent.putExtra("fileUrl", ApiUrls.API_BASE_URL + bean.getUrl());
            intent.putExtra("fileId", bean.getId());
            startActivity(intent);
        }
    }

    /**
     * page goes up before the request and back down in getCommentsList when the response has no
     * data.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getCommentsList(true, only_host);
    }

    /**
     * Reloads the post and the first comments; finishRefresh is called at once, so the header
     * closes before the responses arrive.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getdata();
        getCommentsList(false, only_host);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Stops the banner's auto-turning after super.finish.
     */
    @Override
    public void finish() {
        super.finish();
        if (posterBannerUtils != null)
            posterBannerUtils.stopBanner();
    }

    /**
     * Throws any Throwable without declaring it: the unchecked cast to the type parameter lets
     * onViewClicked pass checked exceptions from the closure on unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
