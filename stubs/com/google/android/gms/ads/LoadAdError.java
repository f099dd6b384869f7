package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads: why an ad did not load. Here every load ends in no fill
 * (code 3), since no ad server is reachable.
 */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
