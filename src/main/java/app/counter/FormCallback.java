/*
 * Reacts to a dismissed consent form in one of two modes chosen by kind. Mode 0 is paired with a
 * CounterActionHandler whose target is a ConsentController and whose data is an AdCallback. It
 * starts ads through onReady only when the controller reports consent. Any other kind treats the
 * owner as a settings fragment and shows an error or success toast.
 */
package app.counter;

import com.syrolio.counter.R;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.syrolio.counter.SettingsActivity;

import consent.ConsentController;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class FormCallback implements ConsentForm.OnConsentFormDismissedListener {
    /**
     * 0 selects the ad-consent path; every other value selects the settings toast path.
     */
    public final int kind;
    public final Object owner;

    public FormCallback(int index, Object obj) {
        kind = index;
        owner = obj;
    }

    public final void onConsentFormDismissed(FormError errorCode) {
        switch (kind) {
            case 0:
                CounterActionHandler counterActionHandler = (CounterActionHandler) owner;
                if (errorCode != null) {
                    Log.w("UMP", "Errore nel caricamento del modulo consensi!");
                }

                // The error only gets logged, so this check runs even after a failed form, and ads
                // still start if consent is already present.
                if (((ConsentController) counterActionHandler.target).hasConsent()) {
                    AdCallback adCallback = (AdCallback) counterActionHandler.data;
                    adCallback.onReady();
                }
                break;
            default:
                Fragment fragment = (SettingsActivity.SettingsFragment) owner;
                if (errorCode != null) {
                    Toast.makeText(fragment.getContext(), R.string.error_privacy_options, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(fragment.getContext(), R.string.consent_updated, Toast.LENGTH_SHORT).show();
                }
        }
    }
}
