package app.ui;

import activityresult.ResultCallback;
import activityresult.ResultData;

import alertdialog.DialogParams;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.syrolio.counter.SettingsActivity;
import com.syrolio.counter.db.AppDatabase;

import dialogs.ResultHolder;

/**
 * Mode 0 handles a chosen export target; other modes handle a chosen import file.
 */
public final class ActivityResultHandler implements ResultCallback {
    public final int mode;
    public final SettingsActivity.SettingsFragment settings;

    public ActivityResultHandler(SettingsActivity.SettingsFragment settings, int mode) {
        this.mode = mode;
        this.settings = settings;
    }

    @Override
    public final void onResult(Object obj) {
        Intent intent;
        switch(this.mode) {
            case 0:
                SettingsActivity.SettingsFragment settingsFragment = this.settings;
                ResultData result = (ResultData) obj;
                // -1 is RESULT_OK; cancelled picks or missing data do nothing.
                if (result.resultCode == -1 && (intent = result.data) != null) {
                    Uri data = intent.getData();
                    Context context = settingsFragment.M();
                    // Export runs on the database write executor, keeping file and database work
                    // off the UI thread.
                    AppDatabase.databaseWriteExecutor.execute(new BackupTask(settingsFragment, context, data, 1));
                    return;
                }
                return;
            default:
                SettingsActivity.SettingsFragment fragment = this.settings;
                ResultData dialogResult = (ResultData) obj;
                // Import is not started directly; the user first confirms in a dialog.
                if (dialogResult.resultCode == -1 && (intent = dialogResult.data) != null) {
                    Uri importUri = intent.getData();
                    Context dialogContext = fragment.M();
                    ResultHolder builder = new ResultHolder(dialogContext);
                    DialogParams params = (DialogParams) builder.params;
                    params.title = params.context.getText(2131820735);
                    params.message = params.context.getText(2131820734);
                    DialogClickListener listener = new DialogClickListener(fragment, dialogContext, importUri, 1);
                    params.positiveButtonText = params.context.getText(2131820630);
                    params.positiveButtonListener = listener;
                    params.negativeButtonText = params.context.getText(2131820598);
                    // A null negative listener just dismisses the dialog.
                    params.negativeButtonListener = null;
                    builder.create().show();
                    return;
                }
                return;
        }
    }
}
