package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Back press of the detail screen (index 1): closes it with RESULT_OK, so the list refreshes.
 */
public final class z_2 extends OnBackPressedCallback {
    public final Activity activity;
    public final int index;

    public z_2(Activity activity, int index) {
        super(true);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void handleOnBackPressed() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
