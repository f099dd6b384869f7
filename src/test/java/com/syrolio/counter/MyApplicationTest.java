/*
 * Checks MyApplication's startup work. On a first start it stores a theme that follows the
 * device's night qualifier and a random UUID user id, passes that id to analytics and crash
 * reports, and sets adsReady. On a later start it keeps the stored values and starts
 * EventActionListenerService when events_actions_feature is true. Its lifecycle callbacks keep
 * activeActivityCount, which rises when an activity starts and falls when it stops. Robolectric
 * has already run onCreate once before each test begins.
 */
package com.syrolio.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The start: the Application that Robolectric creates from the manifest runs MyApplication.onCreate. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /**
     * The default preferences, where MyApplication keeps the theme, the user id and the feature
     * switch.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void firstStartStoresThemeAndUserIdAndInitialisesServices() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Idling runs the work that onCreate posted to the main thread before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(app, MyApplication.instance);
        // A day-mode device: the first run picks the light theme and applies it.
        assertEquals("light", prefs().getString("theme_preference", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // A random id is stored once and handed to analytics and crash reports.
        String userId = prefs().getString("firebase_user_id", null);
        // Parsing and printing the id round-trips only for a well-formed, lowercase UUID.
        assertEquals(userId, UUID.fromString(userId).toString());
        assertEquals(userId, FirebaseAnalytics.getInstance(app).userId);
        assertEquals(userId, FirebaseCrashlytics.getInstance().userId);
        assertSame(FirebaseAnalytics.getInstance(app), app.analytics);
        // MobileAds reported its initialisation; the event-action feature is off by default.
        assertTrue(app.adsReady);
        // With events_actions_feature unset, no service is started.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    @Config(qualifiers = "night")
    public void firstStartOnNightModeDevicePicksDarkTheme() {
        assertEquals("dark", prefs().getString("theme_preference", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void laterStartKeepsStoredChoicesAndStartsEnabledService() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        prefs().edit().putString("theme_preference", "dark").putString("firebase_user_id", "user-7")
                .putBoolean("events_actions_feature", true).commit();

        // Calling onCreate again acts as a later start: the stored theme and user id are kept and
        // applied, not replaced.
        app.onCreate();

        assertEquals("dark", prefs().getString("theme_preference", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("user-7", app.analytics.userId);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("com.syrolio.counter.service.EventActionListenerService",
                started.getComponent().getClassName());
    }

    @Test
    public void activityCallbacksCountStartedActivities() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Two plain activities, both started by setup(), give a count of 2.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(2, app.activeActivityCount);

        first.pause().stop();
        assertEquals(1, app.activeActivityCount);
        // Stopping already lowered the count, so destroy leaves it at 0.
        second.pause().stop().destroy();
        assertEquals(0, app.activeActivityCount);
    }
}
