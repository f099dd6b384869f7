/*
 * An action that takes no parameter; kind 0 picks the doubling key and label, and any other kind
 * picks reset.
 */
package actions;

import com.syrolio.counter.R;

import app.counter.action.ActionTypeLabel;

/**
 * The actions without a parameter: kind 0 DoubleCounterValue, 1 ResetCounter.
 */
public final class CounterCountAction extends ActionTypeLabel {
    public final int kind;

    public CounterCountAction(int kind) {
        super(kind == 0 ? "DoubleCounterValue" : "ResetCounter", kind == 0 ? R.string.action_double_value : R.string.action_reset_counter);
        this.kind = kind;
    }
}
