package com.example.tomasyb.baselib.base;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/** Stack of the open BaseActivity screens. */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> activities = new Stack<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    void addActivity(Activity activity) {
        activities.add(activity);
    }

    void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The activity on top of the stack, or null. */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.lastElement();
    }

    /** Finishes every activity on the stack. */
    public void AppExit(Context context, boolean isBackground) {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
