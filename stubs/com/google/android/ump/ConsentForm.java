package com.google.android.ump;

/** Stand-in for Google's UMP consent SDK (not served): a consent form and its dismiss listener. */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        /** error is null when the form was closed normally or none had to be shown. */
        void onConsentFormDismissed(FormError error);
    }
}
