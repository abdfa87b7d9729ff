package com.telvanex.util.clickutil;

/**
 * The last click time of one method; check() lets a click through once the delay has passed.
 */
public class OneClick {
    private static final long CLICK_DELAY_TIME = 500;
    private final String methodName;
    private long lastTime;

    public OneClick(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }

    /**
     * true: the click may run (and its time is kept); false: it came too soon after the last one.
     */
    public boolean check() {
        long now = System.currentTimeMillis();
        if (now - lastTime > CLICK_DELAY_TIME) {
            lastTime = now;
            return true;
        }
        return false;
    }
}
