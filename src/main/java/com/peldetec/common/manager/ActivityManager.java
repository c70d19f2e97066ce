package com.peldetec.common.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * The open screens of the common module, from the first created to the last.
 */
public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();

    private final Stack<Activity> activityStack = new Stack<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }
}
