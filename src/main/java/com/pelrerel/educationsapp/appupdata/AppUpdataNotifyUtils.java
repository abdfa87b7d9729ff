/*
 * Keeps one download notification in step with the download state. The constructor registers with
 * EventBus and gets the notification manager; initNotifications must then create the builder,
 * since every update is ignored while it is null. State events arrive either posted on EventBus or
 * passed straight to updataStatus, and both run the same switch. Start and progress post under one
 * id, while error and finish cancel it and unregister.
 */
package com.pelrerel.educationsapp.appupdata;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.home.activitys.SplashActivity;

import app.util.AppLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AppUpdataNotifyUtils {
    private static final String TAG = "AppUpdataNotifyUtils";

    private Context context;
    /**
     * Used both to create the channel and to build against it, so the two stay matched.
     */
    public String NOTIFICATION_CHANNEL_ID = "notification_id";
    private NotificationManager mNotifyMgr;
    private Notification.Builder builder;
    private PendingIntent contentIntent;

    public AppUpdataNotifyUtils(Context context) {
        this.context = context;
        EventBus.getDefault().register(this);
        mNotifyMgr = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
    }

    public void initNotifications(String title, String text) {
        if (context == null) {
            return;
        }
        Intent notificationIntent = new Intent(context, SplashActivity.class);
        // Tapping the notification opens SplashActivity.
        contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Android 8.0以上
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "high研", NotificationManager.IMPORTANCE_HIGH);
            // The channel is silent despite its high importance.
            channel.setSound(null, null);
            if (mNotifyMgr != null) {
                mNotifyMgr.createNotificationChannel(channel);
            }
            builder = new Notification.Builder(context, NOTIFICATION_CHANNEL_ID);
            if (!TextUtils.isEmpty(title)) {
                builder.setContentTitle(title);
            }
            if (!TextUtils.isEmpty(text)) {
                builder.setContentText(text);
            }
            builder.setSmallIcon(R.mipmap.ic_launcher);
            // Each progress step re-posts under the same id, and this makes only the first post
            // alert.
            builder.setOnlyAlertOnce(true);
        } else {
            //Android 8.0以下
            builder = new Notification.Builder(context);
            // Builder.setSound with audio attributes exists only from API 21, hence the check.
            if (Build.VERSION.SDK_INT >= 21) builder.setSound(null, null);
            if (!TextUtils.isEmpty(title)) {
                builder.setContentTitle(title);
            }
            if (!TextUtils.isEmpty(text)) {
                builder.setContentText(text);
            }
            builder.setSmallIcon(R.mipmap.ic_launcher);
            // Lights only, with no default sound or vibration.
            builder.setDefaults(Notification.DEFAULT_LIGHTS);
            builder.setOnlyAlertOnce(true);
        }
        builder.setContentIntent(contentIntent);
    }

    /**
     * One fixed id, so each post replaces the previous one and cancel removes it.
     */
    private static final int NO_3 = 3;//唯一的编号

    @Subscribe
    public void onEventMainThread(DownloadStateEvent event) {
        if (mNotifyMgr == null || event == null || builder == null) {
            return;
        }
        AppLog.debug(TAG, "DownloadStateEvent==" + event.getDownloadState());
        // A null state would throw here, since switching on a null String fails.
        switch (event.getDownloadState()) {
            case "error":
                mNotifyMgr.cancel(NO_3);
                // After unregistering, posted events no longer arrive, but updataStatus calls
                // still update or cancel the notification.
                EventBus.getDefault().unregister(this);
                break;
            case "progress":
                // Progress is out of 100, so an event carrying 40 shows a bar 40% full.
                builder.setProgress(100, event.getProgress(), false);
                mNotifyMgr.notify(NO_3, builder.build());
                break;
            case "start":
                mNotifyMgr.notify(NO_3, builder.build());
                break;
            case "finish":
                mNotifyMgr.cancel(NO_3);
                EventBus.getDefault().unregister(this);
                break;
            default:
                break;
        }
        return;
    }

    /**
     * Gives the same handling as the subscriber to callers holding this object directly, and it
     * still works after unregistering.
     */
    public void updataStatus(DownloadStateEvent event) {
        if (mNotifyMgr == null || event == null || builder == null) {
            return;
        }
        AppLog.debug(TAG, "DownloadStateEvent==" + event.getDownloadState());
        switch (event.getDownloadState()) {
            case "error":
                mNotifyMgr.cancel(NO_3);
                EventBus.getDefault().unregister(this);
                break;
            case "progress":
                builder.setProgress(100, event.getProgress(), false);
                mNotifyMgr.notify(NO_3, builder.build());
                break;
            case "start":
                mNotifyMgr.notify(NO_3, builder.build());
                break;
            case "finish":
                mNotifyMgr.cancel(NO_3);
                EventBus.getDefault().unregister(this);
                break;
            default:
                break;
        }
        return;
    }
}
