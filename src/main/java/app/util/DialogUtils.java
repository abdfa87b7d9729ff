/*
 * Shows the loading dialog, a bottom comment input, the agreement prompt and simple confirm
 * dialogs. The loading dialog lives in one static field: each show first dismisses whatever is
 * stored there, so only the latest stays open, and every dismiss alias clears that same field. The
 * other dialogs are not tracked; results come back through listener callbacks, and the comment
 * dialog is returned so the caller can close it.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import en.DialogCallback;
import listener.CommentReplyListener;
import listener.DialogClickListener;

/**
 * Dialogs. All show/dismiss names of the loading dialog work on ONE dialog, so any dismiss closes
 * what any show opened; showing again replaces it.
 */
public class DialogUtils {
    /**
     * The loading dialog currently shown, or null; like any dialog work, the calls touching it
     * belong on the main thread.
     */
    private static Dialog loadingDialog;

    public static void showLoading(Activity activity, String msg, boolean cancelable) {
        // Dismissing before the activity check means a null or finishing activity still closes the
        // previous loading dialog, and then nothing new is shown.
        dismissLoading();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(msg);
        dialog.setCancelable(cancelable);
        // Outside touches never close it; when cancelable is true Back can, and a later
        // dismissLoading then finds it not showing and only clears the field.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        loadingDialog = dialog;
    }

    /**
     * Every overload without a cancelable flag passes true, so those loading dialogs can be
     * cancelled with Back.
     */
    public static void showLoading(Activity activity, String msg) {
        showLoading(activity, msg, true);
    }

    public static void showLoadingDialog(Activity activity, String msg, boolean cancelable) {
        showLoading(activity, msg, cancelable);
    }

    public static void showLoadingDialog(Activity activity, String msg) {
        showLoading(activity, msg, true);
    }

    public static void show(Activity activity, String msg) {
        showLoading(activity, msg, true);
    }

    public static void showProgressDialog(Activity activity, String msg, boolean cancelable) {
        showLoading(activity, msg, cancelable);
    }

    public static void showProgressDialog(Activity activity, String msg) {
        showLoading(activity, msg, true);
    }

    public static void showProgress(Activity activity, String msg, boolean cancelable) {
        showLoading(activity, msg, cancelable);
    }

    /**
     * No-op when nothing is showing.
     */
    public static void dismissLoading() {
        // The field is cleared before dismissing, so a dismiss that throws, or a show called from
        // a dismiss listener, never sees the old dialog.
        Dialog dialog = loadingDialog;
        loadingDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                // Dismissing a dialog whose window went away with its activity throws
                // IllegalArgumentException; it is swallowed because the dialog is gone anyway.
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // its activity is already gone
            }
        }
    }

    public static void dismissLoadingDialog() {
        dismissLoading();
    }

    public static void dismissProgressDialog() {
        dismissLoading();
    }

    public static void dismissProgress() {
        dismissLoading();
    }

    /**
     * Bottom input with a send button; send calls listener.onBottonYesClick(editText, true).
     */
    public static Dialog showCommentReplyDialog(Activity activity, InputMethodManager inputMethodManager, CommentReplyListener listener) {
        // Passes isReply true and no name, so the hint is the default text and send reports true.
        return showCommentReplyDialog(activity, inputMethodManager, true, null, listener);
    }

    /**
     * As above, hinting "回复 name"; send passes isReply back as the flag.
     */
    public static Dialog showCommentReplyDialog(Activity activity, final InputMethodManager inputMethodManager, final boolean isReply, String replyToName, final CommentReplyListener listener) {
        // The layout is built in code: an input taking the remaining width (width 0, weight 1) and
        // a send button at its natural size.
        final Dialog dialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        int pad = ScreenUtils.dp2px(8, activity);
        layout.setPadding(pad, pad, pad, pad);
        final EditText editText = new EditText(activity);
        editText.setHint(TextUtils.isEmpty(replyToName) ? "说点什么吧" : "回复 " + replyToName);
        layout.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(activity);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the EditText itself so the listener can read and clear its text; the
                    // dialog stays open after sending, so the listener or caller closes it through
                    // the returned Dialog.
                    listener.onBottonYesClick(editText, isReply);
                }
            }
        });
        layout.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);
        // Window settings are applied before show(): the dialog sits at the bottom at full screen
        // width and asks for the keyboard to be visible.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
        // Focus is requested after show() so the input is attached to a window; showSoftInput is
        // then a nudge and is skipped when no InputMethodManager is given.
        editText.requestFocus();
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
        return dialog;
    }

    /**
     * Agreement: 同意 = clickOne, 用户协议 = clickTwo, 隐私政策 = clickThree.
     */
    public static void showAgreementDialog(Activity activity, final DialogCallback callback) {
        // Not cancelable, so Back and outside touches do nothing and the user must pick a button;
        // an AlertDialog button closes the dialog once its listener returns, so choosing 用户协议 or
        // 隐私政策 also ends the prompt.
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("请阅读并同意《用户协议》和《隐私政策》后使用本应用。")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.clickOne();
                    }
                })
                .setNegativeButton("用户协议", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.clickTwo();
                    }
                })
                .setNeutralButton("隐私政策", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.clickThree();
                    }
                })
                .show();
    }

    /**
     * Two-button alert; a null yes reads 确定, a null no leaves one button.
     */
    public static void showDialog(Activity activity, String title, String msg, String yes, String no, final DialogClickListener listener) {
        // A null or empty title leaves the dialog without one; the message is set either way, and
        // a null listener still gets buttons that just close the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(msg);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setPositiveButton(yes == null ? "确定" : yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onBottonYesClick();
                }
            }
        });
        if (no != null) {
            builder.setNegativeButton(no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.onBottonNoClick();
                    }
                }
            });
        }
        builder.show();
    }

    public static void showConfirmDialog(Activity activity, String title, String msg, String yes, String no, DialogClickListener listener) {
        showDialog(activity, title, msg, yes, no, listener);
    }
}
