/*
 * Shows a long toast made of the error_prefix string followed by the exception's message, posted
 * by BackupTask when an import or export fails.
 */
package app.ui;

import com.syrolio.counter.R;
import android.content.Context;
import android.widget.Toast;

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
        // Both modes build identical text, so a failed export and a failed import look the same to
        // the user.
        switch(this.mode) {
            case 0:
                Toast.makeText(this.context, this.context.getString(R.string.error_prefix) + this.error.getMessage(), Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.context, this.context.getString(R.string.error_prefix) + this.error.getMessage(), Toast.LENGTH_LONG).show();
                return;
        }
    }
}
