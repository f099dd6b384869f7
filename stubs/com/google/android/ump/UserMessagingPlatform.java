package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google's UMP consent SDK (com.google.android.ump, not served). No consent server
 * and no form can be reached here: a consent info update succeeds with the status NOT_REQUIRED
 * (kept in the app's private prefs "ump_stand_in", like the SDK keeps its own), after which ads may
 * be requested; "show form" calls end at once with no error, as when no form has to be shown.
 * Every callback runs on the main thread, as in the SDK.
 */
public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences("ump_stand_in", Context.MODE_PRIVATE);
        return new ConsentInformation() {
            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                                 OnConsentInfoUpdateSuccessListener onSuccess,
                                                 OnConsentInfoUpdateFailureListener onFailure) {
                // The params and any debug geography in them are ignored here, and onFailure is
                // never called.
                prefs.edit().putInt("consent_status", ConsentStatus.NOT_REQUIRED).apply();
                post(onSuccess::onConsentInfoUpdateSuccess);
            }

            @Override
            public boolean canRequestAds() {
                int status = getConsentStatus();
                return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
            }

            @Override
            public int getConsentStatus() {
                return prefs.getInt("consent_status", ConsentStatus.UNKNOWN);
            }
        };
    }

    public static void loadAndShowConsentFormIfRequired(
            Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        post(() -> listener.onConsentFormDismissed(null));
    }

    public static void showPrivacyOptionsForm(
            Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        post(() -> listener.onConsentFormDismissed(null));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
