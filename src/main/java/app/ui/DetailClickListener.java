/*
 * Handles three kinds of clicks on the counter detail screen, chosen by mode. Mode 0 presses back.
 * Mode 1 opens a bottom sheet for the counter log and passes its search field and list to a
 * background ExpressionTask. Other modes open a bottom sheet that lists the controller's
 * event-action items through RecordAdapter mode 0.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.syrolio.counter.CounterDetailActivity;
import com.syrolio.counter.R;
import com.syrolio.counter.db.AppDatabase;

import java.text.SimpleDateFormat;

import app.counter.viewmodel.ExpressionTask;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DetailClickListener implements View.OnClickListener {
    public final int mode;
    public final CounterDetailActivity activity;

    public DetailClickListener(CounterDetailActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
}

    @Override public final void onClick(View view) {
        CounterDetailActivity activity = this.activity;
        switch (this.mode) {
    // Mode 0 only presses back; nothing is read from the clicked view.
    case 0:
        activity.getOnBackPressedDispatcher().onBackPressed();
                break;
    case 1:
        activity.getClass();
        BottomSheetDialog dialog1 = new BottomSheetDialog(activity);
        View dialogViews = LayoutInflater.from(activity).inflate(R.layout.dialog_counter_log, null);
        TextInputEditText searchInput = dialogViews.findViewById(R.id.searchInput);
        RecyclerView recyclerView = dialogViews.findViewById(R.id.itemList);
        // A LinearLayoutManager built from a context lays the list out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Reads the expression of the counter held by volumeKeyController. ExpressionTask receives
        // it together with the list updater built from the sheet's search field and list.
        String oldCounterExpression = activity.volumeKeyController.counter.getExpression();
        DetailListUpdater updateTask = new DetailListUpdater(activity, searchInput, recyclerView);
        SimpleDateFormat simpleDateFormat = CounterUtils.DATE_FORMAT;
        // The task goes to the database write executor while the sheet is shown straight away, so
        // the sheet can appear before the task has run.
        AppDatabase.databaseWriteExecutor.execute(new ExpressionTask(oldCounterExpression, activity, updateTask, 3));
        dialog1.setContentView(dialogViews);
        dialog1.show();
        break;
            default:
                activity.getClass();
                BottomSheetDialog dialog3 = new BottomSheetDialog(activity);
                View dialogView1 = LayoutInflater.from(activity).inflate(R.layout.dialog_group_list, null);
                RecyclerView statList = dialogView1.findViewById(R.id.statList);
                statList.setLayoutManager(new LinearLayoutManager(activity));
                // RecordAdapter mode 0 takes the activity itself as its source and reads
                // volumeKeyController.items on each count and bind.
                statList.setAdapter(new RecordAdapter(0, activity));
                dialog3.setContentView(dialogView1);
                dialog3.show();
                break;
        }
    }
}
