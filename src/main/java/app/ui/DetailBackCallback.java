package app.ui;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Back press of the detail screen: closes it with RESULT_OK, so the list refreshes.
 */
public final class DetailBackCallback extends OnBackPressedCallback {
    public final Activity activity;

    public DetailBackCallback(Activity activity) {
        // Enabled from the start, so it takes every back press while registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        // The result is set before finish so the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
