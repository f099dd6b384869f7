/*
 * Counts started activities on the shared MyApplication object. Each start adds one and each stop
 * subtracts one, so the count is above zero while any of the app's activities is started. The
 * other lifecycle callbacks do nothing.
 */
package callbacks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.syrolio.counter.MyApplication;

/**
 * Keeps MyApplication.activeActivityCount: the number of the app's activities that are started.
 * kind is the index the app registers it with (1).
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final int kind;
    public final MyApplication application;

    public ActivityCallbacks(int kind, MyApplication application) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Lifecycle callbacks arrive on the main thread, where this counter is updated without a
        // lock.
        application.activeActivityCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Example: going from one activity to another starts the new one before the old one stops,
        // so the count goes 1, 2, 1 rather than dipping to 0.
        application.activeActivityCount--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
