package com.telvanex.util;

public class NetWorkUtil {
    /**
     * true while NoNetWorkActivity is showing.
     */
    public static boolean isOpenNoNetWork = false;
}
