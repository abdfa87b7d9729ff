package app.util;

import android.util.Log;

/**
 * Debug log, written only while AppConfig.LOG_ENABLED is on.
 */
public class AppLog {

    public static void debug(String tag, String msg) {
        if (AppConfig.LOG_ENABLED) {
            Log.d(tag, "" + msg);
        }
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }
}
