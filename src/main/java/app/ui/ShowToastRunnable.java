/*
 * Shows a short toast reporting whether a backup export or import succeeded, run on the UI thread
 * by BackupTask.
 */
package app.ui;

import com.syrolio.counter.R;
import android.content.Context;
import android.widget.Toast;

public final class ShowToastRunnable implements Runnable {
    public final Context context;
    public final int mode;
    public final boolean success;

    public ShowToastRunnable(int mode, Context context, boolean success) {
        this.mode = mode;
        this.context = context;
        this.success = success;
    }

    @Override
    public final void run() {
        String string;
        // Mode 0 picks the export messages and any other mode the import ones; success chooses
        // between the success and error string of that pair.
        switch(this.mode) {
            case 0:
                string = this.context.getString(this.success ? R.string.export_success : R.string.error_export);
                break;
            default:
                string = this.context.getString(this.success ? R.string.import_success : R.string.error_import);
                break;
        }
        Toast.makeText(this.context, string, Toast.LENGTH_SHORT).show();
    }
}
