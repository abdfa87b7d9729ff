/*
 * Shows one post (author, title, text in a WebView, image banner, file attachments and a paged
 * comment list) and lets the user follow the author, collect the post, comment, reply and share.
 * initView wires the widgets and reads the post id and list position from the intent. initData,
 * onRefresh, onNewIntent and the tab callback then call getPostDetailsData and getCommentsList,
 * whose server callbacks fill the views. Follow and collect change the UI first, and the request's
 * onFail reverts it. Bound view clicks and the share button pass through
 * AspectDispatcher.aroundClick.
 */
package com.pelrerel.educationsapp.home.activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import aspect.AspectDispatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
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
import com.pelrerel.educationsapp.common.config.WebConfig;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.common.utils.ShareUtils;
import com.pelrerel.educationsapp.common.utils.Webutils;
import com.pelrerel.educationsapp.common.weiget.LinearLayoutDivider;
import com.pelrerel.educationsapp.common.weiget.refreshlayout.MaterialHeader;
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
import com.pelrerel.educationsapp.user.events.DetailsToListRefreshEvent;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import app.config.ApiUrls;

import app.util.AppLog;
import app.util.DialogUtils;
import app.util.DensityUtils;
import app.util.NetworkStatusUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils;

import user.UserManager;

import listener.CommentReplyListener;
import listener.ItemViewClickListener;
import listener.OnPostItemViewClickListener;

import http.HttpCallback;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/*
 *
 * <p>功能描述：帖子详情界面</p>
 */
public class PostDetailsActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * Join-point descriptor for onViewClicked, built once in the static initializer and reused for
     * every click, so each click only has to create its own JoinPoint from it.
     */
    private static JoinPoint.StaticPart viewClickStaticPart;
    @BindView(R.id.appTitleBar)
    EaseTitleBar appTitleBar;
    @BindView(R.id.autoTurnViewPager)
    AutoTurnViewPager autoTurnViewPager;
    @BindView(R.id.ip_banner_indicator)
    DefaultPageIndicator ipBannerIndicator;
    @BindView(R.id.eiv_postDetails_picture)
    EaseImageView eivSinglePicture;
    @BindView(R.id.pb_experience_progressbar)
    ProgressBar mProgress;
    @BindView(R.id.wv_postDetails_webContnet)
    WebView webContent;
    @BindView(R.id.tv_postDetails_title)
    TextView tvPostDetailsTitle;
    @BindView(R.id.tv_postDetails_name)
    TextView tvPostDetailsName;
    @BindView(R.id.tv_postDetails_time)
    TextView tvPostDetailsTime;
    @BindView(R.id.tv_postDetails_like)
    TextView tvLike;
    @BindView(R.id.tv_postDetails_numbs)
    TextView tvBannerNumbs;
    @BindView(R.id.eIv_postDetails_avatar)
    EaseImageView eIvPostDetailsAvatar;
    @BindView(R.id.tv_postDetails_content)
    TextView tvPostDetailsContent;
    @BindView(R.id.tv_postDetails_tab1)
    TextView tvPostDetailsTab1;
    @BindView(R.id.tv_postDetails_tab2)
    TextView tvPostDetailsTab2;
    @BindView(R.id.iv_postDetails_comments)
    ImageView ivPostDetailsComments;
    @BindView(R.id.iv_postDetails_likes)
    ImageView ivCollect;
    @BindView(R.id.iv_postDetails_more)
    ImageView ivPostDetailsMore;
    @BindView(R.id.tl_postDetails_tabs)
    TabLayout mTabLayoutComment;
    @BindView(R.id.rv_postDetails_commentList)
    RecyclerView rvCommentList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView_root)
    NestedScrollView mScrollView;
    @BindView(R.id.et_tribe_comment)
    EditText etTribeComment;
    @BindView(R.id.v_postDetails_line)
    View mUniversityLine;
    @BindView(R.id.rv_experience_files)
    RecyclerView mRvFileList;
    /**
     * Comment page counter: onLoadMore increments it and getCommentsList steps it back when a
     * load-more fails or returns nothing. It is never sent with the request, which pages by the
     * last loaded comment's create time instead.
     */
    private int page = 1;
    private PosterBannerUtils posterBannerUtils;
    /**
     * Comments shown in rvCommentList. It is created on the first non-empty response, cleared on
     * each full reload and appended to on load-more. Its last item supplies the load-more cursor.
     */
    private List<CommentsListBean> commentsListBeans;
    private CommentsAndSubListAdapter commentsListAdapter;
    private PostFileListAdapter fileListAdapter;
    private UserInfo.University1Bean university1;
    private UserInfo userInfo;
    private InputMethodManager inputMethodManager;
    /**
     * Reply dialog from the latest replay call; submitCommentData dismisses it after a reply is
     * accepted.
     */
    private Dialog commentReply;
    private List<LocalMedia> medias;
    private String currentTabId;
    /**
     * Author id as a string, taken from the details response. It stays null until then, so author
     * clicks return early and likeAndCancal sends nothing.
     */
    private String memberId;
    /**
     * True while the second comment tab is selected; refresh and load-more pass it on so the
     * filter survives paging.
     */
    private boolean only_host = false;
    /**
     * Both come from the intent. A postId of -1 (the default) makes getPostDetailsData skip its
     * request, and position is only echoed back in DetailsToListRefreshEvent.
     */
    private int postId, position;
    private String postType;

    static {
        initStaticParts();
    }

    /**
     * 初始化点击切面的连接点信息
     */
    private static void initStaticParts() {
        // Describes onViewClicked(View view) as a method-execution join point; aspects see this
        // descriptor through the JoinPoint created per click in onViewClicked.
        Factory factory = new Factory("PostDetailsActivity.java", PostDetailsActivity.class);
        viewClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.pelrerel.educationsapp.home.activitys.PostDetailsActivity",
                        "android.view.View", "view", "", "void"), 386);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the extras so a reused instance can show another post. The reload runs 300 ms
        // later, resets page, and fetches comments unfiltered (only author false) whatever tab is
        // selected.
        if (intent != null) {
            postId = intent.getIntExtra("post_id", -1);
            postType = intent.getStringExtra("post_Type");
            position = intent.getIntExtra("POST_POSITION", -3);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    page=1;
                    getPostDetailsData();
                    getCommentsList(false, false);
                }
            }, 300);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_details;
    }
    @Override
    protected void initView() {
        // Left side finishes the activity; the right share icon calls share through
        // ShareClickListener.
        appTitleBar.setLeftLayoutFinishOnClick(this);
        appTitleBar.setRightImageResource(R.drawable.ic_share_black);
        appTitleBar.setRightLayoutClickListener(new ShareClickListener(this));
        // A missing post_id gives -1, which getPostDetailsData treats as no post; a missing
        // POST_POSITION gives -3.
        postId = getIntent().getIntExtra("post_id", -1);
        postType = getIntent().getStringExtra("post_Type");
        position = getIntent().getIntExtra("POST_POSITION", -3);
        userInfo = UserManager.getInstance().getUserInfo();
        // Tab1 shows the user's first university name only when both the user info and that
        // university exist; otherwise it keeps its layout text.
        if (userInfo != null) {
            university1 = userInfo.getUniversity1();
            if (university1 != null) {
                tvPostDetailsTab1.setText(university1.getName());
            }
        }
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // More comments load only when the user pulls up, not automatically on reaching the list
        // end.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        rvCommentList.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list moves with mScrollView instead of scrolling on its
        // own, which is what the comments button relies on when it scrolls mScrollView to the list
        // top.
        rvCommentList.setNestedScrollingEnabled(false);
        rvCommentList.addItemDecoration(new LinearLayoutDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.orange_alight)));
        commentsListAdapter = new CommentsAndSubListAdapter(this);
        commentsListAdapter.setShowAll(true);
        commentsListAdapter.setShowStatu(false);
        commentsListAdapter.setOnItemViewClickListener(new OnPostItemViewClickListener<CommentsListBean, CommentsListBean>() {
            @Override
            public void onItemViewClick(boolean isSubAdapter, View view, int position, CommentsListBean parentBean, int subFinalPosition, CommentsListBean subBean) {
                // Clicks on the reply area and on any view id not listed here open the reply
                // dialog for the parent comment.
                switch (view.getId()) {
                    case R.id.cl_comments_sub_replay_root:
                        replay(parentBean);
                        break;
                    case R.id.eiv_itemMsg_avatar:
                    case R.id.tv_itemMsg_name://个人头像
                        // A comment without a member or with a member id of 0 or less ignores the
                        // profile click; ids are passed on as strings.
                        if (parentBean.getMember() == null || parentBean.getMember().getId() <= 0) {
                            return;
                        }
                        Intent intent = new Intent(PostDetailsActivity.this, OtherPersonalActivity.class);
                        intent.putExtra("id_key", "" + parentBean.getMember().getId());
                        intent.putExtra("post_id", "" + postId);
                        intent.putExtra("showtpe_key", "post");
                        startActivity(intent);
                        break;
                    case R.id.tv_item_comments_all://查看所有
                        // Passes post_id as an int here, whereas OtherPersonalActivity receives it
                        // as a string.
                        Intent intents = new Intent(PostDetailsActivity.this, CommontsListDialogActivity.class);
                        intents.putExtra("post_id", postId);
                        intents.putExtra("postparent_id", parentBean.getId());
                        startActivity(intents);
                        break;
                    default:
                        replay(parentBean);
                        break;
                }
            }
        });
        rvCommentList.setAdapter(commentsListAdapter);
        //初始化控件高宽
        ViewGroup.LayoutParams layoutParams = autoTurnViewPager.getLayoutParams();
        // Square banner that is 60 dp narrower than the screen. For example, a 1080 px screen at
        // density 3 gives 1080 − 180 = 900, so the banner is 900×900 px.
        layoutParams.width = ScreenUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 60);
        layoutParams.height = layoutParams.width;
        autoTurnViewPager.setLayoutParams(layoutParams);
        posterBannerUtils = new PosterBannerUtils(this);
        WebConfig.iniWebView1(webContent, mProgress);
        //屏蔽webView长按复制
        webContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        fileListAdapter = new PostFileListAdapter(this, R.layout.item_filelis);
        fileListAdapter.setOnItemViewClickListener(new ItemViewClickListener<PostDetailsBean.AttachmentsBean>() {
            @Override
            public void onItemViewClick(View view, int position, PostDetailsBean.AttachmentsBean bean) {
                switch (view.getId()) {
                    case R.id.tv_file_download://下载
                        // Without a network the click returns silently. Attachment urls are
                        // relative, so they are prefixed with API_BASE_URL, and an empty url is
                        // ignored.
                        if(!NetworkStatusUtils.isNetworkConnected(PostDetailsActivity.this))return;
                        if (!TextUtils.isEmpty(bean.getUrl())) {
                            Intent intent = new Intent();
                            AppLog.debug(TAG,"onItemViewClick="+ApiUrls.API_BASE_URL+bean.getUrl());
                            intent.setClass(PostDetailsActivity.this, FilePreViewWebViewActivity.class);
                            intent.putExtra("fileUrl", ApiUrls.API_BASE_URL+bean.getUrl());
                            intent.putExtra("fileId", bean.getId());
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
        // Attachments are laid out three per row.
        mRvFileList.setLayoutManager(new GridLayoutManager(this,3));
        mRvFileList.setAdapter(fileListAdapter);
        final List<CommentsTabBean> commentsTablayoutList = new ArrayList<>();
        CommentsTabLayoutUtils commentsTabLayoutUtils = new CommentsTabLayoutUtils(this);
        // Tab ids are "0" and "1"; the tab at position 1 turns on the author-only filter.
        commentsTablayoutList.add(new CommentsTabBean("全部回复", "0"));
        commentsTablayoutList.add(new CommentsTabBean("只看楼主", "1"));
        commentsTabLayoutUtils.initView(mTabLayoutComment, commentsTablayoutList, new OnTablayoutSelectCallback() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The bounds check ignores any tab outside the two-entry list. Each valid
                // selection does a full reload, replacing the list with the first results for that
                // filter.
                if (commentsTablayoutList != null && !commentsTablayoutList.isEmpty() && tab != null && tab.getPosition() >= 0 && tab.getPosition() < commentsTablayoutList.size()) {
                    currentTabId = commentsTablayoutList.get(tab.getPosition()).getId();
                    only_host = tab.getPosition() == 1 ? true : false;
                    getCommentsList(false, only_host);
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
        inputMethodManager = ((InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE));
        // Turning off horizontal scrolling lets long input wrap onto more lines.
        etTribeComment.setHorizontallyScrolling(false);
        //监听发送按钮
        etTribeComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only action id 4 submits. Blank text shows a toast and returns false, and every
                // other path returns true. The text goes out untrimmed with no parent id, so it
                // posts as a top-level comment.
                if (actionId == 4) {
                    if (TextUtils.isEmpty(etTribeComment.getText().toString().trim())) {
                        ToastUtils.showToastIfNotEmpty("" + getResources().getString(R.string.submit_Empty));
                        return false;
                    }
                    //提交该评论
                    submitCommentData(etTribeComment, null, etTribeComment.getText().toString(), false);
                }
                return true;
            }
        });

    }
    @Override
    protected void initData() {
        // First load: post details plus the unfiltered first comment page.
        page = 1;
        getPostDetailsData();
        getCommentsList(false, false);
    }
    /**
     * Static body of the click handler that receives the activity explicitly; it runs when the
     * click is dispatched through onViewClicked.
     */
    static final void onViewClickedBody(PostDetailsActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.tv_postDetails_name://个人信息
            case R.id.eIv_postDetails_avatar://个人头像
                // memberId is empty until the details load, so profile clicks before then do
                // nothing.
                if (TextUtils.isEmpty(activity.memberId)) {
                    return;
                }
                Intent intent = new Intent(activity, OtherPersonalActivity.class);
                intent.putExtra("id_key", "" + activity.memberId);
                intent.putExtra("post_id", "" + activity.postId);
                intent.putExtra("showtpe_key", "post");
                activity.startActivity(intent);
                break;
            case R.id.iv_postDetails_comments://评论
                // Scrolls only once at least one comment has loaded.
                if (activity.mScrollView != null && activity.rvCommentList != null && activity.commentsListBeans != null && !activity.commentsListBeans.isEmpty()) {
                    activity.mScrollView.scrollTo(0, activity.rvCommentList.getTop());
                }
                break;
            case R.id.iv_postDetails_likes://收藏
                // Toggles the icon and selected state before the request, then sends the new
                // state; collectAndCancal's onFail restores the old one.
                if (activity.ivCollect.isSelected()) {
                    activity.ivCollect.setImageResource(R.drawable.ic_collect_false);
                    activity.ivCollect.setSelected(false);
                } else {
                    activity.ivCollect.setImageResource(R.drawable.ic_collection_orange);
                    activity.ivCollect.setSelected(true);
                }
                activity.collectAndCancal(activity.ivCollect.isSelected());
                break;
            case R.id.eiv_postDetails_picture://多图预览
                if (activity.posterBannerUtils != null)
                    activity.posterBannerUtils.preViewSingleImage();
                break;
            case R.id.tv_postDetails_like://关注
                // Compares the author id string with the user id as text; for example, author "42"
                // and user id 42 match, so the toast shows and nothing is sent.
                if (activity.userInfo != null && TextUtils.equals(activity.memberId, "" + activity.userInfo.getId())) {//对自己的不能关注
                    ToastUtils.showToastIfNotEmpty("自己不能关注自己");
                    return;
                }
                // Changes the follow button before the request; likeAndCancal's onFail reverts it.
                if (activity.tvLike.isSelected()) {//取消关注
                    activity.tvLike.setBackgroundResource(R.drawable.bg_round_orange_25);
                    activity.tvLike.setText("关注");
                    activity.tvLike.setSelected(false);
                } else {
                    activity.tvLike.setBackgroundResource(R.drawable.bg_round_gray_25);
                    activity.tvLike.setText("已关注");
                    activity.tvLike.setSelected(true);
                }
                activity.likeAndCancal(activity.tvLike.isSelected());
                break;
        }
    }
    /**
     * Does not handle the click itself: it packs {this, view, joinPoint} into a ViewClickClosure
     * and passes it to AspectDispatcher.aroundClick. Any Throwable is rethrown unchanged through
     * rethrow, so checked exceptions also escape without a throws clause.
     */
    @OnClick({2131296426, 2131297164, 2131296663, 2131297163, 2131297166, 2131297167, 2131296661, 2131296662, 2131296448})
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(viewClickStaticPart, this, this, view);
            AspectDispatcher dispatcher = AspectDispatcher.aspectOf();
            Object[] state = {this, view, joinPoint};
            dispatcher.aroundClick(new ViewClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    /**
     * 请求帖子基本信息
     */
    private void getPostDetailsData() {
        // With a missing or invalid post id, no request is sent.
        if (postId <= 0) return;
        RequestUtils.getPostDetailsData(PostDetailsActivity.this, "" + postId, new HttpCallback<PostDetailsBean>() {
            @Override
            public void onResponse(Call call, PostDetailsBean response, String msg) {
                // Everything on the screen comes from the inner bean (response.getData()).
                if (response != null && response.getData() != null) {
                    final PostDetailsBean bean = response.getData();
                    if (null == bean) return;
                    TextUtils.equals("", bean.getType());
                    //帖子作者信息
                    if (bean.getMember() != null) {
                        // memberId is set before the comparisons below. The follow button is
                        // hidden for the viewer's own posts and for authors whose type is not
                        // "system"; for system authors it shows the state from is_subscribe.
                        memberId = bean.getMember().getId();
                        tvPostDetailsName.setText(bean.getMember().getUsername());
                        ImageLoader.getInstance().loadImage(PostDetailsActivity.this, bean.getMember().getAvatar(), eIvPostDetailsAvatar);
                        if (userInfo != null && TextUtils.equals(memberId, "" + userInfo.getId())) {
                            tvLike.setVisibility(View.GONE);
                        } else if (TextUtils.equals("system", bean.getMember().getType())) {
                            tvLike.setVisibility(View.VISIBLE);
                            if (bean.getMember().isIs_subscribe()) {//已关注,作者是系统用户
                                tvLike.setText("已关注");
                                tvLike.setBackgroundResource(R.drawable.bg_round_gray_25);
                                tvLike.setSelected(true);
                            } else {//未关注
                                tvLike.setText("关注");
                                tvLike.setBackgroundResource(R.drawable.bg_round_orange_25);
                                tvLike.setSelected(false);
                            }
                        } else {
                            tvLike.setVisibility(View.GONE);
                        }
                    }
                    //帖子内容信息
                    tvPostDetailsTitle.setText(bean.getTitle());
                    // The content is set as plain text here and, when non-empty, also rendered in
                    // the WebView below.
                    tvPostDetailsContent.setText(bean.getContent());
                    tvPostDetailsTime.setText(bean.getCreate_at());
                    // Tab2 is overwritten only when a college name is present; otherwise it keeps
                    // its earlier text.
                    if (bean.getCollege_name() != null)
                        tvPostDetailsTab2.setText(bean.getCollege_name());
                    // Sets the collected state from the server; this is the state
                    // onViewClickedBody later toggles.
                    if (bean.isIs_collect()) {//已收藏
                        ivCollect.setImageResource(R.drawable.ic_collection_orange);
                        ivCollect.setSelected(true);
                    } else {//未收藏
                        ivCollect.setImageResource(R.drawable.ic_collect_false);
                        ivCollect.setSelected(false);
                    }
                    if (!TextUtils.isEmpty(bean.getContent())) {
                        Webutils.webLoadData(webContent, bean.getContent());
                    }
                    if (posterBannerUtils != null) {
                        posterBannerUtils.setBannerData(autoTurnViewPager, ipBannerIndicator, eivSinglePicture, tvBannerNumbs, bean.getImages());
                    }
                    //附件处理
                    if(bean.getAttachments()!=null&&!bean.getAttachments().isEmpty()){
                        // The attachment grid is visible only when the post has at least one
                        // attachment.
                        mRvFileList.setVisibility(View.VISIBLE);
                        if(fileListAdapter!=null)
                            fileListAdapter.setListData(bean.getAttachments(),false);
                    }else{
                        mRvFileList.setVisibility(View.GONE);
                    }
                    //发送Eventbus,去更新列表
                    EventBus.getDefault().post(new DetailsToListRefreshEvent(5, position));
                }
            }
            // On failure the screen stays as it was, and no DetailsToListRefreshEvent is posted;
            // that event is sent only after a successful response.
            @Override
            public void onFail(Call call, Exception e) {
            }
        });
    }
    private void replay(final CommentsListBean parentBean) {
        // The dialog submits trimmed text with the parent comment id and isAns true, so a
        // successful reply also closes the dialog.
        commentReply = DialogUtils.showCommentReplyDialog(this, inputMethodManager, new CommentReplyListener() {
            @Override
            public void onBottonYesClick(final EditText currentEt, boolean isAns) {
                if (TextUtils.isEmpty(currentEt.getText().toString().trim())) {
                    ToastUtils.showToastIfNotEmpty("" + getResources().getString(R.string.submit_Empty));
                    return;
                }
                submitCommentData(currentEt, "" + parentBean.getId(), currentEt.getText().toString().trim(), true);
            }
        });
        // Whenever the reply dialog closes, for any reason, the soft keyboard is hidden.
        commentReply.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //关闭CommentReplayDialog收回键盘
                inputMethodManager.hideSoftInputFromWindow(etTribeComment.getWindowToken(), 0);
            }
        });

    }
    /**
     * 关注与取消关注帖子作者
     */
    private void likeAndCancal(final boolean isLike) {
        // Before the details load, memberId is null and no request is sent.
        if (memberId == null) return;
        RequestUtils.likeAndCancal("post", "" + postId, isLike, memberId, new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean response, String msg) {
                if (isLike) {
                    ToastUtils.showToastIfNotEmpty("关注成功");
                } else {
                    ToastUtils.showToastIfNotEmpty("取消关注");
                }
                //刷新我的累计关注
                EventBus.getDefault().post(new ListDataRefreshEvent("type_likeList"));
            }
            @Override
            public void onFail(Call call, Exception e) {
                // Restores the opposite state. A failed follow (isLike true) goes back to orange
                // "关注" and unselected; a failed unfollow goes back to gray "已关注" and selected.
                tvLike.setBackgroundResource(isLike ? R.drawable.bg_round_orange_25 : R.drawable.bg_round_gray_25);
                tvLike.setText(isLike ? "关注" : "已关注");
                tvLike.setSelected(!isLike);
                ToastUtils.showToastIfNotEmpty("操作失败");
            }
        });
    }
    /**
     * 收藏与取消收藏帖子
     */
    private void collectAndCancal(final boolean isCollect) {
        RequestUtils.collectAndCancal(isCollect, "" + postId, new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean response, String msg) {
                if (isCollect) {
                    ToastUtils.showToastIfNotEmpty("收藏成功");
                } else {
                    ToastUtils.showToastIfNotEmpty("已取消收藏");
                }
                //刷新我的累计收藏
                EventBus.getDefault().post(new ListDataRefreshEvent("type_collectslist"));
            }
            @Override
            public void onFail(Call call, Exception e) {
                // Restores the icon and state that were in place before the toggle.
                ivCollect.setImageResource(isCollect ? R.drawable.ic_collect_false : R.drawable.ic_collection_orange);
                ivCollect.setSelected(!isCollect);
                ToastUtils.showToastIfNotEmpty("操作失败");
            }
        });
    }
    /**
     * 请求评论消息
     */
    private void getCommentsList(final boolean isloadMore, boolean isonlyAuth) {
        // Load-more cursor: if the loaded comments end with one created at time T, the next
        // request asks from T. A full reload sends no cursor.
        String postDate = "";
        if (isloadMore && commentsListBeans != null && !commentsListBeans.isEmpty()) {
            postDate = commentsListBeans.get(commentsListBeans.size() - 1).getCreate_time();//加载更多起始位置
        }
        // The only-author filter is sent as "true" or null; the page number is not part of the
        // request.
        RequestUtils.getCommentsList(isonlyAuth ? "true" : null, "" + postId, null, postDate, "", new HttpCallback<CommentsListBean>() {
            @Override
            public void onResponse(Call call, CommentsListBean response, String msg) {
                // Only load-more touches the footer; full reloads leave it alone.
                if (refreshLayout != null && isloadMore) {
                    refreshLayout.finishLoadMore();
                }
                // A null or empty result clears the list on a full reload. On load-more it leaves
                // the list untouched and steps page back.
                if (response != null && response.getData() != null && !response.getData().isEmpty()) {
                    // The list is created lazily on the first non-empty response.
                    if (commentsListBeans == null)
                        commentsListBeans = new ArrayList<>();
                    if (!isloadMore) {
                        commentsListBeans.clear();
                    }
                    commentsListBeans.addAll(response.getData());
                    if (commentsListAdapter != null)
                        commentsListAdapter.setDataListNotifiyAll(commentsListBeans);
                } else if (!isloadMore) {
                    if (commentsListBeans != null) {
                        commentsListBeans.clear();
                        if (commentsListAdapter != null)
                            commentsListAdapter.setDataListNotifiyAll(commentsListBeans);
                    }
                } else if (page > 1) {
                    page--;
                }
            }
            @Override
            public void onFail(Call call, Exception e) {
                // A failed full reload leaves the list unchanged; a failed load-more rolls back
                // page and closes the footer.
                if (refreshLayout != null && isloadMore) {
                    if (page > 1)
                        page--;
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }
    /**
     * 提交评论数据
     */
    private void submitCommentData(final EditText view, String parentId, String submitData, final boolean isAns) {
        // Empty text shows a toast and sends nothing.
        if (TextUtils.isEmpty(submitData)) {
            ToastUtils.showToastIfNotEmpty("请填写要评论的内容");
            return;
        }
        // A loading dialog is shown before the request starts.
        DialogUtils.showLoadingDialog(this, "数据提交中");
        RequestUtils.submitCommentData("" + postId, parentId, submitData, new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean response, String msg) {
                // On success the user is told the comment awaits review; the comment list is not
                // reloaded here.
                ToastUtils.showToastIfNotEmpty("评论提交成功，正在等待审核");
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                view.setText("");
                // Only replies close the dialog; the bottom input is just cleared.
                if (isAns && commentReply != null && commentReply.isShowing()) {
                    commentReply.dismiss();
                }
            }
            @Override
            public void onFail(Call call, Exception e) {
                // On failure the typed text is kept.
                ToastUtils.showToastIfNotEmpty("评论提交失败，请稍后重试");
            }
        });
    }
    /**
     * 分享帖子
     */
    final void share() {
        JSONObject shareParams = new JSONObject();
        try {
            // The share link is SHARE_HTML_URL plus the current user's id, not the post id.
            String webUrl = ApiUrls.SHARE_HTML_URL + UserManager.getInstance().getUserId();
            shareParams.put("title", getResources().getString(R.string.share_post_title));
            shareParams.put("desc", getResources().getString(R.string.share_post_desc));
            shareParams.put("imageUrl", "");
            shareParams.put("link", webUrl);
            shareParams.put("msgtype", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ShareUtils.showShareDialog(false, this, shareParams, new ItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position, Object dataItem) {
                // Callbacks that carry a view do nothing. A callback with a null view and position
                // 2 reports the share to the server.
                if (view!= null) {
                    switch (view.getId()) {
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
    /**
     * 提交帖子分享成功后的回调
     */
    private void shareSumCallBack() {
        // Both the response and a failure are ignored.
        RequestUtils.sharePostCallBack("" + postId, new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean response, String msg) {
            }
            @Override
            public void onFail(Call call, Exception e) {
            }
        });
    }
    @Override
    public void finish() {
        super.finish();
        // The banner is stopped right after super.finish().
        if (posterBannerUtils != null)
            posterBannerUtils.stopBanner();
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is incremented before the request; getCommentsList steps it back if nothing new
        // arrives.
        page++;
        getCommentsList(true, only_host);
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads the details and the first comment page with the current filter. finishRefresh is
        // called at once, without waiting for either response.
        page = 1;
        getPostDetailsData();
        getCommentsList(false, only_host);
        refreshLayout.finishRefresh();
    }

    /**
     * 不经声明地重新抛出切面调用中的异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at the call site, so any
        // Throwable is thrown without being declared. It never returns normally; the return type
        // only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
