/*
 * Handles the main screen's toolbar menu, its ad-ready callback and the results of activities
 * launched from the menu. Settings and new-counter screens are opened through
 * activity.activityLauncher, and a RESULT_OK passed to onActivityResult recreates the activity.
 * The private-mode item either turns the mode off at once or opens a numeric password dialog whose
 * OK button is handled by DialogClickListener kind 0. The sort item opens a bottom sheet of radio
 * buttons whose changes go to SortOrderListener.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import app.counter.AdCallback;
import app.counter.BannerAdListener;
import androidx.appcompat.widget.Toolbar;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.util.ClipboardHelper;

import com.google.android.gms.internal.measurement.B1_2;
import com.syrolio.counter.CounterActivity;
import com.syrolio.counter.MyApplication;
import com.syrolio.counter.NewCounterActivity;
import com.syrolio.counter.R;
import com.syrolio.counter.SettingsActivity;

/** @noinspection ALL*/
public final class CounterMenuHandler implements Toolbar.OnMenuItemClickListener, AdCallback, ActivityResultCallback {
    public final CounterActivity activity;

    public CounterMenuHandler(CounterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {
        CounterActivity activity = this.activity;
        // When B1_2.c(activity).d() is false, a banner request is built and loaded with a
        // BannerAdListener; otherwise the ad view is hidden.
        if (!B1_2.c(activity).d()) {
            activity.consentManager.getClass();

            AdRequest adRequest = new AdRequest.Builder().build();
            activity.adView.setAdListener(new BannerAdListener(activity.adView));
            activity.adView.loadAd(adRequest);
        } else {
            activity.adView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(Object _result) {
        ActivityResult result = (ActivityResult)_result;
        Activity activity = this.activity;
        if (result.getResultCode() == Activity.RESULT_OK) {
            // Only RESULT_OK rebuilds the activity; any other result code leaves the screen as it
            // is.
            activity.recreate();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        CounterActivity activity = this.activity;
        ActivityResultLauncher activityLauncher = activity.activityLauncher;
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            activityLauncher.launch(new Intent(activity, SettingsActivity.class));
        } else if (item.getItemId() == R.id.action_new_counter) {
            activityLauncher.launch(new Intent(activity, NewCounterActivity.class));
        } else if (item.getItemId() == R.id.action_private_mode) {
            // Turning private mode off needs no password; turning it on goes through the PIN
            // check and dialog below.
            if (MyApplication.instance.privateModeEnabled) {
                // The flag is cleared before the menu item and the list are refreshed, so both see
                // private mode off.
                MyApplication.instance.privateModeEnabled = false;
                activity.updateMenuItem();
                activity.refreshCounters();
                Toast.makeText(activity, R.string.currey_mode_disabled, Toast.LENGTH_SHORT).show();
            } else {
                // The expected password is the PIN set in Settings, so no PIN blocks
                // enabling private mode.
                String text = ClipboardHelper.readText(activity);
                // The text read through ClipboardHelper is the value the typed entry must equal.
                // When it is null or blank, a long toast is shown and no dialog opens.
                if (text == null || text.trim().isEmpty()) {
                    Toast.makeText(activity, R.string.clipboard_empty_message, Toast.LENGTH_LONG).show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(R.string.title_activity_private_access);

                    EditText input = new EditText(activity);
                    input.setHint(R.string.enter_the_user_password);
                    // Combining the number class with the password variation gives a digits-only
                    // keyboard and masked input.
                    input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    builder.setView(input);

                    // Kind 0 makes DialogClickListener compare the typed text with the stored
                    // PIN.
                    builder.setPositiveButton(R.string.dialog_ok, new DialogClickListener(activity, input, text, 0));
                    // A null listener on the negative button just closes the dialog.
                    builder.setNegativeButton("Annulla", null);
                    builder.show();
                }
            }
        } else if (item.getItemId() == R.id.action_sort) {
            BottomSheetDialog dialog = new BottomSheetDialog(activity);

            View view = activity.getLayoutInflater().inflate(R.layout.contentdialog_orderby_layout, null);
            RadioGroup formatPicker = view.findViewById(R.id.radioGroup);

            // The radio button is preselected from the stored key, defaulting to "title_asc"; a
            // stored value the switch does not name leaves no button checked.
            String currentSort = activity.prefs.getString("sort_order", "title_asc");
             switch (currentSort) {
                 case "date_desc":
                     formatPicker.check(R.id.radioNewest);
                     break;

                 case "date_asc":
                     formatPicker.check(R.id.radioOldest);
                     break;

                 case "title_desc":
                     formatPicker.check(R.id.radioZA);
                     break;

                 case "title_asc":
                     formatPicker.check(R.id.radioAZ);
                     break;
             }

             // The listener is attached after check(), so preselecting the current order does not
             // fire it; firing it would save the order and dismiss the sheet.
             formatPicker.setOnCheckedChangeListener(new SortOrderListener(activity, dialog));
             dialog.setContentView(view);

             dialog.show();
        } else {
            return false;
        }

        return true;
    }
}
