/*
 * Steps the detail screen's counter down or up on a click. Mode 0 applies the negated decrement
 * value of the stored counter, and other modes apply its increment value, both through
 * CounterUtils.applyCounterChange.
 */
package app.ui;

import android.view.View;

import com.syrolio.counter.CounterDetailActivity;

public final class StepClickListener implements View.OnClickListener {
    public final int mode;
    public final CounterDetailActivity activity;
    public final com.syrolio.counter.db.entity.Counter counter;

    public StepClickListener(CounterDetailActivity activity, com.syrolio.counter.db.entity.Counter counter, int mode) {
    this.mode = mode;
    this.activity = activity;
    this.counter = counter;
}

    @Override public final void onClick(View view) {
        com.syrolio.counter.db.entity.Counter counter1 = this.counter;
        CounterDetailActivity activity = this.activity;
        switch (this.mode) {
    case 0:
        activity.getClass();
        // The value is negated so one helper handles both directions; a decrementValue of 2 gives
        // a delta of -2. The step size comes from this listener's counter, but the change is
        // applied to volumeKeyController.counter.
        int finalDelta = -counter1.getDecrementValue();
        CounterUtils.applyCounterChange(activity.volumeKeyController.counter, activity.counterViewModel, activity.logViewModel, finalDelta, false);
        break;
            default:
                activity.getClass();
                int finalDelta1 = counter1.getIncrementValue();
                CounterUtils.applyCounterChange(activity.volumeKeyController.counter, activity.counterViewModel, activity.logViewModel, finalDelta1, false);
                break;
        }
    }
}
