// Stand-in for the ad SDK's activity tracker: the resumed activity, from the Application's lifecycle callbacks.
package com.quatatec.unitionadbase.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActionUtils {
    private static Application application;
    private static Activity currentActivity;

    public static void init(Application app) {
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only resume and destroy are tracked, so a paused or stopped activity stays
                // current until another resumes or it is destroyed.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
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

    public static Application getApplication() {
        return application;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }
}
