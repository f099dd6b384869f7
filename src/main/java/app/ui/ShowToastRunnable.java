package app.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Posts a short toast for a finished import or export; success picks the message.
 */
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
        // Mode 0 uses one pair of strings and every other mode the second pair; BackupTask passes
        // 1 after import and 0 after export.
        switch(this.mode) {
            case 0:
                Context importContext = this.context;
                boolean imported = this.success;
                string = importContext.getString(imported ? 2131820699 : 2131820689);
                break;
            default:
                Context exportContext = this.context;
                boolean exported = this.success;
                string = exportContext.getString(exported ? 2131820731 : 2131820692);
                break;
        }
        Toast.makeText(this.context, string, 0).show();
    }
}
