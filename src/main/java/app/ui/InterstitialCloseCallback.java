package app.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.syrolio.counter.NewCounterActivity;

/**
 * The new/edit screen's interstitial callback: once the ad after a save is closed, or cannot be
 * shown, the screen closes.
 */
public final class InterstitialCloseCallback extends FullScreenContentCallback {
    public final NewCounterActivity activity;

    public InterstitialCloseCallback(NewCounterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // An interstitial is shown once, so the reference is dropped before the screen closes.
        activity.setInterstitialAd(null);
        activity.finishWithResult();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // A failed show also closes the screen, so the save still ends it.
        activity.setInterstitialAd(null);
        activity.finishWithResult();
    }
}
