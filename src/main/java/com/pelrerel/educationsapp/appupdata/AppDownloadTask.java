/*
 * Downloads an update file in the background while a dialog and a notification show progress.
 * onPreExecute builds both on the main thread before any download work starts. doInBackground
 * fetches the URL, posts a "start" event on EventBus and saves the response with a callback. That
 * callback publishes progress to the dialog, pushes state straight to the notification and sets
 * the static downloadStatus. On finish it installs the file and dismisses the dialog;
 * onPostExecute turns a -1 status into the dialog's error view.
 */
package com.pelrerel.educationsapp.appupdata;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;

import com.telvanex.util.LogUtils;

import download.DownloadCallback;

import app.util.FileUtils2;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AppDownloadTask extends AsyncTask<String, Integer, String> {
    private boolean isUpdata = false;
    private Context context;
    private DownloadCallback callback;
    private static final String TAG = "AppDownloadTask";

    private AppDownloadDialog appDownloadDialog;
    private PowerManager.WakeLock mWakeLock;

    private final DownloadRequstUtils downloadRequstUtils;
    /**
     * Static, so it is shared by every task instance; the download path writes it and
     * onPostExecute reads it.
     */
    public static int downloadStatus = 0;//0=初始化 1=下载中 2=下载完成 -1=下载异常
    private AppUpdataNotifyUtils updataNotifyUtils;//通知栏


    public AppDownloadTask(Context context, boolean isUpdata, DownloadCallback callback) {
        this.context = context;
        this.isUpdata = isUpdata;
        this.callback = callback;
        downloadRequstUtils = new DownloadRequstUtils();
    }

    @Override
    protected String doInBackground(String... params) {
        String ppath = FileUtils2.getAppDir(context);
        LogUtils.D(TAG, "IOException=下载=run" + ppath + "\n---" + params);
        downloadStatus = 1;
        try {
            String url = params[0];
            Response response = downloadRequstUtils.downloadFile(context, url);
            // A null response would throw here and go to the catch below, the same error handling
            // as onError.
            LogUtils.D(TAG, "IOException=下载=run+response==" + response.code());

            // The start state reaches the notification only through EventBus, because it is never
            // passed to updataStatus.
            DownloadStateEvent downloadStateEvent = new DownloadStateEvent();
            downloadStateEvent.setDownloadState("start");
            EventBus.getDefault().post(downloadStateEvent);
            // The name is the text after the last slash: a URL ending in /files/app.apk gives
            // app.apk, and with no slash the whole URL is used.
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            FileUtils2.saveResponseToFile(context, response, fileName, ppath, new DownloadCallback() {
                @Override
                public void onFinish(Context context, String path, String name) {
                    super.onFinish(context, path, name);
                    DownloadStateEvent downloadStateEvent = new DownloadStateEvent();
                    downloadStateEvent.setDownloadState("finish");
                    if (updataNotifyUtils != null) {
                        updataNotifyUtils.updataStatus(downloadStateEvent);
                    }
                    downloadStatus = 2;
                    ApkInstallUtils apkInstallUtils = new ApkInstallUtils();
                    apkInstallUtils.update(context, name);

                    if (appDownloadDialog != null) {
                        appDownloadDialog.dismiss();
                    }
                }

                @Override
                public void onProgress(int progress) {
                    super.onProgress(progress);
                    // publishProgress hands the value to onProgressUpdate for the dialog, while
                    // the notification is updated here directly.
                    publishProgress(progress);
                    DownloadStateEvent downloadStateEvent = new DownloadStateEvent();
                    downloadStateEvent.setProgress(progress);
                    downloadStateEvent.setDownloadState("progress");
                    if (updataNotifyUtils != null) {
                        updataNotifyUtils.updataStatus(downloadStateEvent);
                    }
                    downloadStatus = 1;
                }

                @Override
                public void onError(Exception e, String path) {
                    super.onError(e, path);
                    DownloadStateEvent downloadStateEvent = new DownloadStateEvent();
                    downloadStateEvent.setDownloadState("error");
                    if (updataNotifyUtils != null) {
                        updataNotifyUtils.updataStatus(downloadStateEvent);
                    }
                    // onPostExecute reads this once, so the dialog shows the error only if this
                    // ran before doInBackground returned.
                    downloadStatus = -1;
                    if (downloadRequstUtils != null) {
                        downloadRequstUtils.cancalRequest();
                    }
                }
            });
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            DownloadStateEvent downloadStateEvent = new DownloadStateEvent();
            downloadStateEvent.setDownloadState("error");
            if (updataNotifyUtils != null) {
                updataNotifyUtils.updataStatus(downloadStateEvent);
            }
            downloadStatus = -1;
            if (downloadRequstUtils != null) {
                downloadRequstUtils.cancalRequest();
            }
            // The message is returned, but onPostExecute ignores it and relies on downloadStatus,
            // set to -1 just above.
            return e.toString();
        }
    }

    // The dialog's views change here, on the main thread, not in doInBackground.
    @Override
    protected void onProgressUpdate(Integer... values) {
        if (appDownloadDialog != null) {
            appDownloadDialog.updataProgress(values[0]);
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // Only -1 changes the dialog; on success, or while the status is still 1, nothing happens
        // here.
        if (downloadStatus == -1 && appDownloadDialog != null) {
            appDownloadDialog.setDownloadError();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Created before doInBackground so its EventBus registration is in place for the start
        // event; initNotifications must come before any event, since updates without a builder are
        // ignored.
        updataNotifyUtils = new AppUpdataNotifyUtils(context);
        updataNotifyUtils.initNotifications("high研更新", "新版本更新中...");
        appDownloadDialog = new AppDownloadDialog(context);
        // Tapping retry calls the caller's reStart, and the dialog dismisses itself after this
        // callback returns.
        appDownloadDialog.showUpDataAppDialog(context, "high研更新", "新版本更新中...", true, new AppUpDataCallBack() {
            @Override
            public void onBottonYesClick(Dialog dialog) {
                if (callback != null) {
                    callback.reStart();
                }
            }

            @Override
            public void onBottonNoClick(Dialog dialog) {
            }
        });
    }
}
