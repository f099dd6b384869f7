package startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.preference.PreferenceManager;

/**
 * Starts the event-action service when the "events_actions_feature" setting is on, and stops it
 * when it is off. Called at start-up, at boot and when the setting changes.
 */
public final class ServiceStarter {
    public static void start(Context context) {
        // The component is explicit, so the same intent both starts and stops that one service.
        Intent intent = new Intent().setComponent(new ComponentName(context,
                "com.syrolio.counter.service.EventActionListenerService"));
        // When the setting was never stored it counts as off, and the service is stopped.
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("events_actions_feature", false)) {
            Log.d("CounterServiceTag", "Avvio EventActionListenerService");
            context.startService(intent);
        } else {
            context.stopService(intent);
        }
    }
}
