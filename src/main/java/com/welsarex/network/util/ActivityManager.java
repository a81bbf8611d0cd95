/*
 * Process-wide registry of activities: screens add themselves, and finishActivity(cls) finishes
 * and forgets each registered instance whose exact class is cls, so subclasses do not match.
 */
package com.welsarex.network.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that registered, so another screen can finish them by class.
 */
public class ActivityManager {
    private static ActivityManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void finishActivity(Class<?> cls) {
        // Iterates over a copy so removing from the real list inside the loop does not break the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }
}
