// Stand-in for the MVPArms framework's app manager (tracks activities, shows messages, starts
// activities), written from this app's calls.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class AppManager implements Application.ActivityLifecycleCallbacks {
    private static AppManager instance;

    private final Application application;
    private final List<Activity> activities = new ArrayList<>();
    private Activity resumed;

    public AppManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        instance = this;
    }

    /** The app manager of the running application (the last one created). */
    public static AppManager get() {
        return instance;
    }

    /** Shows the message as a toast, on the current activity or else the application. */
    public void showMessage(final String message) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Activity current = current();
                Toast.makeText(current != null ? current : application, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Starts the activity from the current activity, or from the application in a new task. */
    public void startActivity(final Intent intent) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Activity current = current();
                if (current != null) {
                    current.startActivity(intent);
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    application.startActivity(intent);
                }
            }
        });
    }

    /** Finishes every tracked activity. */
    public void killAll() {
        List<Activity> copy;
        synchronized (activities) {
            copy = new ArrayList<>(activities);
        }
        for (Activity activity : copy) {
            if (!activity.isFinishing()) activity.finish();
        }
    }

    private Activity current() {
        if (resumed != null && !resumed.isFinishing()) return resumed;
        synchronized (activities) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                if (!activities.get(i).isFinishing()) return activities.get(i);
            }
        }
        return null;
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (activities) {
            if (!activities.contains(activity)) activities.add(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (resumed == activity) resumed = null;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
        }
        if (resumed == activity) resumed = null;
    }

    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
}
