/*
 * Checks that a boot broadcast starts the event-action service only when the
 * events_actions_feature preference is true. The helper stores the preference, sends the broadcast
 * and drains the main looper so the receiver runs. It then returns the next service start
 * Robolectric recorded, or null if there is none.
 */
package com.syrolio.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Boot start: the manifest's BootReceiver starts the event-action service when the feature is on. */
@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    private static Intent bootAndNextStartedService(boolean featureOn, String action) {
        Application app = RuntimeEnvironment.getApplication();
        // commit rather than apply, so the value is stored before the receiver reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("events_actions_feature", featureOn).commit();
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void bootCompletedStartsServiceWhenFeatureIsOn() {
        Intent started = bootAndNextStartedService(true, Intent.ACTION_BOOT_COMPLETED);
        assertEquals("com.syrolio.counter.service.EventActionListenerService",
                started.getComponent().getClassName());
    }

    @Test
    public void bootCompletedLeavesServiceOffWhenFeatureIsOff() {
        // Null means no service was started at all after the broadcast.
        assertNull(bootAndNextStartedService(false, Intent.ACTION_BOOT_COMPLETED));
    }
}
