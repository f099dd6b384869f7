package app.ui;

import aderrors.LoadError;

import adlogging.AdLog;

import adloading.ConsentFormHelper;
import adloading.LoadCallback;

import adremote.CallbackWrapper;
import adremote.RemoteAdHandle;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.ka;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.syrolio.counter.NewCounterActivity;

/**
 * Tracks interstitial load results for the counter activity and hooks a callback onto a loaded ad.
 */
public final class InterstitialLoadCallback extends LoadCallback {
    public final NewCounterActivity activity;

    public InterstitialLoadCallback(NewCounterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadError error) {
        Bundle params = new Bundle();
        params.putInt("code", error.code);
        params.putString("message", (String) error.message);

        // Analytics may be absent; the failure is then only logged.
        if (activity.analytics != null) {
            l0_2 appMeasurement = activity.analytics.a;
            appMeasurement.b(new e0_2(appMeasurement, null, "interstitial_failed_to_load", params, false));
        }

        Log.d("ADMOB_TAG", error.toString());
        // Clearing the stored ad means a failed load never leaves an earlier ad in place.
        activity.colorPicker = null;
    }

    @Override
    public final void onAdLoaded(Object object) {
        ConsentFormHelper ad = (ConsentFormHelper) object;
        // Stored before the callback is attached, since the callback setup reads it back from the
        // activity.
        activity.colorPicker = ad;
        activity.logEvent("interstitial_loaded");
        Log.i("ADMOB_TAG", "onAdLoaded");

        ConsentFormHelper interstitial = activity.colorPicker;
        com.google.ads.mediation.d_2 callback = new com.google.ads.mediation.d_2(activity);
        // Assumes the loaded ad is a ka; any other type throws ClassCastException here.
        ka adView = (ka) interstitial;
        try {
            RemoteAdHandle listener = adView.c;
            if (listener != null) {
                listener.setCallback(new CallbackWrapper(callback));
            }
        } catch (RemoteException e) {
            // Remote failures are logged and the ad stays stored without a callback.
            AdLog.warn("#007 Could not call remote method.", e);
        }
    }
}
