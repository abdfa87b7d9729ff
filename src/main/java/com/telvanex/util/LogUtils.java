/*
 * Writes debug logs; prefixing "" turns a null msg into the text null.
 */
package com.telvanex.util;

import android.util.Log;

public class LogUtils {

    public static void D(String tag, String msg) {
        Log.d(tag, "" + msg);
    }
}
