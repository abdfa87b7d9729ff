package com.telvanex.util.clickutil;

/**
 * <p>
 * 描述： 事件防抖工具类<br>
 */

public class AntiShake {
    private static LimitQueue<OneClick> queue = new LimitQueue(20);
    public AntiShake() {
    }

    /**
     * 判定是否 需要过滤
     * boolean  false 需要过滤掉 该次事件
     * boolean  true  可立即操作
     */
    public static boolean check(Object member) {
        String methodName;
        if (member == null) {
            // A Throwable's trace starts at check itself on every runtime, so index 1 is the
            // caller, whose method name becomes the key. Same-named callers share one entry.
            StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            methodName = stackTraceElement.getMethodName();
        } else
            methodName = member.toString();

        for (OneClick item : queue.getArrayList()) {
            if (item.getMethodName().equals(methodName))
                return item.check();
        }

        // The first event for a key creates its entry, and that entry's own check decides the
        // result.
        OneClick oneClick = new OneClick(methodName);
        queue.offer(oneClick);
        return oneClick.check();
    }
}
