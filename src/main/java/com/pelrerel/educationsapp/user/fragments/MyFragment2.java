/*
 * The "my" tab. It first shows the logged-in user's header from the cached UserInfo, then
 * refreshes it from the server on creation and on each resume, saving the fresh copy back to
 * UserManager. Events set or clear the unread dots, redraw the header after a profile change, or
 * refetch when the follow list changes. onViewClicked opens the page for each entry and clears the
 * related dot. Logout clears stored credentials after the exit request, whether it succeeds or
 * fails, then restarts at login in a new task.
 */
package com.pelrerel.educationsapp.user.fragments;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.base.BaseFragement;
import com.pelrerel.commonlibs.bean.BaseRespBean;
import com.pelrerel.commonlibs.bean.UserInfo;
import com.pelrerel.commonlibs.widget.EaseImageView;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.activitys.CommonWebViewActivity;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.university.events.ListDataRefreshEvent;
import com.pelrerel.educationsapp.user.activity.Login2Activity;
import com.pelrerel.educationsapp.user.activity.MessageListActivity;
import com.pelrerel.educationsapp.user.activity.MyCollectesActivity;
import com.pelrerel.educationsapp.user.activity.MyDownloadFileActivity;
import com.pelrerel.educationsapp.user.activity.MyLikeListActivity;
import com.pelrerel.educationsapp.user.activity.MyPostListActivity;
import com.pelrerel.educationsapp.user.events.PersonInfoChangeEvent;

import app.config.ApiUrls;
import app.ui.tab.BaseEvent;
import app.ui.tab.PushEvent;
import http.HttpCallback;
import imageloader.ImageLoader;
import okhttp3.Call;
import user.UserManager;

/**
 * 我的：个人信息头部、未读标记和各入口
 */
public class MyFragment2 extends BaseFragement {

    ImageView ivMyTopImg;
    EaseImageView eivMyAvatar;
    TextView tvMyName;
    TextView tvMySunNumbs;
    LinearLayout llMyInfoSumNumbs;
    TextView tvMyLikesNumbs;
    LinearLayout llMyInfoLikesNumbs;
    TextView tvMyFensNumbs;
    LinearLayout llMyInfoFensNumbs;
    ConstraintLayout llMyMessage;
    ConstraintLayout llMyPosts;
    LinearLayout llMySave;
    Button btnMyLogout;
    ImageView msgUnread;
    ImageView postUnread;
    TextView signature;
    ImageView settings;
    TextView mTvPostUnread;
    LinearLayout mLlFileHistory;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView(View root) {
        // Draws the cached user first, so the header is filled before the request returns.
        showInfo(UserManager.getInstance().getUserInfo());
        getPersonalInfo();
    }

    @Override
    public void onResumeFragment(BaseActivity activity) {
        // Refetches on every resume, so changes made on other screens show when the user comes
        // back.
        getPersonalInfo();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    private void getPersonalInfo() {
        RequestUtils.getPersonalInfo(new HttpCallback<UserInfo>() {
            @Override
            public void onResponse(Call call, UserInfo respBean, String result) {
                // Caches the fresh data before drawing it. Later reads from UserManager, such as
                // on a PersonInfoChangeEvent, then see the same values.
                UserManager.getInstance().saveUserInfo(respBean.getData());
                showInfo(respBean.getData());
            }

            @Override
            public void onFail(Call call, Exception e) {
            }
        });
    }

    private void showInfo(UserInfo info) {
        // Returns early while the views are unbound or the fragment is detached, so a late network
        // reply changes nothing.
        if (info == null || tvMyName == null || !isAdded()) {
            return;
        }
        tvMyName.setText(info.getUsername());
        signature.setText(info.getSignature());
        tvMyLikesNumbs.setText(info.getSubscribes() + "");
        tvMyFensNumbs.setText(info.getFans() + "");
        // An empty or null url leaves the current image in place rather than clearing it.
        if (!TextUtils.isEmpty(info.getAvatar())) {
            ImageLoader.getInstance().loadAvatar(getContext(), info.getAvatar(), eivMyAvatar);
        }
        if (!TextUtils.isEmpty(info.getBackground_img_url())) {
            ImageLoader.getInstance().load(getContext(), info.getBackground_img_url(), ivMyTopImg);
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        // Events that arrive before the views are bound are dropped.
        if (msgUnread == null) {
            return;
        }
        if (event instanceof PushEvent) {
            // Push types not listed below are ignored. Types 10 and 11 clear only the post dot,
            // never the message dot.
            int type = ((PushEvent) event).getType();
            if (type == 0) {//新私信
                msgUnread.setVisibility(View.VISIBLE);
            } else if (type == 4 || type == 5 || type == 6) {//帖子、回复的审核和新回复
                postUnread.setVisibility(View.VISIBLE);
            } else if (type == 10 || type == 11) {//已读
                postUnread.setVisibility(View.GONE);
            }
        } else if (event instanceof PersonInfoChangeEvent) {
            showInfo(UserManager.getInstance().getUserInfo());
        } else if (event instanceof ListDataRefreshEvent && TextUtils.equals("type_likeList", ((ListDataRefreshEvent) event).getType())) {
            getPersonalInfo();
        }
    }

    /**
     * Every branch except logout builds an intent that is started at the end. Logout navigates
     * from its own callback, so intent stays null there.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_my_info_sumNumbs://阳光值
                intent = new Intent(getActivity(), CommonWebViewActivity.class);
                // The current token is appended to SUNLINE_HTML_URL as is.
                intent.putExtra("webUrl", ApiUrls.SUNLINE_HTML_URL + UserManager.getInstance().getToken());
                break;
            case R.id.ll_my_info_likesNumbs://我的关注
                intent = new Intent(getActivity(), MyLikeListActivity.class);
                break;
            case R.id.ll_my_info_fensNumbs://我的粉丝
                // The same screen as the follow list, switched to fans by type_showmode.
                intent = new Intent(getActivity(), MyLikeListActivity.class);
                intent.putExtra("type_showmode", "type_myfens");
                break;
            case R.id.ll_my_message://我的消息
                // Opening messages hides the message dot before the screen starts.
                msgUnread.setVisibility(View.GONE);
                intent = new Intent(getActivity(), MessageListActivity.class);
                break;
            case R.id.ll_my_posts://我的帖子
                // Opening posts hides the post dot and asks MyPostListActivity for its first tab
                // via post_my_main.
                postUnread.setVisibility(View.GONE);
                intent = new Intent(getActivity(), MyPostListActivity.class);
                intent.putExtra("post_Type", "post_my_main");
                break;
            case R.id.ll_my_save://我的收藏
                intent = new Intent(getActivity(), MyCollectesActivity.class);
                break;
            case R.id.ll_my_fileHistory://下载记录
                intent = new Intent(getActivity(), MyDownloadFileActivity.class);
                break;
            case R.id.btn_my_logout://退出登录
                // Both outcomes call logout, so local credentials are cleared even when the server
                // call fails.
                RequestUtils.exitLoin(new HttpCallback() {
                    @Override
                    public void onResponse(Call call, BaseRespBean resultBean, String results) {
                        logout();
                    }

                    @Override
                    public void onFail(Call call, Exception e) {
                        logout();
                    }
                });
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    private void logout() {
        UserManager.getInstance().setUserInfo(null);
        UserManager.getInstance().setAccessToken(null);
        UserManager.getInstance().setRefreshToken(null);
        // The callback may arrive after the fragment is detached. In that case only the stored
        // data is cleared.
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), Login2Activity.class);
            // NEW_TASK together with CLEAR_TASK removes the existing activities in the task, so
            // back cannot return to logged-in screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getActivity().finish();
        }
    }
}
