/*
 * Dialog click handler that starts gathering a counter's links on a new background thread.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.lifecycle.ViewModelStoreOwner;

import com.syrolio.counter.db.entity.Counter;

public final class CounterDeleteClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final Counter counter;
    public final boolean refresh;

    public CounterDeleteClickListener(Activity activity, Counter counter, boolean refresh) {
        this.activity = activity;
        this.counter = counter;
        this.refresh = refresh;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // CounterLoadTask casts the activity to ViewModelStoreOwner, so any other activity, like a
        // null counter, makes the click do nothing.
        if (this.counter != null && (this.activity instanceof ViewModelStoreOwner)) {
            new Thread(new CounterLoadTask(this.activity, this.counter, this.refresh)).start();
        }
    }
}
