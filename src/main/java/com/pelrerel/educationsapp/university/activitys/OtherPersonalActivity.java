/*
 * Shows another user's profile card and lets the signed-in user follow or unfollow them and open a
 * chat with them. initData reads ids from the intent and fetches the profile, which fills the
 * views and sets the follow button's selected flag. That flag is what both click branches read as
 * "followed". Clicks on the follow and chat buttons go through onViewClicked, which passes the
 * work to AspectDispatcher wrapped in a closure that calls onViewClickedBody. Following flips the
 * button before the request and flips it back on failure; chat opens a known room or first asks
 * the server for one.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import aspect.AspectDispatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.bean.BaseRespBean;
import com.pelrerel.commonlibs.bean.UserInfo;
import com.pelrerel.commonlibs.widget.EaseImageView;
import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.university.events.ListDataRefreshEvent;
import com.pelrerel.educationsapp.university.otherbeans.OtherPersonalInfoRespBean;
import com.pelrerel.educationsapp.user.activity.MessageDetailsActivity;
import com.pelrerel.educationsapp.user.otherbeans.LikeCancalUserBean;

import app.util.DialogUtils;
import app.util.ToastUtils;

import imageloader.ImageLoader;

import user.UserManager;

import org.aspectj.runtime.reflect.Factory;

import java.util.List;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import http.HttpCallback;

public class OtherPersonalActivity extends BaseActivity {

    /**
     * Static description of onViewClicked's execution, built once in ajc$preClinit and reused by
     * every click to make a JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    @BindView(R.id.appTitleBar)
    EaseTitleBar appTitleBar;
    @BindView(R.id.eiv_otherPersonal_topbg)//用户top背景
            EaseImageView mEivTopBg;
    @BindView(R.id.eiv_otherPersonal_avatar)
//用户头像
    EaseImageView mEivAvatar;
    @BindView(R.id.tv_otherPersonal_name)
//用户昵称
    TextView mTvName;
    @BindView(R.id.iv_otherPersonal_sex)
//性别:男、女
    ImageView mIvSex;
    @BindView(R.id.tv_otherPersonal_grade)
//用户年级
    TextView mTvGrade;
    @BindView(R.id.tv_otherPersonal_signature)
//用户签名
    TextView mTvSignature;
    @BindView(R.id.btn_otherPersonal_chat)
//聊天按钮
    Button mBtnChat;
    @BindView(R.id.btn_otherPersonal_like)
//点击关注：默认false  取消关注：true
    Button mBtnLike;

    private int subscribe_id, chat_room_id;//关注列表id(如果已关注->点击聊天时使用),聊天id(存在则直接跳转，否则执行接口-》跳转)
    private String userId;//他人id
    private String postId;//帖子id (点击关注时使用)
    private String showtype;//区分来源：tribe或post
    private boolean isHost;//是否是发帖人(用于发送刷新事件)
    private UserInfo userInfo;//当前登录者信息

    static {
        // Must run before any click, because onViewClicked reads ajc$tjp_0.
        ajc$preClinit();
    }

    //初始化切点静态信息
    private static void ajc$preClinit() {
        Factory factory = new Factory("OtherPersonalActivity.java", OtherPersonalActivity.class);
        // Records a method-execution join point for onViewClicked, taking one View and returning
        // void.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.pelrerel.educationsapp.university.activitys.OtherPersonalActivity",
                        "android.view.View", "view", "", "void"), 94);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_personal;
    }

    @Override
    protected void initView() {
        appTitleBar.setTitle("用户卡片");
        appTitleBar.setLeftLayoutFinishOnClick(this);
    }

    @Override
    protected void initData() {
        //1.初始化参数
        userId = getIntent().getStringExtra("id_key");
        // Missing extras leave postId and showtype null and isHost false; a null showtype makes
        // likeUser send the "post" type.
        postId = getIntent().getStringExtra("post_id");
        showtype = getIntent().getStringExtra("showtpe_key");
        isHost = getIntent().getBooleanExtra("post_postdetails_isauther", false);
        // userInfo stays null when nobody is signed in, which switches off the self-follow check
        // in onViewClickedBody.
        if (UserManager.getInstance().getUserInfo() != null) {
            userInfo = UserManager.getInstance().getUserInfo();
        }
        //2.请求接口
        getOtherPersonalInfo(userId);
    }

    /**
     * The click logic itself; it is static and takes the activity explicitly so the closure can
     * call it, and it reads and writes that activity's fields directly.
     */
    static final void onViewClickedBody(OtherPersonalActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.btn_otherPersonal_like:
                //自己不能关注自己
                if (activity.userInfo != null && TextUtils.equals(activity.userId, activity.userInfo.getId() + "")) {
                    // The current user's id is turned into text before comparing, so an id of 42
                    // becomes "42" and matches a userId extra of "42".
                    ToastUtils.showToastIfNotEmpty("自己不能关注自己");
                    return;
                }
                // The button is flipped before the request so the UI answers at once, and likeUser
                // gets the new state: a followed button (selected) turns orange with "点击关注" and
                // likeUser(false, ...) sends an unfollow.
                if (activity.mBtnLike.isSelected()) {//已关注
                    activity.mBtnLike.setBackgroundResource(R.drawable.bg_round_orange_25);
                    activity.mBtnLike.setText("点击关注");
                    activity.mBtnLike.setSelected(false);
                } else {//未关注
                    activity.mBtnLike.setBackgroundResource(R.drawable.bg_round_gray_25);
                    activity.mBtnLike.setText("已关注");
                    activity.mBtnLike.setSelected(true);
                }
                //请求关注、取消关注
                activity.likeUser(activity.mBtnLike.isSelected(), activity.userId);
                break;
            // The chat branch reads the selected flag, which already reflects a flip made before
            // the server confirmed it.
            case R.id.btn_otherPersonal_chat:
                //未关注则提示：请先关注
                if (activity.mBtnLike.isSelected()) {
                    // A positive room id opens the chat at once. Otherwise a room is first
                    // requested for this user.
                    if (activity.chat_room_id > 0) {
                        //打开聊天详情
                        Intent intent = new Intent(activity, MessageDetailsActivity.class);
                        // The room id travels as an int extra under "messageId"; getChatId sends
                        // its parsed id under the same key and type.
                        intent.putExtra("messageId", activity.chat_room_id);
                        activity.startActivity(intent);
                    } else {
                        //请求 chatId
                        activity.getChatId(activity.userId);
                    }
                } else {
                    ToastUtils.showToastIfNotEmpty("请先关注该人");
                }
                break;
            // Clicks from any other view id do nothing.
            default:
                break;
        }
    }

    //点击逻辑经切面处理后执行
    @OnClick({R.id.btn_otherPersonal_like, R.id.btn_otherPersonal_chat})
    public void onViewClicked(View view) {
        try {
            // A fresh join point is made on each click, with this activity as both this and target
            // and the view as its argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectDispatcher dispatcher = AspectDispatcher.aspectOf();
            // The order activity, view, join point must match the casts in
            // OtherPersonalActivity$AjcClosure1.run.
            Object[] state = {this, view, joinPoint};
            // The closure is linked to its join point and handed to the dispatcher's around
            // advice, which is where onViewClickedBody may run.
            dispatcher.aroundViewClicked(new OtherPersonalActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked ones included, is rethrown unchanged without
            // being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 获取个人信息详情
     *
     * @param userId userId
     */
    private void getOtherPersonalInfo(String userId) {
        // A null or empty id shows a toast and sends no request, leaving every view as the layout
        // defines it.
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showLongToast("数据有误请尝试重新进入查看");
            return;
        }
        RequestUtils.getOtherPersonalInfo(userId, new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean response, String rawResponse) {
                // Responses of any other type are ignored; the profile itself sits in the nested
                // getData result.
                if (response instanceof OtherPersonalInfoRespBean) {
                    OtherPersonalInfoRespBean data = (OtherPersonalInfoRespBean) response;
                    if (data != null) {
                        OtherPersonalInfoRespBean info = data.getData();
                        if (info != null) {
                            // Both ids are cached for later clicks; a chat_room_id of 0 or less
                            // makes the chat button call getChatId.
                            subscribe_id = info.getSubscribe_id();//关注id
                            chat_room_id = info.getChat_room_id();//聊天id
                            //头像
                            ImageLoader.getInstance().loadImage(OtherPersonalActivity.this, info.getAvatar(), mEivAvatar);
                            //top背景图
                            ImageLoader.getInstance().loadImageWithPlaceholder(OtherPersonalActivity.this, info.getBackground_img_url(), mEivTopBg, R.drawable.ic_my_bk_top);

                            //昵称
                            if (!TextUtils.isEmpty(info.getUsername())) {
                                // An empty name keeps the layout's text.
                                mTvName.setText(info.getUsername());
                            }

                            //性别
                            if (TextUtils.equals("male", info.getSex())) {//男
                                // Any sex value other than "male" or "female" leaves the icon
                                // unchanged.
                                mIvSex.setImageResource(R.drawable.ic_sex_male);
                            } else if (TextUtils.equals("female", info.getSex())) {//女
                                mIvSex.setImageResource(R.drawable.ic_sex_famale);
                            }

                            //年级
                            if (!TextUtils.isEmpty(info.getGrade())) {
                                mTvGrade.setText(info.getGrade());
                                mTvGrade.setVisibility(View.VISIBLE);
                            } else {
                                // An empty grade hides the view, whereas an empty name or
                                // signature only keeps the old text.
                                mTvGrade.setVisibility(View.GONE);
                            }

                            //签名
                            if (!TextUtils.isEmpty(info.getSignature())) {
                                mTvSignature.setText(info.getSignature());
                            }

                            //是否关注 boolean;
                            if (info.isIs_subscribe()) {//已关注
                                // The server's follow state sets the selected flag, and the chat
                                // button is shown only when followed.
                                mBtnLike.setSelected(true);
                                mBtnLike.setBackgroundResource(R.drawable.bg_round_gray_25);
                                mBtnLike.setText("已关注");
                                mBtnChat.setVisibility(View.VISIBLE);
                            } else {//点击关注
                                mBtnLike.setSelected(false);
                                mBtnLike.setBackgroundResource(R.drawable.bg_round_orange_25);
                                mBtnLike.setText("点击关注");
                                mBtnChat.setVisibility(View.GONE);
                            }

                        }
                    }
                }
            }

            @Override
            public void onFail(Call call, Exception e) {

            }
        });
    }

    /**
     * 点击关注、取消关注success
     *
     * @param isLike 关注、取消关注
     * @param userId userId
     */
    private void likeUser(final boolean isLike, final String userId) {
        //1.没有userId, 关注、取消，都没有具体对象，不执行不做任何处理。
        if (TextUtils.isEmpty(userId)) {
            // An empty userId sends no request and shows no loading dialog.
            return;
        }
        //2.请求接口
        DialogUtils.showLoadingDialog(this, "", true);
        // The type is "tribe" only when showtype equals "tribe"; any other value, null included,
        // sends "post".
        String id_key = "post";
        if (TextUtils.equals("tribe", showtype)) {//帖子来自部落
            id_key = "tribe";
        }
        RequestUtils.likeAndCancal(id_key, postId, isLike, userId,
                new HttpCallback<LikeCancalUserBean>() {
                    @Override
                    public void onResponse(Call call, LikeCancalUserBean response, String rawResponse) {
                        //关注成功
                        if (isLike) {
                            // Success is reported from the captured isLike, not from the response
                            // content.
                            ToastUtils.showToastIfNotEmpty("关注成功");
                            //保存关注id 【注：返回data数据可能为空！】
                            if (response != null && response.getData() != null && !response.getData().isEmpty()) {
                                // Every item is scanned and the last one whose member_id equals
                                // userId sets subscribe_id; null or empty data leaves it
                                // unchanged.
                                for (LikeCancalUserBean item : (List<LikeCancalUserBean>) (List) response.getData()) {
                                    if (item != null && TextUtils.equals(userId, item.getMember_id())) {
                                        subscribe_id = item.getSubscribe_id();
                                    }
                                }
                            }
                            // mBtnChat is null once the binding's unbind has run, so the check
                            // covers a response arriving after that.
                            if (mBtnChat != null) {
                                mBtnChat.setVisibility(View.VISIBLE);//显示聊天
                            }
                        } else {//取消关注
                            ToastUtils.showToastIfNotEmpty("取消成功");
                            if (mBtnChat != null) {
                                mBtnChat.setVisibility(View.GONE);//隐藏聊天
                            }
                        }


                        //发送事件
                        if (isHost) {
                            // The event is posted only when isHost, carrying 10000 after a follow
                            // and 10001 after an unfollow.
                            EventBus.getDefault().post(new ListDataRefreshEvent("type_like_postdetails", isLike ? 10000 : 10001));
                        }

                    }

                    @Override
                    public void onFail(Call call, Exception e) {
                        //失败重置按钮状态
                        if (isLike) {
                            // isLike true means the button had been flipped to followed, so it is
                            // put back to the unfollowed look, and the reverse for false.
                            mBtnLike.setBackgroundResource(R.drawable.bg_round_orange_25);
                            mBtnLike.setText("点击关注");
                            mBtnLike.setSelected(false);
                        } else {
                            mBtnLike.setBackgroundResource(R.drawable.bg_round_gray_25);
                            mBtnLike.setText("已关注");
                            mBtnLike.setSelected(true);
                        }
                        // The exception's message is shown when there is one; a null exception
                        // shows "操作失败".
                        ToastUtils.showToastIfNotEmpty(e == null ? "操作失败" : e.getMessage());
                    }
                });
    }

    /**
     * 创建聊天房间id
     *
     * @param friendId friendId
     */
    private void getChatId(String friendId) {
        // An empty friend id returns silently without a dialog.
        if (TextUtils.isEmpty(friendId)) {
            return;
        }
        DialogUtils.showLoadingDialog(this, "数据加载中", true);
        RequestUtils.getMessageId(friendId, new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean response, String rawResponse) {
                // The raw body is parsed here instead of the response bean; for example
                // {"data":"57"} or {"data":57} both give "57" and open room 57.
                if (!TextUtils.isEmpty(rawResponse)) {
                    try {
                        JSONObject dataObj = new JSONObject(rawResponse);
                        if (dataObj.has("data")) {
                            String messageId = dataObj.getString("data");
                            // The new id is not stored in chat_room_id, so the next chat click
                            // asks the server again.
                            if (!TextUtils.isEmpty(messageId)) {
                                //聊天
                                Intent intent = new Intent(OtherPersonalActivity.this, MessageDetailsActivity.class);
                                intent.putExtra("messageId", Integer.parseInt(messageId));
                                startActivity(intent);
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed body is only logged; no chat opens and no toast appears.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
                ToastUtils.showToastIfNotEmpty(e == null ? "操作失败" : e.getMessage());
            }
        });
    }

    /**
     * The cast to the type variable T is unchecked and erased, so any Throwable leaves here
     * without a throws clause; the RuntimeException return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
