/*
 * Receives the result of an interstitial ad load for NewCounterActivity, storing the ad or
 * clearing it and logging the outcome.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.syrolio.counter.NewCounterActivity;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final NewCounterActivity activity;

    public InterstitialLoadCallback(NewCounterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Bundle params = new Bundle();
        params.putInt("code", error.getCode());
        params.putString("message", error.getMessage());

        // Analytics may be null, in which case the failure only reaches the debug log.
        if (activity.analytics != null) {
            activity.analytics.logEvent("interstitial_failed_to_load", params);
        }

        Log.d("ADMOB_TAG", error.toString());
        // Clearing the field leaves the activity with no ad after a failed load.
        activity.setInterstitialAd(null);
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        activity.setInterstitialAd(ad);
        activity.logEvent("interstitial_loaded");
        Log.i("ADMOB_TAG", "onAdLoaded");

        // The close callback is attached to what getInterstitialAd returns, so the ad must be
        // stored first.
        InterstitialAd interstitial = activity.getInterstitialAd();
        InterstitialCloseCallback callback = new InterstitialCloseCallback(activity);
        interstitial.setFullScreenContentCallback(callback);
    }
}
