/*
 * A dialog OK handler with two modes chosen by kind; the loosely typed fields take their meaning
 * from the mode. Kind 0 expects the main activity, the password EditText and the expected text: a
 * match enables private mode and refreshes the menu item and the list, and a mismatch only shows a
 * toast. Any other kind expects a settings fragment, a Context and a backup Uri, and runs a
 * BackupTask of kind 0 on the database executor.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Toast;

import com.syrolio.counter.CounterActivity;
import com.syrolio.counter.MyApplication;
import com.syrolio.counter.R;
import com.syrolio.counter.SettingsActivity;
import com.syrolio.counter.db.AppDatabase;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final Object target;

    public final Object secondary;

    public final Comparable extra;

    public DialogClickListener(Object target, Object secondary, Comparable extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.secondary = secondary;
        this.extra = extra;
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        switch (kind) {
            case 0: {
                CounterActivity activity = (CounterActivity) target;
                activity.getClass();
                
                String enteredPassword = ((EditText)secondary).getText().toString();
                String expectedPassword = (String) extra;

                // The comparison is exact and case-sensitive with no trimming, so "1234 " does not
                // match "1234".
                if (enteredPassword.equals(expectedPassword)) {
                    MyApplication.instance.privateModeEnabled = true;
                    activity.updateMenuItem();
                    activity.refreshCounters();
                    Toast.makeText(activity, R.string.currey_mode_enabled, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, R.string.wrong_password, Toast.LENGTH_SHORT).show();
                }
                
                return;
            }
            default: {
                final SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment) target;

                Uri backupUri = (Uri)extra;
                Context context = (Context) secondary;
                // The backup runs on the database executor, off the main thread.
                AppDatabase.databaseWriteExecutor.execute(new BackupTask(fragment, context, backupUri, 0));
            }
        }
    }
}
