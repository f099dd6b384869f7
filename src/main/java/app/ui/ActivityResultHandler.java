/*
 * Handles the results of the settings screen's file picker launches, choosing behaviour by mode.
 * Mode 0 takes the picked URI and runs a BackupTask in export mode on the database write executor.
 * Any other mode first shows an import warning dialog whose confirm button gets a
 * DialogClickListener for the same URI. Cancelled results, or results without an Intent, do
 * nothing.
 */
package app.ui;

import com.syrolio.counter.R;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.syrolio.counter.SettingsActivity;
import com.syrolio.counter.db.AppDatabase;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int mode;
    public final SettingsActivity.SettingsFragment settings;

    public ActivityResultHandler(SettingsActivity.SettingsFragment settings, int mode) {
        this.mode = mode;
        this.settings = settings;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        Intent intent;
        switch(this.mode) {
            case 0:
                SettingsActivity.SettingsFragment settingsFragment = this.settings;
                ActivityResult result = obj;
                // -1 is Activity.RESULT_OK. BackupTask mode 1 selects its export branch, which
                // writes the backup to this URI.
                if (result.getResultCode() == -1 && (intent = result.getData()) != null) {
                    Uri data = intent.getData();
                    Context context = settingsFragment.requireContext();
                    AppDatabase.databaseWriteExecutor.execute(new BackupTask(settingsFragment, context, data, 1));
                    return;
                }
                return;
            default:
                SettingsActivity.SettingsFragment fragment = this.settings;
                ActivityResult dialogResult = obj;
                if (dialogResult.getResultCode() == -1 && (intent = dialogResult.getData()) != null) {
                    Uri importUri = intent.getData();
                    Context dialogContext = fragment.requireContext();
                    AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
                    builder.setTitle(R.string.import_warning_title);
                    builder.setMessage(R.string.import_warning_message);
                    // Nothing happens to the URI until the user confirms; the negative button has
                    // no listener and only closes the dialog.
                    DialogClickListener listener = new DialogClickListener(fragment, dialogContext, importUri, 1);
                    builder.setPositiveButton(R.string.confirm, listener);
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.create().show();
                    return;
                }
                return;
        }
    }
}
