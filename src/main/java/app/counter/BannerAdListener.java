/*
 * Shows the banner AdView once an ad loads, and sets it to GONE when loading fails, so a failed
 * banner takes up no layout space.
 */
package app.counter;

import android.view.View;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.AdView;

public final class BannerAdListener extends AdListener {
    public final AdView adView;

    public BannerAdListener(AdView adView) {
        this.adView = adView;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        adView.setVisibility(View.GONE);
    }

    @Override
    public final void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
    }
}
