package com.pelrerel.commonlibs.base;

import android.app.Activity;

import java.util.Stack;

/**
 * Stack of the open activities; BaseActivity adds itself in onCreate and leaves in onDestroy.
 */
public class AppManager {
    private final Stack<Activity> activityStack = new Stack<Activity>();

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * The top activity, or null.
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }
}
