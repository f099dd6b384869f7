/*
 * Sets up application-wide state once per process: it publishes itself through the static
 * instance, whose privateModeEnabled the activities read, fixes the light or dark theme, starts
 * the service path, gives analytics and crash reporting a persistent user id, initializes ads and
 * registers activity lifecycle callbacks.
 */
package com.syrolio.counter;

import consent.ConsentManager;

import startup.ServiceStarter;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.measurement.B1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.syrolio.counter.ui.EffectsManager;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.UUID;

import androidx.preference.PreferenceManager;

import callbacks.ActivityCallbacks;

import handlers.InitializationListener;

public class MyApplication extends Application {

	public static MyApplication instance;
	public FirebaseAnalytics analytics;
	public int activeActivityCount = 0;
	public boolean adsReady = false;
	public boolean privateModeEnabled = false;

	@Override
	public final void onCreate() {
		// Assigned before super.onCreate, so the static reference is set before anything else in
		// startup runs.
		MyApplication.instance = this;
		super.onCreate();

		Log.d("CounterServiceTag", "Innescato MyApplication.onCreate");

		this.analytics = FirebaseAnalytics.getInstance(this);
		ConsentManager.getInstance(this);

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The theme comes from the configuration's uiMode only on first run; after that the stored
		// value is used even if the system setting changes.
		if (!prefs.contains("theme_preference")) {
			int uiMode = getResources().getConfiguration().uiMode;
			String initial_theme = ((uiMode & 48) == 32) ? "dark" : "light";
			prefs.edit().putString("theme_preference", initial_theme).apply();
		}

		if ("dark".equals(prefs.getString("theme_preference", "light"))) {
			AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
		} else {
			AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
		}

		ServiceStarter.start(this);

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		String userId = prefs.getString("firebase_user_id", null);
		// A random UUID is generated once and stored, so the same id is reported on every launch;
		// a stored empty string skips both setUserId calls.
		if (userId == null) {
			userId = UUID.randomUUID().toString();
			prefs.edit().putString("firebase_user_id", userId).apply();
		}

		if (!userId.isEmpty()) {
			FirebaseAnalytics analytics = this.analytics;
			if (analytics != null) {
				analytics.setUserId(userId);
			}
			FirebaseCrashlytics.getInstance().setUserId(userId);
		}

		MobileAds.initialize(this, new InitializationListener());
		B1_2.c(this);
		EffectsManager.getInstance();

		registerActivityLifecycleCallbacks(new ActivityCallbacks(1, this));
	}
}
