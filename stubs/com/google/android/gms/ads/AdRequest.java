package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads: an ad request (it carries nothing here). */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
