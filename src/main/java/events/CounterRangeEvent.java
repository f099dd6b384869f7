/*
 * Matches a counter's value against one numeric parameter. type indexes both KEYS and LABELS and
 * chooses the comparison in matches.
 */
package events;

import com.syrolio.counter.R;
import com.syrolio.counter.db.entity.Counter;

import app.counter.action.TextEventSourceType;

/**
 * The events compared with one number: kind 0 CounterMultipleValue, 1 CounterReachedGreaterValue,
 * 2 CounterReachedLessValue, 3 CounterReachedValue.
 */
public final class CounterRangeEvent extends TextEventSourceType {
    static final String[] KEYS = {"CounterMultipleValue", "CounterReachedGreaterValue", "CounterReachedLessValue", "CounterReachedValue"};
    static final int[] LABELS = {R.string.event_multiple, R.string.event_greater, R.string.event_less, R.string.event_reached};

    public final int type;

    /**
     * type must be 0 to 3; any other value throws when indexing the arrays.
     */
    public CounterRangeEvent(String value, int type) {
        super(KEYS[type], LABELS[type], NUMBER, value);
        this.type = type;
    }

    @Override
    public boolean matches(Counter counter) {
        // A null parameter never matches.
        if (parameter == null) {
            return false;
        }
        int n = (Integer) parameter;
        int value = counter.getValue();
        switch (type) {
            // n == 0 is excluded because value % 0 would throw. Example: value 12 with n 4
            // matches, and -6 with n 3 also matches.
            case 0: return n != 0 && value % n == 0;
            case 1: return value > n;
            case 2: return value < n;
            default: return value == n;
        }
    }
}
