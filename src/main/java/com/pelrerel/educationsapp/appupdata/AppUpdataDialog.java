/*
 * Shows a non-cancelable update prompt with a title, content, a cancel text and a confirm text.
 * initView wires cancel to a listener that reports a decline and dismisses, and confirm to one
 * that reports a confirm but leaves the dialog open. showUpDataAppDialog stores the callback,
 * fills the text and sets which buttons show, then displays the dialog at full screen width.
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
import android.widget.TextView;

import com.pelrerel.educationsapp.R;

import app.util.ScreenUtils;

public class AppUpdataDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvupdata;
    private TextView tvCancal;
    private Window window;
    /**
     * Package-private so both click listeners can read it; when it is null, confirm does nothing
     * and cancel only dismisses.
     */
    AppUpDataCallBack callback;

    public AppUpdataDialog(@NonNull Context context) {
        this(context, R.style.updata_dialog);
    }

    public AppUpdataDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    /**
     * Skips initView, so the view and window fields stay null with this constructor.
     */
    protected AppUpdataDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initView(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window = this.getWindow();
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_app_updata, null, false);
        tvTitle = inflate.findViewById(R.id.tv_updata_title);
        tvContent = inflate.findViewById(R.id.tv_updata_content);
        tvCancal = inflate.findViewById(R.id.tv_appupdata_no);
        tvupdata = inflate.findViewById(R.id.tv_appupdata_ok);
        tvCancal.setOnClickListener(new AppUpdataDialog$1(this));
        tvupdata.setOnClickListener(new AppUpdataDialog$2(this));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        setContentView(inflate);
        // The back key and outside taps do not close it; with cancel hidden, the confirm callback
        // is the only way out.
        setCancelable(false);
    }

    public void showUpDataAppDialog(Context context, String title, String content, final boolean isUpdata, AppUpDataCallBack callback) {
        // The cast means context must be an Activity; a finishing one gets no dialog.
        if (context == null || ((Activity) context).isFinishing()) {
            return;
        }
        this.callback = callback;
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("有新版本请更新");
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        } else {
            // Clears text left from an earlier call when this dialog is shown again.
            tvContent.setText("");
        }
        // true hides cancel so only confirm remains; false shows both buttons.
        if (isUpdata) {
            tvCancal.setVisibility(View.GONE);
        } else {
            tvCancal.setVisibility(View.VISIBLE);
        }

        this.show();
        WindowManager.LayoutParams attributes = window.getAttributes();
        int screenWidth = ScreenUtils.getScreenWidth(context);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Full screen width here, unlike the download dialog, which subtracts a margin.
        attributes.width = screenWidth;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }
}
