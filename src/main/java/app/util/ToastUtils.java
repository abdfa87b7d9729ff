/*
 * Shows short and long toasts on the application context through one shared static Toast field.
 * The center and bottom variants reuse that toast and change only its text and gravity. Most other
 * methods replace the field with a new toast, while the two methods that return a toast use a
 * local one and leave the field alone. Only showToast and the center and bottom variants check
 * AppConfig.enabled; the rest skip null or empty messages instead.
 */
package app.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.pelrerel.commonlibs.base.MyApplication;

public class ToastUtils {

    /**
     * Holds the last toast that was created or reused; whatever another method stored here is the
     * toast showCenterToast and showBottomToast update next.
     */
    private static Toast toast; 

    public static void showCenterToast(String rsult) {
        if (!AppConfig.enabled) {
            return;
        }
        // Gravity is set on every call, so a reused shared toast is also shown centered.
        if (toast == null) {
            // 第一次 直接创建toast
            toast = Toast.makeText(MyApplication.getInstance(), rsult,
                    Toast.LENGTH_SHORT);
            // 设置toast显示的位置
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setText(rsult);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }

    /**
     * Reuses the shared toast the same way as showCenterToast but anchors it at the bottom; no
     * empty-message check is made here.
     */
    public static void showBottomToast(String rsult) {
        if (!AppConfig.enabled) {
            return;
        }
        if (toast == null) {
            // 第一次 直接创建toast
            toast = Toast.makeText(MyApplication.getInstance(), rsult,
                    Toast.LENGTH_SHORT);
            // 设置toast显示的位置
            toast.setGravity(Gravity.BOTTOM, 0, 0);
        } else {
            toast.setText(rsult);
            toast.setGravity(Gravity.BOTTOM, 0, 0);
        }
        toast.show();
    }

    public static void showToast(String msg) {
        if (!AppConfig.enabled) {
            return;
        }

        // When enabled, each call builds a fresh toast at the default position and stores it in
        // the shared field.
        toast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToastIfNotEmpty(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        toast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.show();
        AppLog.log("showToastPass", "showToastPass+----rsult=" + msg);
    }

    /**
     * @param msg
     */
    public static void showPassToast(String msg, String passTag) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        toast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.show();
        AppLog.log("showToastPass", "showToastPass+----rsult=" + msg);
    }

    public static void showToastWithDuration(String msg, int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Negative durations fall back to the short length; any value other than the two constants
        // is passed to makeText unchanged.
        if (duration == Toast.LENGTH_SHORT || duration < 0) {
            toast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        } else if (duration == Toast.LENGTH_LONG) {
            toast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_LONG);
        } else {
            toast = Toast.makeText(MyApplication.getInstance(), msg, duration);
        }
        toast.show();
        AppLog.log("showToastPass", "showToastPass+----rsult=" + msg);
    }

    /**
     * @param msg
     * @return
     */
    public static Toast showAndReturnToast(String msg) {
        // Returns null for empty input; otherwise the caller gets the shown toast, which is not
        // stored in the shared field.
        if (TextUtils.isEmpty(msg)) {
            return null;
        }
        Toast toast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.show();
        AppLog.log("showToastPass", "showToastPass+----rsult=" + msg);
        return toast;
    }

    public static Toast showLongToastAndReturn(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return null;
        }
        Toast toast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_LONG);
        toast.show();
        AppLog.log("showToastPass", "showToastPass+----rsult=" + msg);
        return toast;
    }

    public static void showLongToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        toast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_LONG);
        toast.show();
    }
}
