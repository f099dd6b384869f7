package app.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Long toast with a fixed prefix plus the exception message.
 */
public final class ErrorToastRunnable implements Runnable {
    public final int mode;
    public final Context context;
    public final Exception error;

    public ErrorToastRunnable(Context context, Exception error, int mode) {
        this.mode = mode;
        this.context = context;
        this.error = error;
    }

    @Override
    public final void run() {
        // Both modes currently show the same text.
        switch(this.mode) {
            case 0:
                Context exportContext = this.context;
                Toast.makeText(exportContext, exportContext.getString(2131820690) + this.error.getMessage(), 1).show();
                return;
            default:
                Context importContext = this.context;
                Toast.makeText(importContext, importContext.getString(2131820690) + this.error.getMessage(), 1).show();
                return;
        }
    }
}
