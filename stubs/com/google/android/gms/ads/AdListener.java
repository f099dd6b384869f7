package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads: banner events; every method does nothing unless overridden. */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
