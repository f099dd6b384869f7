/*
 * Serves NewCounterActivity in two roles. As an ad callback, it loads an interstitial through
 * InterstitialLoadCallback once ads are ready. As an observer, it fills the editor form from a
 * loaded CounterState only on the first delivery, guarded by the activity's auto-save flag. The
 * category and the formula are applied by tasks queued on AppDatabase.databaseWriteExecutor, not
 * directly here.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.measurement.B1_2;
import com.syrolio.counter.NewCounterActivity;
import com.syrolio.counter.R;
import com.syrolio.counter.db.AppDatabase;
import com.syrolio.counter.db.entity.Counter;
import com.syrolio.counter.db.entity.CounterEventAction;

import app.counter.AdCallback;
import app.counter.viewmodel.ExpressionTask;
import app.counter.viewmodel.UiTask;
import app.counters.CounterState;

import java.util.List;

public final class NewCounterCallbacks implements AdCallback, Observer {

    public final NewCounterActivity activity;

    public NewCounterCallbacks(NewCounterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {
        // When this check returns true, no ad is loaded and the activity's ad stays null, so the
        // editor's save branch finishes the activity right after saving.
        if (B1_2.c(activity).d()) {
            activity.logEvent("interstitial_skipped_premium");
            activity.setInterstitialAd(null);
            return;
        }
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(
                activity,
                activity.getString(R.string.msg_consent_prompt),
                request,
                new InterstitialLoadCallback(activity)
        );
    }

    @Override
    public void onChanged(Object result) {
        CounterState state = (CounterState) result;
        // Fill the form only once, on the first delivery
        if (activity.isAutoSave()) {
            // The flag is cleared before the null checks, so a null state or counter still ends
            // the one-time fill, and later deliveries leave user edits alone while the flag stays
            // false.
            activity.setAutoSave(false);
            if (state != null) {
                if (state.counter != null) {
                    Counter counter = state.counter;
                    List<CounterEventAction> items = state.items;
                    activity.setPinned(counter.isPinned());
                    // The creation date goes into lastModified, which the save branch passes back
                    // so an edit keeps it.
                    activity.setLastModified(counter.getCreatedAt());
                    activity.getNameInput().setText(counter.getTitle());
                    activity.getToggleSwitch().setChecked(counter.isPrivate());
                    activity.getReminderSwitch().setChecked(counter.isView());
                    // Locking the switch keeps an edited counter from changing between reminder
                    // and plain kind, which the save branch relies on for its link handling.
                    activity.getReminderSwitch().setEnabled(false);
                    if (counter.isView()) {
                        String formula = counter.getExpression();
                        // The formula is processed on the database executor, and the result is
                        // posted to the UI thread, where UiTask mode 14 applies it.
                        AppDatabase.databaseWriteExecutor.execute(new ExpressionTask(formula, activity, (java.util.function.Consumer<Object>) payload -> activity.runOnUiThread(new UiTask(14, activity, payload)), 3));
                    }
                    activity.getValueInput().setText(String.valueOf(counter.getValue()));
                    // Each field gets the property the save branch reads it back into; an absent
                    // bound leaves its field empty.
                    activity.getNoteInput().setText(counter.getMinValue() != null ? String.valueOf(counter.getMinValue()) : "");
                    activity.getTagInput().setText(counter.getMaxValue() != null ? String.valueOf(counter.getMaxValue()) : "");
                    activity.getAmountInput().setText(String.valueOf(counter.getDecrementValue()));
                    activity.getDateInput().setText(String.valueOf(counter.getIncrementValue()));
                    activity.getDescriptionInput().setText(String.valueOf(counter.getResetValue()));
                    activity.getTargetInput().setText(counter.getUnit() != null ? counter.getUnit() : "");
                    activity.getLimitInput().setText(counter.getActions() != null ? counter.getActions() : "");

                    activity.setSelectedUnit(counter.getColor());
                    // indexOf gives -1 when the loaded colour is not in the unit list.
                    int unitPos = activity.getUnitList().indexOf(activity.getSelectedUnit());
                    activity.getUnitAdapter().selected = unitPos;
                    activity.getUnitAdapter().notifyDataSetChanged();

                    Long categoryId = counter.getCategoryId();
                    AppDatabase.databaseWriteExecutor.execute(new UiTask(11, activity, categoryId));
                    if (items != null && !items.isEmpty()) {
                        // Loaded actions keep their positive database ids, so saving updates them
                        // instead of inserting copies.
                        activity.getItems().addAll(items);
                        activity.getPageAdapter().notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
