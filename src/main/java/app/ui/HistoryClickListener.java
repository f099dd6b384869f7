/*
 * Handles clicks on the counter history screen. Mode 0 opens LogBottomSheet for this listener's
 * counter and passes the counter's id under the "counter_id" argument key. Any other mode asks for
 * confirmation before deleting. The dialog's delete button is wired to ConfirmDialogListener mode
 * 0 with the same counter, which queues the removal and closes the screen.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.syrolio.counter.CounterHistoryActivity;
import com.syrolio.counter.R;

import app.counter.ui.LogBottomSheet;

public final class HistoryClickListener implements View.OnClickListener {
    public final int mode;
    public final CounterHistoryActivity activity;
    public final com.syrolio.counter.db.entity.Counter counter;

    public HistoryClickListener(CounterHistoryActivity activity, com.syrolio.counter.db.entity.Counter counter, int mode) {
    this.mode = mode;
    this.activity = activity;
    this.counter = counter;
}

    @Override public final void onClick(View view) {
        com.syrolio.counter.db.entity.Counter counter = this.counter;
        CounterHistoryActivity activity = this.activity;
        switch (this.mode) {
    case 0:
        activity.getClass();
        long counterId = counter.getId();
        LogBottomSheet logFrag = new LogBottomSheet();
        Bundle logArgs = new Bundle();
        logArgs.putLong("counter_id", counterId);
        logFrag.setArguments(logArgs);
        // The tag "log_bottomsheet" identifies this fragment in the activity's support fragment
        // manager.
        logFrag.show(activity.getSupportFragmentManager(), "log_bottomsheet");
        break;
            default:
                activity.getClass();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.title_counter_delete);
                builder.setMessage(R.string.msg_counter_delete);
                ConfirmDialogListener deleteListener = new ConfirmDialogListener(activity, counter, 0);
                builder.setPositiveButton(R.string.delete, deleteListener);
                // Because Cancel has a null listener, it only dismisses the dialog and takes no
                // other action.
                builder.setNegativeButton(R.string.cancel, null);
                builder.create().show();
                break;
        }
    }
}
