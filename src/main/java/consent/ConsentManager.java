package consent;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;

import app.counter.AdCallback;
import app.counter.CounterActionHandler;
import app.counter.FormCallback;

/**
 * The app's consent manager, one per application: it gathers consent with UMP (consent info
 * update, then the consent form when one is required) and tells the screen's AdCallback when ads
 * may be requested.
 */
public final class ConsentManager extends ConsentController {
    private static ConsentManager instance;
    /**
     * Always the application context, so the single instance holds no activity.
     */
    private final Context context;

    private ConsentManager(Context context) {
        super(context);
        this.context = context;
    }

    public static synchronized ConsentManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Rebuilt when the application context changes, so the held context is always the current
        // application's.
        if (instance == null || instance.context != app) {
            instance = new ConsentManager(app);
        }
        return instance;
    }

    public static void requestConsent(AppCompatActivity activity, AdCallback callback) {
        // Only the activity's application context is kept by getInstance.
        ConsentManager manager = getInstance(activity);
        // Kind 0 hands the form's result to the callback; kind 1 loads the form after the update.
        CounterActionHandler result = new CounterActionHandler(0, manager, callback);
        // EEA debug geography: UMP applies it on test devices only.
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .build();
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build();
        // The form is loaded only after the info update succeeds; an update error goes through
        // FormCallback to the same result handler.
        manager.consentManager.requestConsentInfoUpdate(activity, params,
                new CounterActionHandler(manager, activity, result),
                new FormCallback(0, result)::onConsentFormDismissed);
    }

    public void queryAttribution(AppCompatActivity activity, AdCallback callback) {
        // Runs the whole consent flow again on each call.
        requestConsent(activity, callback);
    }
}
