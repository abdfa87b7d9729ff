/*
 * Shows the replies to one post comment inside a dialog anchored to the bottom of the screen, and
 * ends the activity whenever that dialog is dismissed. initView reads the post id, parent id,
 * floor index and the header comment's JSON from the intent. It then builds and shows the dialog
 * and wires the header, the pull-to-refresh list and the input box; initData triggers the first
 * load. Pull-down and pull-up both go through getCommentsList, which keeps page and listData in
 * step with the adapter. Tapping a row opens either a reply dialog or the member's profile, and
 * both the bottom input and the reply dialog post through submitCommentData. View clicks pass
 * through an AspectJ around-advice before they reach onClickAroundBody.
 */
package com.pelrerel.educationsapp.home.activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import aspect.AspectDispatcher;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.bean.BaseRespBean;
import com.pelrerel.commonlibs.bean.UserInfo;
import com.pelrerel.commonlibs.widget.EaseImageView;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.common.weiget.LinearLayoutDivider;
import com.pelrerel.educationsapp.home.adapters.CommentsListAdapter;
import com.pelrerel.educationsapp.home.otherbean.CommentsListBean;
import com.pelrerel.educationsapp.university.activitys.OtherPersonalActivity;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import listener.CommentReplyListener;
import listener.ItemViewClickListener;

import app.util.DialogUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils;

import imageloader.ImageLoader;

import user.UserManager;

import org.aspectj.runtime.reflect.Factory;

import http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;

/**
 * @desc : 帖子评论列表页面
 */
public class CommontsListDialogActivity extends BaseActivity implements View.OnClickListener,PullLoadMoreRecyclerView.PullLoadMoreListener,ItemViewClickListener<CommentsListBean> {

    /**
     * Static join point for the execution of onClick, built once in the static initializer.
     * Factory.makeJP reuses it on every click so the aspect dispatcher can wrap the handler.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    private TextView mTitle,mTitleNums;
    private PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private EditText etTribeComment;
    private Dialog commentReply;//评论回复窗口
    private Dialog commentsDialog;
    private CommentsListAdapter commentsListAdapter;
    /**
     * One-based page counter. onRefresh resets it to 1 and onLoadMore increments it. A failed or
     * empty load-more steps it back, but only while it is above 1.
     */
    private int page = 1;
    private String lastId;
    private InputMethodManager inputMethodManager;
    /**
     * -1 when the intent has no post_id; getCommentsList sends no request while it is zero or
     * below.
     */
    private int postId;//帖子id
    /**
     * -1 when absent. getCommentsList and the bottom input box send an empty string instead of any
     * value of zero or below.
     */
    private int parentPostId; // 父帖子id，不为空，本条评论会关联到作者发的某条评论
    /**
     * Passed as the isShowDeleted_at flag of getCommentsList, so while it is false that request
     * parameter is sent as null.
     */
    private boolean only_host =false;//true:只看楼主，false:全部
    /**
     * Mirrors the adapter's rows after each successful load. Its last item's create time is the
     * cursor for the next load-more.
     */
    private List<CommentsListBean> listData;
    /**
     * Zero-based floor index of the comment, or -1 when absent; the user sees index + 1.
     */
    private int commentsPosition;
    private UserInfo userInfo;

    /**
     * JSON of the comment whose replies are listed; it is parsed into listBean for the header.
     */
    private String commentsTopStr ;
    private CommentsListBean listBean;
    private TextView mName;
    private EaseImageView mAvatar;
    private TextView mLabel;
    private ImageView mback;
    private TextView mTime;
    private TextView mContent;

    static {
        initJoinPointStaticParts();
    }

    private static void initJoinPointStaticParts() {
        // The strings describe the public void onClick(View v) method below, so the dispatched
        // aspect sees that method's signature.
        Factory factory = new Factory("CommontsListDialogActivity.java", CommontsListDialogActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.home.activitys.CommontsListDialogActivity",
                        "android.view.View", "v", "", "void"), 183);
    }

    @Override
    protected void initView() {
        // Missing extras default to -1, and the later checks treat -1 as absent.
        postId = getIntent().getIntExtra("post_id",-1);
        parentPostId = getIntent().getIntExtra("postparent_id",-1);
        commentsPosition = getIntent().getIntExtra("POST_POSITION",-1);
        userInfo = UserManager.getInstance().getUserInfo();

        commentsTopStr = getIntent().getStringExtra("post_comments_bean");
        // A null or empty extra skips parsing, leaving listBean null and the header views at their
        // layout defaults.
        if(!TextUtils.isEmpty(commentsTopStr)){
            listBean = new Gson().fromJson(commentsTopStr, new TypeToken<CommentsListBean>(){}.getType());
        }


        listData=new ArrayList<CommentsListBean>();

        // The list UI lives in this Dialog rather than in the layout from getLayoutId, so it can
        // be sized and anchored at the bottom.
        final Dialog dialog = new Dialog(activity, R.style.common_dialog);
        commentsDialog = dialog;
        View view = getLayoutInflater().inflate(R.layout.activity_post_comments_list, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Clearing the decor padding lets the MATCH_PARENT width reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);

        int heights = ScreenUtils.getScreenHeight(this);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽高可设置具体大小(需要注意，如果宽高小于XML中根布局大小则无效)
        // The height is the screen height minus what dp2px returns for 120dp. With bottom gravity,
        // that strip stays uncovered at the top.
        lp.height = heights-ScreenUtils.dp2px(120f,activity);
        lp.gravity = Gravity.BOTTOM;//底部
        window.setAttributes(lp);

        //取消就关闭掉
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Any dismissal of this dialog ends the activity, including the one done by the
                // back icon.
                finish();
            }
        });
        dialog.show();

        // Order matters: the views must be found before initListView uses
        // mPullLoadMoreRecyclerView and etTribeComment.
        initfindViewById(view);
        initListView();
        initListener();
    }

    private void initfindViewById(View view){
        mTitle = view.findViewById(R.id.tv_comments_dialog_title);
        mTitleNums = view.findViewById(R.id.tv_comments_dialog_nums);
        mPullLoadMoreRecyclerView = view.findViewById(R.id.mPullLoadMoreRecyclerView);
        etTribeComment = view.findViewById(R.id.et_tribe_comment);

        mback = view.findViewById(R.id.iv_post_back);
        mAvatar = view.findViewById(R.id.eiv_itemMsg_avatar);
        mName = view.findViewById(R.id.tv_itemMsg_name);
        mLabel = view.findViewById(R.id.tv_itemMsg_label);
        mTime = view.findViewById(R.id.tv_itemMsg_time);
        mContent = view.findViewById(R.id.tv_itemMsg_content);

        mback.setOnClickListener(this);

        // A zero-based index of 0 gives the title for floor 1. A missing extra (-1) keeps the
        // layout's default title.
        if(commentsPosition>= 0){
            int pos = commentsPosition + 1;
            mTitle.setText(pos + "楼的回复");
        }

        if(listBean != null){
            if(listBean.getMember()!=null){
                mName.setText(listBean.getMember().getUsername());
                ImageLoader.getInstance().displayImage(this,listBean.getMember().getAvatar(),mAvatar);
            }
            mContent.setText(listBean.getContent());
            mTime.setText(listBean.getCreate_at());

            // The label is visible only when the header comment's is_host flag is set.
            if(listBean.isIs_host()){
                mLabel.setVisibility(View.VISIBLE);
            }else{
                mLabel.setVisibility(View.GONE);
            }
            // The count is shown only when total_comments is non-empty and parses above zero; for
            // example "12" becomes (12条).
            if(mTitleNums!=null && !TextUtils.isEmpty(listBean.getTotal_comments()) && Integer.parseInt(listBean.getTotal_comments())>0){
                mTitleNums.setText("(" + listBean.getTotal_comments() + "条)");
            }
        }
    }

    private void initListener(){

    }

    @Override
    protected int getLayoutId() {
        // This is the activity's content layout; the visible UI is the dialog built in initView.
        return R.layout.activity_commonts_list_dialog;
    }

    /**
     * Configures the list and the bottom input box, and must run after initfindViewById.
     */
    private void initListView() {

        ((SimpleItemAnimator) mPullLoadMoreRecyclerView.getRecyclerView().getItemAnimator())
                .setSupportsChangeAnimations(false);

        mPullLoadMoreRecyclerView.setLinearLayout();
        mPullLoadMoreRecyclerView.addItemDecoration(new LinearLayoutDivider(this, LinearLayout.VERTICAL, 1, getResources().getColor(R.color.line_gray_eb)));

        // Nested scrolling is turned off so the list scrolls by itself inside the dialog. The
        // method exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPullLoadMoreRecyclerView.setNestedScrollingEnabled(false);
        }
        mPullLoadMoreRecyclerView.setPullRefreshEnable(true);    //设置下拉刷新
        mPullLoadMoreRecyclerView.setPushRefreshEnable(true);    //启用上拉加载

        commentsListAdapter = new CommentsListAdapter(this);
        // Row clicks come back to this activity through onItemViewClick.
        commentsListAdapter.setOnItemViewClickListener(this);
        mPullLoadMoreRecyclerView.setAdapter(commentsListAdapter);
        // Pull-down lands in onRefresh and pull-up lands in onLoadMore.
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);

        inputMethodManager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        etTribeComment.setHorizontallyScrolling(false);//关闭水平滚动
        etTribeComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only this action id sends. Blank text shows a toast and returns false, and any
                // other id is consumed without sending.
                if (actionId == KeyEvent.KEYCODE_BACK) {
                    if(TextUtils.isEmpty(etTribeComment.getText().toString().trim())){
                        ToastUtils.showToastIfNotEmpty("" + getResources().getString(R.string.submit_Empty));
                        return false;
                    }
                    //发送请求
                    submitCommentData(etTribeComment,parentPostId<=0 ? "":(parentPostId+""),etTribeComment.getText().toString(), false);
                }
                return true;
            }
        });
    }

    @Override
    protected void initData() {

        // The first page loads through the same path as a pull-down refresh.
        onRefresh();


    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 with no time cursor, so the response replaces the whole list.
        page = 1;
        getCommentsList(false,only_host);
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request and rolled back on failure or empty data, so
        // repeated failed pulls do not run ahead.
        page++;
        getCommentsList(true,only_host);
    }

    /**
     * Loads one batch of replies for postId, paging by the create time of the last loaded row
     * rather than by the page number. isLoadMore decides whether the results append or replace.
     */
    private void getCommentsList(final boolean isLoadMore, boolean isShowDeleted_at) {
        // 加载评论
        if(postId<=0){
            // With no valid post, the pending load-more increment is undone and no request is
            // made.
            if(isLoadMore && page>1){
                page--;
            }
            return ;
        }
        String lastTime = "";
        if (isLoadMore) {
            if(listData!=null && !listData.isEmpty()){
                // The cursor is the last row's create_time; if the last shown reply was created at
                // time t, the request carries t.
                lastTime = listData.get(listData.size()-1).getCreate_time();
            }
        }
        // true becomes the string "true", while false is sent as null rather than "false".
        String showDeleted_at = isShowDeleted_at ? "true": null;
        RequestUtils.getCommentsList(showDeleted_at, postId + "",parentPostId<=0 ? "" : (parentPostId+""), lastTime, lastId + "", new HttpCallback<CommentsListBean>() {
            @Override
            public void onResponse(Call call, CommentsListBean response, String tag) {

                // The loading indicator is cleared first in both callbacks, so it stops even when
                // the response carries no data.
                if(mPullLoadMoreRecyclerView!=null){
                    mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                }

                // 添加数据到adapter里面
                if(response.getData() != null && commentsListAdapter !=null){
                    if (listData == null) {
                        listData = new ArrayList<CommentsListBean>();
                    }

                    // A refresh empties the local copy before the adapter receives the replacing
                    // data.
                    if (!isLoadMore) {
                        listData.clear();
                    }

                    commentsListAdapter.setListData(response.getData(), isLoadMore);
                    // Re-reading the adapter's list keeps listData equal to what is displayed, so
                    // the next cursor comes from the visible rows.
                    listData = commentsListAdapter.getDataList();

                }else if(isLoadMore && page >1){
                    // Null data on a load-more counts as no page, so the counter steps back.
                    page--;
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
                if(isLoadMore && page >1){
                    page--;
                }

                if(mPullLoadMoreRecyclerView !=null){
                    mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                }

            }
        });
    }

    @Override
    public void onItemViewClick(View v, int position, CommentsListBean item) {
        // Avatar and name taps open the member's profile, passing the ids as strings. Any other
        // view id in the row opens a reply dialog.
        switch (v.getId()) {
            case R.id.eiv_itemMsg_avatar:
            case R.id.tv_itemMsg_name: {// 用户头像点击，跳转查看TA的动态
                // Members that are missing, or whose id is zero or below, are ignored.
                if (item.getMember() == null || item.getMember().getId() <= 0) { return; }
                Intent intent = new Intent(CommontsListDialogActivity.this, OtherPersonalActivity.class);
                intent.putExtra("id_key", "" + item.getMember().getId());
                intent.putExtra("post_id", "" + postId);
                intent.putExtra("showtpe_key", "post");
                intent.putExtra("post_postdetails_isauther", item.isIs_host());
                startActivity(intent);
            } break;
            default: {// 列表点击，评论给 TA 回复消息
                // A reply to oneself is refused only when user info is known; with no logged-in
                // user the reply dialog still opens.
                if (userInfo != null && item.getMember() != null && item.getMember().getId() == userInfo.getId()) {
                    ToastUtils.showToastIfNotEmpty("自己不需要回复自己");
                    return;
                }
                replay(item);
            } break;
        }
    }

    /**
     * Opens the shared reply dialog addressed to the parent's username, which is empty when it has
     * no member. The dialog is kept in commentReply so a successful submit can close it.
     */
    private void replay(final CommentsListBean parentBean){
        if (parentBean == null){
            return;
        }
        String userName = "";
        if(parentBean.getMember()!=null){
            userName = parentBean.getMember().getUsername();
        }
        commentReply=DialogUtils.showCommentReplyDialog(this, inputMethodManager, true, userName, new CommentReplyListener() {
            @Override
            public void onBottonYesClick(EditText editText, boolean sumitRePlay) {

                String content = editText.getText().toString().trim();
                if(TextUtils.isEmpty(editText.getText().toString().trim())){
                    ToastUtils.showToastIfNotEmpty("" + getResources().getString(R.string.submit_Empty));
                    return ;
                }
                // Only a true sumitRePlay flag sends. The reply targets the tapped comment's id,
                // not parentPostId.
                if(sumitRePlay){
                    //发送请求
                    submitCommentData(editText, parentBean.getId() + "",content, true);
                }
            }
        });
        commentReply.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The keyboard is hidden on every dismissal of the reply dialog, whether or not
                // anything was sent.
                inputMethodManager.hideSoftInputFromWindow(etTribeComment.getWindowToken(),0); //强制隐藏键盘
            }
        });
    }

    /**
     * Posts a comment or reply for postId, with reply_id empty for a top-level comment. On success
     * it clears the given input and closes the reply dialog for replies. On failure the text stays
     * for another try.
     */
    private void submitCommentData(final EditText view, String reply_id,String comment, final boolean isRePlay) {
        // Both callers already reject blank text, so this guards an empty string passed in
        // directly.
        if(TextUtils.isEmpty(comment)){
            ToastUtils.showToastIfNotEmpty("请填写要评论的内容");
            return ;
        }
        DialogUtils.showLoadingDialog(this,"数据提交中");
        RequestUtils.submitCommentData(postId + "",reply_id,comment, new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean response, String tag) {
                // The list is not reloaded after a successful submit.
                ToastUtils.showToastIfNotEmpty("评论提交成功，正在等待审核");
                if(inputMethodManager!=null){
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),0); //强制隐藏键盘
                }

                if(view!=null){
                    view.setText("");
                }

                if(isRePlay && commentReply!=null){
                    commentReply.dismiss();
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
                ToastUtils.showToastIfNotEmpty("评论提交失败，请稍后重试");
            }
        });
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    // 点击事件经切面分发，实际处理在 onClickAroundBody 中
    @Override
    public void onClick(View v) {
        try {
            // The join point carries this activity as both this and target, and the clicked view
            // as its single argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            // ViewClickClosure.run reads this state array back by index, in the order activity,
            // view, join point.
            AspectDispatcher.aspectOf().around(new ViewClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked or not, is rethrown unchanged and unwrapped.
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Holds the real click handling and is reached through ViewClickClosure. The back icon
     * dismisses the dialog and then finishes; the dismiss listener also calls finish.
     */
    static final void onClickAroundBody(CommontsListDialogActivity activity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {

            case R.id.iv_postDetails_comments:
                break;
            case R.id.iv_post_back:
                activity.commentsDialog.dismiss();
                activity.finish();
                break;

            default:
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
