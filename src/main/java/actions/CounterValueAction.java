package actions;

import com.syrolio.counter.R;

import app.counter.action.TextEventSourceType;
import app.counter.action.TextEventTargetType;

/**
 * The actions on another counter, whose id is the parameter: kind 0 DecrementAnotherCounter,
 * 1 IncrementAnotherCounter.
 */
public final class CounterValueAction extends TextEventTargetType {
    public CounterValueAction(String value, int kind) {
        // Any nonzero kind gives IncrementAnotherCounter. Both kinds take a COUNTER parameter, so
        // the value is a counter id.
        super(kind == 0 ? "DecrementAnotherCounter" : "IncrementAnotherCounter",
                kind == 0 ? R.string.action_decrement_other : R.string.action_increment_other, TextEventSourceType.COUNTER, value);
    }
}
