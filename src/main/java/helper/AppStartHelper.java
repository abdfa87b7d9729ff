/*
 * init records the start time with elapsedRealtime, which keeps counting through sleep and ignores
 * wall-clock changes.
 */
package helper;

import android.os.SystemClock;

/**
 * 记录应用启动的时刻和启动页的停留时间（毫秒）。
 */
public class AppStartHelper {
    private static long startTime;
    private static int delay;

    public static void init(int delayMillis) {
        startTime = SystemClock.elapsedRealtime();
        delay = delayMillis;
    }
}
