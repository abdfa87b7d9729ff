/*
 * Download callback that downloadFile creates, together with the folder the file is saved into. On
 * success it logs the result, toasts the saved path, picks a viewer from the file's extension,
 * restores the data view and posts a list refresh event. On failure it posts a Runnable to the UI
 * thread, which shows an error view with a retry listener.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.content.Context;
import android.text.TextUtils;

import com.pelrerel.educationsapp.university.events.ListDataRefreshEvent;

import download.DownloadCallback;

import app.util.AppLog;
import app.util.FileUtils2;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

class FilePreViewWebViewActivity$6 extends DownloadCallback {
    final FilePreViewWebViewActivity activity;
    /**
     * The folder handed to the download task; here it is used only to build the path shown in the
     * toast.
     */
    final String val$rootFilesPath;

    FilePreViewWebViewActivity$6(FilePreViewWebViewActivity filePreViewWebViewActivity, String str) {
        this.activity = filePreViewWebViewActivity;
        this.val$rootFilesPath = str;
    }

    @Override
    public void onFinish(Context context, String fileName, String localPath) {
        super.onFinish(context, fileName, localPath);
        AppLog.debug(this.activity.TAG, "downloadFile==" + fileName + "\n" + localPath);
        ToastUtils.showLongToastAndReturn("文件已下载，可以在以下路径中查看：" + this.val$rootFilesPath + "/" + fileName);
        String lastFile = FileUtils2.getFileExtension(localPath);
        // If localPath has no extension, no viewer is opened, but the data view and refresh event
        // still follow.
        if (!TextUtils.isEmpty(lastFile)) {
            String fileType = FileUtils2.getFileType(lastFile);
            // The word, ppt, pdf and excel types go to displayFile, which opens them in the
            // activity's embedded reader. The png, text and h5 types, and any unlisted type, go to
            // openFileReader with the full local path.
            switch (fileType) {
                case "png":
                    this.activity.openFileReader(context, localPath);
                    break;
                case "text":
                    this.activity.openFileReader(context, localPath);
                    break;
                case "h5":
                    this.activity.openFileReader(context, localPath);
                    break;
                case "word":
                    this.activity.displayFile(localPath, fileName);
                    break;
                case "ppt":
                    this.activity.displayFile(localPath, fileName);
                    break;
                case "pdf":
                    this.activity.displayFile(localPath, fileName);
                    break;
                case "excel":
                    this.activity.displayFile(localPath, fileName);
                    break;
                default:
                    this.activity.openFileReader(context, localPath);
                    break;
            }
        }
        // helper is null-checked before use, although initView always assigns it.
        if (this.activity.helper != null) {
            this.activity.helper.showDataView();
        }
        // Posted on every successful finish, after any viewer has been opened.
        EventBus.getDefault().post(new ListDataRefreshEvent("type_tribe_file_view"));
    }

    @Override
    public void onError(Exception exception, String s) {
        super.onError(exception, s);
        if (this.activity.helper != null) {
            // The error view is shown through runOnUiThread so the UI is touched on the UI thread;
            // if helper is null, nothing is shown.
            this.activity.runOnUiThread(new FilePreViewWebViewActivity$6$1(this));
        }
    }
}
