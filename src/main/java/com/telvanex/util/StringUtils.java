package com.telvanex.util;

public class StringUtils {

    /**
     * null, empty or only whitespace.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }
}
