/*
 * Handles the positive button of confirmation dialogs, with the mode choosing the action. Mode 0
 * comes from the delete dialog in HistoryClickListener. It queues a CounterOperation for the shown
 * counter on the database write executor, shows a toast and closes the history screen. Any other
 * mode reads an EditText on NewCounterActivity and queues a UiTask with its trimmed text.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import android.app.Activity;

import com.syrolio.counter.CounterHistoryActivity;
import com.syrolio.counter.NewCounterActivity;
import com.syrolio.counter.R;
import com.syrolio.counter.db.AppDatabase;

import app.counter.viewmodel.CounterOperation;
import app.counter.viewmodel.CounterRepository;
import app.counter.viewmodel.UiTask;

/**
 * The runtime types of the target and payload depend on mode. Mode 0 needs a
 * CounterHistoryActivity and a Counter, other modes need a NewCounterActivity and an EditText, or
 * the casts throw ClassCastException.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Activity target;
    public final Object data;

    public ConfirmDialogListener(Activity target, Object data, int mode) {
    this.mode = mode;
    this.target = target;
    this.data = data;
}

    @Override public final void onClick(DialogInterface dialog, int which) {
        Object data = this.data;
        Activity target = this.target;
        switch (this.mode) {
    case 0:
                CounterHistoryActivity counterHistoryActivity = (CounterHistoryActivity) target;
        CounterRepository counterRepository = counterHistoryActivity.repository;
        long counterID = ((com.syrolio.counter.db.entity.Counter) data).getId();
        counterRepository.getClass();
        // The toast and finish() run right after the operation is queued, without waiting for the
        // write to complete.
        AppDatabase.databaseWriteExecutor.execute(new CounterOperation(counterRepository, counterID, 1));
        Toast.makeText(counterHistoryActivity, counterHistoryActivity.getString(R.string.msg_counter_deleted), Toast.LENGTH_SHORT).show();
        counterHistoryActivity.finish();
        break;
            default:
                NewCounterActivity activity = (NewCounterActivity) target;
                activity.getClass();
                String content = ((EditText) data).getText().toString().trim();
                // Blank or whitespace-only input queues no task, because trim() reduces it to an
                // empty string.
                if (!content.isEmpty()) {
                    AppDatabase.databaseWriteExecutor.execute(new UiTask(13, activity, content));
                }
                break;
        }
    }
}
