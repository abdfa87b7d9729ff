/*
 * Downloads a file off the main thread and saves it under a directory the caller gives. It reports
 * progress and the outcome through a DownloadCallback, an optional progress dialog and an optional
 * notification. The caller sets the dialog and notification flags and then executes the task.
 * onPreExecute builds those views on the main thread, and doInBackground then fetches the response
 * and hands it to FileUtils2.saveResponseToFile. The save callback updates the shared
 * downloadStatus field, the notification, the dialog and the caller's callback, and posts to the
 * main looper where UI or caller code runs.
 */
package com.pelrerel.educationsapp.common.asynctasks;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelrerel.educationsapp.appupdata.AppDownloadDialog;
import com.pelrerel.educationsapp.appupdata.AppUpDataCallBack;
import com.pelrerel.educationsapp.appupdata.AppUpdataNotifyUtils;
import com.pelrerel.educationsapp.appupdata.DownloadRequstUtils;
import com.pelrerel.educationsapp.appupdata.DownloadStateEvent;

import download.DownloadCallback;

import app.util.AppLog;
import app.util.FileUtils2;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Response;

/**
 * 功能:文件下载异步任务
 */

public class FileDownloadAsyncTask extends AsyncTask<String, Integer, String> {

    private static final String TAG = "FileDownloadAsyncTask";
    private Context context;
    private DownloadCallback callback;
    private String dirPath;
    /**
     * Progress marker read through getDownloadStatus: 0 before starting, 1 while downloading, 2
     * after finishing, -1 after any error.
     */
    private int downloadStatus = 0;
    private AppDownloadDialog appDownloadDialog;
    /**
     * Both flags are read only in onPreExecute, so they must be set before execute() to take
     * effect.
     */
    private boolean isShowDialog = false;
    private boolean isShowNotify = false;
    private final DownloadRequstUtils downloadRequstUtils;
    /**
     * Stays null unless isShowNotify was true at start, and every use is null-checked.
     */
    private AppUpdataNotifyUtils updataNotifyUtils;

    public FileDownloadAsyncTask(Context context, String dirPath, DownloadCallback callback) {
        this.context = context;
        this.callback = callback;
        // Each task gets its own request helper, so cancalRequest in the error paths cancels only
        // this task's download.
        downloadRequstUtils = new DownloadRequstUtils();
        this.dirPath = dirPath;
    }

    @Override
    protected String doInBackground(String... params) {
        AppLog.debug(TAG, "IOException=下载=run" + dirPath + "\n---" + params);
        // params[0] must be the download URL. params[2], if present and non-empty, replaces the
        // file's base name.
        downloadStatus = 1;
        try {
            String download_url = params[0];
            Response response = downloadRequstUtils.downloadFile(context, download_url);
            AppLog.debug(TAG, "IOException=下载=run+response==" + response.code());
            final DownloadStateEvent event = new DownloadStateEvent();
            // The "start" event goes out on the global EventBus only after the response is
            // obtained, so listeners hear nothing if the request itself throws.
            event.setDownloadState("start");
            EventBus.getDefault().post(event);
            // The default name is the URL tail after the last slash, e.g.
            // ".../files/app-release.apk" gives "app-release.apk". With params[2] = "edu" the
            // branch below gives "edu.apk", taking the extension after the last dot of the whole
            // URL.
            String newName = download_url.substring(download_url.lastIndexOf("/") + 1);
            // 第三个参数为可选的文件名（不含扩展名）
            if (params.length >= 3) {
                if (!TextUtils.isEmpty(params[2])) {
                    newName = params[2] + "." + download_url.substring(download_url.lastIndexOf(".") + 1);
                } else {
                    newName = download_url.substring(download_url.lastIndexOf("/") + 1);
                }
            } else {
                newName = download_url.substring(download_url.lastIndexOf("/") + 1);
            }
            // The anonymous callback receives progress and completion from the save routine, and
            // its methods run on whatever thread that routine calls them on.
            FileUtils2.saveResponseToFile(context, response, newName, dirPath, new DownloadCallback() {
                @Override
                public void onFinish(Context context, String filePath, String fileOtherHintInfo) {
                    super.onFinish(context, filePath, fileOtherHintInfo);
                    DownloadStateEvent event = new DownloadStateEvent();
                    event.setDownloadState("finish");
                    if (updataNotifyUtils != null) {
                        updataNotifyUtils.updataStatus(event);
                    }
                    downloadStatus = 2;
                    if (appDownloadDialog != null) {
                        appDownloadDialog.dismiss();
                    }
                    if (callback != null) {
                        // Posted to the main looper so the caller's onFinish runs on the UI
                        // thread. The context passed is the one handed to this onFinish, not the
                        // task's field.
                        new Handler(Looper.getMainLooper()).post(() -> callback.onFinish(context, filePath, fileOtherHintInfo));
                    }
                }

                @Override
                public void onProgress(int pro) {
                    super.onProgress(pro);
                    // Feeds AsyncTask's progress channel. Unlike onFinish and onError,
                    // callback.onProgress below is called directly on the current thread, not
                    // posted.
                    publishProgress(pro);
                    DownloadStateEvent event = new DownloadStateEvent();
                    event.setProgress(pro);
                    event.setDownloadState("progress");
                    if (updataNotifyUtils != null) {
                        updataNotifyUtils.updataStatus(event);
                    }
                    if (appDownloadDialog != null) {
                        new Handler(Looper.getMainLooper()).post(() -> appDownloadDialog.updataProgress(pro));
                    }
                    downloadStatus = 1;
                    if (callback != null) {
                        callback.onProgress(pro);
                    }
                }

                @Override
                public void onError(Exception e, String message) {
                    super.onError(e, message);
                    DownloadStateEvent event = new DownloadStateEvent();
                    event.setDownloadState("error");
                    if (updataNotifyUtils != null) {
                        updataNotifyUtils.updataStatus(event);
                    }
                    downloadStatus = -1;
                    if (appDownloadDialog != null) {
                        new Handler(Looper.getMainLooper()).post(() -> appDownloadDialog.setDownloadError());
                    }
                    if (downloadRequstUtils != null) {
                        // An error cancels the in-flight request before the caller is told, and
                        // the caller receives an empty message rather than the one passed in here.
                        downloadRequstUtils.cancalRequest();
                    }
                    if (callback != null) {
                        new Handler(Looper.getMainLooper()).post(() -> callback.onError(e, ""));
                    }
                }
            });
        } catch (Exception e) {
            // Any exception from the request, the naming or the save lands here and repeats the
            // error path of the inner onError.
            e.printStackTrace();
            final DownloadStateEvent event = new DownloadStateEvent();
            event.setDownloadState("error");
            if (updataNotifyUtils != null) {
                updataNotifyUtils.updataStatus(event);
            }
            downloadStatus = -1;
            if (appDownloadDialog != null) {
                new Handler(Looper.getMainLooper()).post(() -> appDownloadDialog.setDownloadError());
            }
            if (downloadRequstUtils != null) {
                downloadRequstUtils.cancalRequest();
            }
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onError(e, ""));
            }
            // The task result is the exception text on failure and null on success.
            return e.toString();
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before doInBackground, so the notification and dialog are
        // created here rather than in the background.
        super.onPreExecute();
        if (isShowNotify) {
            updataNotifyUtils = new AppUpdataNotifyUtils(context);
            updataNotifyUtils.initNotifications("high研更新", "新版本更新中...");
        }
        if (isShowDialog) {
            appDownloadDialog = new AppDownloadDialog(context);
            appDownloadDialog.showUpDataAppDialog(context, "high研更新", "新版本更新中...", true, new AppUpDataCallBack() {
                @Override
                public void onBottonYesClick(Dialog dialog) {
                    if (callback != null) {
                        // The dialog's confirm button asks the caller to restart the download, and
                        // the other button does nothing.
                        callback.reStart();
                    }
                }

                @Override
                public void onBottonNoClick(Dialog dialog) {

                }
            });
        }
        if (callback != null) {
            // onStart fires after any dialog or notification has been shown.
            callback.onStart();
        }
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        // Overwrites the status the download callbacks maintain, and a later progress, finish or
        // error event sets it again.
        this.downloadStatus = downloadStatus;
    }

    public boolean isShowDialog() {
        return isShowDialog;
    }

    public void setShowDialog(boolean showDialog) {
        isShowDialog = showDialog;
    }

    public boolean isShowNotify() {
        return isShowNotify;
    }

    public void setShowNotify(boolean showNotify) {
        isShowNotify = showNotify;
    }
}
