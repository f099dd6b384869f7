/*
 * Handles the two buttons of a counter's bottom-sheet menu, with the constructor overload deciding
 * which one. Kind 0 flips the counter's pinned flag and saves it through a CategoryExpandTask on
 * the database write executor. It then shows a pinned or unpinned toast and tells the item's
 * parent observer that the item changed. Kind 1 hands the counter to
 * CounterUtils.showUndoSnackbar, and both kinds dismiss the dialog.
 */
package app.counter.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.syrolio.counter.R;
import com.syrolio.counter.db.AppDatabase;
import com.syrolio.counter.db.entity.Counter;

import app.counter.viewmodel.CategoryExpandTask;
import app.ui.CounterUtils;

public final class CounterMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final Counter counter;
    public final CounterItem item;

    /**
     * The argument order, with counter before activity, selects kind 0 (the pin toggle); the other
     * constructor takes them the other way round and selects kind 1.
     */
    public CounterMenuClickListener(CounterItem item, Counter counter, Activity activity, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.kind = 0;
        this.item = item;
        this.counter = counter;
        this.activity = activity;
        this.dialog = dialog;
    }

    public CounterMenuClickListener(CounterItem item, Activity activity, Counter counter, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.kind = 1;
        this.item = item;
        this.activity = activity;
        this.counter = counter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // 고정 상태 전환
                counter.setPinned(!counter.isPinned());
                AppDatabase.databaseWriteExecutor.execute(new CategoryExpandTask(item.controller, counter.getId(), counter.isPinned(), 1));
                Toast.makeText(activity, activity.getString(counter.isPinned() ? R.string.pinned : R.string.unpinned), Toast.LENGTH_SHORT).show();

                dialog.dismiss();
                // When the item has a parent observer, position 0 within the item is reported as
                // changed, so the row can be rebound with its new pin state.
                if (item.parentDataObserver != null) {
                    item.parentDataObserver.onItemChanged(item, 0);
                }
                break;
            }
            default: {
                activity.findViewById(R.id.root_layout);
                CounterUtils.showUndoSnackbar(activity, counter, item.controller, item.logViewModel);
                dialog.dismiss();
                break;
            }
        }
    }
}
