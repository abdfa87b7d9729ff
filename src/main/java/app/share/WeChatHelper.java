/*
 * Holds the WeChat keys used for sharing and reports, through one shared instance, whether the
 * WeChat app is installed.
 */
package app.share;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * WeChat keys for the share platform, and whether WeChat is on the phone.
 */
public class WeChatHelper {
    public static String APP_ID = "YOUR_WECHAT_APP_ID";
    public static String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    private static final WeChatHelper instance = new WeChatHelper();

    public static WeChatHelper getInstance() {
        return instance;
    }

    public boolean isWeChatInstalled(Activity activity) {
        try {
            // Looking up the WeChat package throws NameNotFoundException when it is absent, which
            // becomes false.
            activity.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
