/*
 * Maps the checked radio button to a sort key, saves it as the "sort_order" preference that
 * CounterListObserver and CounterMenuHandler read, refreshes the counter list and closes the
 * bottom sheet.
 */
package app.ui;

import android.widget.RadioGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.syrolio.counter.CounterActivity;
import com.syrolio.counter.R;

/** @noinspection ALL*/
public final class SortOrderListener implements RadioGroup.OnCheckedChangeListener {
    public final CounterActivity activity;
    public final BottomSheetDialog dialog;

    public SortOrderListener(CounterActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        CounterActivity activity = this.activity;
        // "title_asc" covers radioAZ and any id not matched below.
        String dbValue = "title_asc";
        if (checkedId == R.id.radioNewest) {
            dbValue = "date_desc";
        } else if (checkedId == R.id.radioOldest) {
            dbValue = "date_asc";
        } else if (checkedId == R.id.radioZA) {
            dbValue = "title_desc";
        }

        // apply() updates the in-memory preferences at once and writes them to disk later, so
        // refreshCounters already reads the new key.
        activity.prefs.edit().putString("sort_order", dbValue).apply();
        activity.refreshCounters();
        this.dialog.dismiss();
    }
}
