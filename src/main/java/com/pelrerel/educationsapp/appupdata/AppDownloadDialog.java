/*
 * Shows a non-cancelable download dialog with a progress bar and a retry text, driven by the
 * download task. updataProgress hides the message and retry while the bar moves, and
 * setDownloadError brings them back and resets the bar. Tapping retry calls the callback's confirm
 * method, then dismisses. The callback is stored only by showUpDataAppDialog.
 */
package com.pelrerel.educationsapp.appupdata;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelrerel.educationsapp.R;

import app.util.ScreenUtils;

public class AppDownloadDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvRetry;
    private Window window;
    private ProgressBar progressBar;
    /**
     * Package-private so the retry listener can read it; when it is null, retry only dismisses.
     */
    AppUpDataCallBack callback;

    public AppDownloadDialog(@NonNull Context context) {
        this(context, R.style.updata_dialog);
    }

    public AppDownloadDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        intView(context);
    }

    /**
     * Skips intView, so the view and window fields stay null with this constructor.
     */
    protected AppDownloadDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void intView(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window = this.getWindow();
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_appdownload, null, false);
        tvTitle = inflate.findViewById(R.id.tv_appdownload_title);
        tvContent = inflate.findViewById(R.id.tv_appdownload_content);
        progressBar = inflate.findViewById(R.id.pb_download_progress);
        tvRetry = inflate.findViewById(R.id.tv_appdownload_retry);
        tvRetry.setOnClickListener(new AppDownloadDialog$1(this));
        setContentView(inflate);
        // The back key and outside taps do not close it; only retry or code calling dismiss does.
        setCancelable(false);
    }

    public void showUpDataAppDialog(Context context, String title, String content, boolean isUpdata, AppUpDataCallBack callback) {
        // The cast means context must be an Activity; a finishing one gets no dialog, and the
        // callback is not stored.
        if (context == null || ((Activity) context).isFinishing()) {
            return;
        }
        this.callback = callback;
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("有新版本请更新");
        }
        this.show();
        WindowManager.LayoutParams attributes = window.getAttributes();
        int screenWidth = ScreenUtils.getScreenWidth(context);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Width is the screen width minus the dp_60 dimension in pixels, so 1080 minus 180 gives
        // 900; height wraps the content.
        attributes.width = (int) (screenWidth - context.getResources().getDimension(R.dimen.dp_60));
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    /**
     * 更新UI的进度
     */
    public void updataProgress(int progress) {
        // Negative values are dropped: -1 changes nothing, while 40 hides the message and retry
        // and sets the bar to 40.
        if (progress < 0) {
            return;
        }
        if (progressBar != null) {
            if (tvContent != null) {
                tvContent.setVisibility(View.GONE);
            }
            if (tvRetry != null) {
                tvRetry.setVisibility(View.GONE);
            }
            progressBar.setProgress(progress);
        }
    }

    /**
     * Only rewinds the bar; the message and retry keep their current visibility.
     */
    public void reDownloadApk() {
        if (progressBar != null) {
            progressBar.setProgress(0);
        }
    }

    /**
     * Undoes updataProgress: the message and retry show again and the bar returns to 0, ready for
     * another attempt.
     */
    public void setDownloadError() {
        if (tvContent != null) {
            tvContent.setVisibility(View.VISIBLE);
        }
        if (tvRetry != null) {
            tvRetry.setVisibility(View.VISIBLE);
        }
        if (progressBar != null) {
            progressBar.setProgress(0);
        }
    }
}
