/*
 * Calls ServiceStarter.start with the application instance whenever the events_actions_feature
 * preference changes; changes to other keys are ignored.
 */
package app.ui;

import android.content.SharedPreferences;

import com.syrolio.counter.MyApplication;

import startup.ServiceStarter;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("events_actions_feature".equals(key)) {
            ServiceStarter.start(MyApplication.instance);
        }
    }
}
