/*
 * Tracks live activities through lifecycle callbacks registered when the application starts: each
 * creation appends the activity to one static list and each destruction removes it.
 * finishAllActivity walks a snapshot of that list, so it reaches every activity not yet destroyed
 * in the process.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Application of the 4399 channel: keeps the adapter that init registers, and every activity
 * that has been created and not yet destroyed, so that refusing the terms can close them all.
 */
public class FN4399HzApplication extends Application {
    public static FNAdapter4399Hezi mAdapter;
    /**
     * Static, so there is one list per process; it holds each activity until its
     * onActivityDestroyed runs, and lifecycle callbacks arrive on the main thread.
     */
    private static final List<Activity> sActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before any activity of the process is created, so none is missed; the other
        // callbacks stay empty because only creation and destruction change the list.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sActivities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                sActivities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static void finishAllActivity() {
        // Iterates a copy because a destruction callback removes from sActivities, which would
        // break iteration over the live list.
        for (Activity activity : new ArrayList<>(sActivities)) {
            // An activity already finishing is skipped, not finished twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
