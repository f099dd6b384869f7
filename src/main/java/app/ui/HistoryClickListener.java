package app.ui;

import android.os.Bundle;
import android.view.View;

import appcompat.BaseActivity;
import appcompat.DialogParams;

import com.syrolio.counter.CounterHistoryActivity;
import com.syrolio.counter.R;

import dialog.ResultHolder;
import fragment.LogBottomSheet;

/**
 * Counter history actions: mode 0 opens the log sheet, any other mode asks before deleting.
 */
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
        BaseActivity activity = this.activity;
        switch (this.mode) {
    case 0:
                final int noValue = CounterHistoryActivity.NO_VALUE;
        activity.getClass();
        // Only the id is passed, so the sheet loads its data itself and survives recreation
        // through its arguments.
        long counterId = counter.getId();
        LogBottomSheet logFrag = new LogBottomSheet();
        Bundle logArgs = new Bundle();
        logArgs.putLong("counter_id", counterId);
        logFrag.setArguments(logArgs);
        // The sheet is shown through the activity's fragment manager, tagged "log_bottomsheet".
        logFrag.show(((androidx.fragment.app.u_2) activity.N.u).x, "log_bottomsheet");
        break;
            default:
                final int noValue1 = CounterHistoryActivity.NO_VALUE;
                activity.getClass();
                // Builds a confirm dialog; the delete itself happens only in ConfirmDialogListener
                // when the positive button is pressed.
                ResultHolder builder = new ResultHolder(activity);
                DialogParams params = (DialogParams) builder.params;
                params.title = params.context.getText(R.string.title_counter_delete);
                params.message = params.context.getText(R.string.msg_counter_delete);
                ConfirmDialogListener deleteListener = new ConfirmDialogListener(activity, counter, 0);
                params.positiveText = params.context.getText(R.string.delete);
                params.positiveListener = deleteListener;
                params.negativeText = params.context.getText(R.string.cancel);
                // A null negative listener makes Cancel just close the dialog.
                params.negativeListener = null;
                builder.create().show();
                break;
        }
    }
}
