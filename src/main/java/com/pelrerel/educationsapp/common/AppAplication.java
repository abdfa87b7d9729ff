/*
 * Application subclass that stores itself as a static instance on startup, configures the Umeng
 * push and WeChat share SDKs, registers the device for push, and starts AppStartHelper. Incoming
 * pushes pass through two handlers. The message handler builds the visible notification, and the
 * click handler reacts to taps. Both call notifyTypeFormMessage, which reads the message's custom
 * JSON and maps its type to a target screen and a PushEvent. When a notification is shown, that
 * method posts the event on EventBus. When a notification is clicked, it starts the screen.
 */
package com.pelrerel.educationsapp.common;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import helper.AppStartHelper;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import com.pelrerel.commonlibs.base.MyApplication;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.activitys.CommonWebViewActivity;
import com.pelrerel.educationsapp.post.activitys.PosterDetailsNewActivity;
import com.pelrerel.educationsapp.university.activitys.TribeActivity;
import com.pelrerel.educationsapp.user.activity.MessageDetailsActivity;
import com.pelrerel.educationsapp.user.activity.MyLikeListActivity;
import com.pelrerel.educationsapp.user.activity.MyPostListActivity;

import app.ui.tab.PushEvent;

import app.config.ApiUrls;

import app.share.WeChatHelper;

import app.util.AppConfig;
import app.util.AppLog;

import user.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AppAplication extends MyApplication {
    private static final String TAG = "AppAplication";
    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static AppAplication appAplication;
    /**
     * Stays null until initUmengPush runs. regsiterUmeng checks for this and does nothing while it
     * is null.
     */
    public PushAgent mPushAgent;
    private int reResigerTimes = 3;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is assigned before the push setup so that getInstance already works inside the
        // handlers set up below.
        appAplication = this;

        initUmengPush();

        AppStartHelper.init(1000);
    }

    private void initUmengPush() {
        //配置开关
        UMConfigure.setLogEnabled(AppConfig.LOG_ENABLED);
        //配置微信
        PlatformConfig.setWeixin(WeChatHelper.APP_ID, WeChatHelper.APP_SECRET);

        // Runs before PushAgent is obtained and registered below.
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE,
                "YOUR_UMENG_MESSAGE_SECRET");

        mPushAgent = PushAgent.getInstance(this);

        //消息数
        mPushAgent.setDisplayNotificationNumber(3);

        regsiterUmeng();
    }

    /**
     * Registration is asynchronous. On success the device token is stored in UserManager, and on
     * failure the result is only logged. Each call also installs fresh message and click handlers
     * on the agent.
     */
    public void regsiterUmeng() {
        if (mPushAgent == null) {
            return;
        }

        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                AppLog.debug(TAG, "注册成功：deviceToken：-------->  " + deviceToken);
                UserManager.getInstance().setDeviceToken(deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                AppLog.debug(TAG, "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });

        //自定义消息
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                // Passing isClick false posts a PushEvent while the notification is being built,
                // so open screens can react before the user taps anything.
                notifyTypeFormMessage(context, uMessage, false);

                // Swaps the fields for display. For example, title "New reply" with ticker "Forum"
                // becomes text "New reply" with title "Forum".
                uMessage.text = uMessage.title;
                uMessage.title = uMessage.ticker;

                // builder_id 1 gets the custom RemoteViews layout. Any other id falls back to the
                // SDK's default notification.
                switch (uMessage.builder_id) {
                    case 1:
                        Notification.Builder builder = new Notification.Builder(context).setDefaults(
                                Notification.DEFAULT_ALL);

                        RemoteViews myNotificationView = new RemoteViews(context.getPackageName(),
                                R.layout.notification_view);
                        myNotificationView.setTextViewText(R.id.notification_title, uMessage.title);
                        myNotificationView.setTextViewText(R.id.notification_text, uMessage.text);
                        myNotificationView.setImageViewBitmap(R.id.notification_large_icon,
                                getLargeIcon(context, uMessage));
                        myNotificationView.setImageViewResource(R.id.notification_small_icon,
                                getSmallIconId(context, uMessage));
                        // The small icon is set on the builder as well as in the layout, because
                        // Android will not post a notification that has no small icon.
                        builder.setContent(myNotificationView)
                                .setSmallIcon(getSmallIconId(context, uMessage))
                                .setTicker(uMessage.ticker)
                                .setAutoCancel(true);

                        return builder.build();

                    default:
                        return super.getNotification(context, uMessage);
                }
            }
        };

        //自定义行为
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                Log.e(TAG, "click");
                // isClick true makes notifyTypeFormMessage start the target screen instead of
                // posting an event.
                notifyTypeFormMessage(context, uMessage, true);
            }
        };

        if (mPushAgent != null) {
            mPushAgent.setNotificationClickHandler(notificationClickHandler);
            mPushAgent.setMessageHandler(messageHandler);
        }
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static AppAplication getInstance() {
        return appAplication;
    }

    // 根据消息进行类型区分
    private void notifyTypeFormMessage(Context context, UMessage uMessage, boolean isClick) {
        // custom is expected to be a JSON object such as {"type":"post","id":"42"}. Only type and
        // id affect the result.
        AppLog.debug(TAG, "getNotification：-------->  " + "s:" + uMessage.custom + "--" + uMessage.extra);
        String typePush = "";
        String extraPush = "";

        PushEvent pushEvent = new PushEvent();
        Intent intent = new Intent();
        // If the JSON does not parse, type and id stay empty strings. The message then falls into
        // the final else branch.
        try {
            JSONObject jsonObject = new JSONObject(uMessage.custom);
            if (jsonObject.has("type")) {
                typePush = jsonObject.getString("type");
            }
            if (jsonObject.has("id")) {
                extraPush = jsonObject.getString("id");
            }

            if (jsonObject.has("t")) {
                jsonObject.getString("t");
            }
        } catch (JSONException e) {

        }

        // Each known type picks a target screen and a PushEvent type, for example message 0, post
        // 5, tribe 3. An id is put as an extra only when it is non-empty.
        if (TextUtils.equals("message", typePush)) {
            // Once a message-type push arrives, the agent also shows notifications while the app
            // is in the foreground, and this setting stays on for later pushes.
            mPushAgent.setNotificaitonOnForeground(true);
            pushEvent.setMessageId(extraPush);
            intent.setClass(context, MessageDetailsActivity.class);
            if (!TextUtils.isEmpty(extraPush)) {
                // A non-numeric id throws NumberFormatException here, because only JSONException
                // is caught above. The same applies to the other parseInt and parseLong calls
                // below.
                intent.putExtra("messageId", Integer.parseInt(extraPush));
            }
            pushEvent.setType(0);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            pushEvent.setRefresh(true);
        } else if (TextUtils.equals("bottle", typePush)) {
            pushEvent.setType(9);
            intent.setClass(context, CommonWebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The page address is a fixed base URL with the user's token appended. The god and
            // score_steal branches build their addresses the same way.
            intent.putExtra("webUrl", ApiUrls.COMMUNICATION_LIST_HTML_URL + UserManager.getInstance().getToken());
        } else if (TextUtils.equals("god", typePush)) {
            pushEvent.setType(8);
            intent.setClass(context, CommonWebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("webUrl", ApiUrls.INVITE_GOD_HTML_URL + UserManager.getInstance().getToken());
        } else if (TextUtils.equals("post", typePush)) {
            if (!TextUtils.isEmpty(extraPush)) {
                intent.putExtra("post_id", Integer.parseInt(extraPush));
            }
            intent.putExtra("POST_POSITION", 0);
            intent.setClass(context, PosterDetailsNewActivity.class);
            intent.putExtra("post_Type", "post_my_reply");
            intent.putExtra("post_my_reply_unreadNums", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            pushEvent.setType(5);
        } else if (TextUtils.equals("fans", typePush)) {
            intent.setClass(context, MyLikeListActivity.class);
            intent.putExtra("type_showmode", "type_myfens");
            pushEvent.setType(0);
        } else if (TextUtils.equals("tribe", typePush)) {
            intent.setClass(context, TribeActivity.class);
            if (!TextUtils.isEmpty(extraPush)) {
                // Tribe ids are parsed as long, while post ids are parsed as int.
                intent.putExtra("tribe_id", Long.parseLong(extraPush));
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            pushEvent.setType(3);
        } else if (TextUtils.equals("post_pass", typePush)) {
            if (!TextUtils.isEmpty(extraPush)) {
                intent.putExtra("post_id", Integer.parseInt(extraPush));
            }
            intent.putExtra("POST_POSITION", 0);
            intent.setClass(context, PosterDetailsNewActivity.class);
            intent.putExtra("post_Type", "post_my_reply");
            // This second put overwrites the previous one, so post_pass opens the details screen
            // with post_Type "post_my_main".
            intent.putExtra("post_Type", "post_my_main");
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            pushEvent.setType(4);
        } else if (TextUtils.equals("post_reject", typePush)) {
            intent.setClass(context, MyPostListActivity.class);
            intent.putExtra("post_Type", "post_my_main");
            // post_pass and post_reject both report PushEvent type 4. comment_pass and
            // comment_reject both report type 6.
            pushEvent.setType(4);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else if (TextUtils.equals("comment_pass", typePush)) {
            if (!TextUtils.isEmpty(extraPush)) {
                intent.putExtra("post_id", Integer.parseInt(extraPush));
            }
            intent.putExtra("POST_POSITION", 0);
            intent.setClass(context, PosterDetailsNewActivity.class);
            intent.putExtra("post_Type", "post_my_reply");
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            pushEvent.setType(6);
        } else if (TextUtils.equals("comment_reject", typePush)) {
            if (!TextUtils.isEmpty(extraPush)) {
                intent.putExtra("post_id", Integer.parseInt(extraPush));
            }
            intent.putExtra("POST_POSITION", 0);
            intent.setClass(context, PosterDetailsNewActivity.class);
            intent.putExtra("post_Type", "post_my_reply");
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            pushEvent.setType(6);
        } else if (TextUtils.equals("score_steal", typePush)) {
            pushEvent.setType(7);
            intent.setClass(context, CommonWebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("webUrl", ApiUrls.SUNLINE_HTML_URL + UserManager.getInstance().getToken());
        } else {
            // For an unknown or empty type, a click opens the app's launch activity on top of a
            // cleared task and returns. When the notification is only shown, the code falls
            // through and posts a PushEvent with its default type.
            if (isClick) {
                Intent launchIntentForPackage = getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage(getPackageName());
                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(launchIntentForPackage);
                return;
            }
        }

        if (isClick) {
            if (context != null) {
                // setFlags replaces the SINGLE_TOP flag added above. NEW_TASK is required because
                // the activity is started from the Application rather than from an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The target screen opens only when a login token exists. Otherwise the click does
                // nothing.
                if (!TextUtils.isEmpty(UserManager.getInstance().getToken())) {
                    startActivity(intent);
                }
            }
        } else {
            EventBus.getDefault().post(pushEvent);
        }
    }
}
