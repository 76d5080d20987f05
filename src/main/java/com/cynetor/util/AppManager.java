/*
 * Keeps a process-wide stack of activities behind a lazily created singleton; callers push with
 * addActivity and drop with removeActivity.
 */
package com.cynetor.util;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity栈
 */
public class AppManager {

    /**
     * Static, so the stack is shared no matter which instance is used.
     */
    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }
}
