package events;

import com.syrolio.counter.R;
import com.syrolio.counter.db.entity.Counter;

import app.counter.action.TextEventSourceType;

/**
 * CounterBetweenValues: the value lies in the range "from to", both ends included.
 */
public final class CounterPatternEvent extends TextEventSourceType {
    public CounterPatternEvent(String value) {
        super("CounterBetweenValues", R.string.event_between, RANGE, value);
    }

    @Override
    public boolean matches(Counter counter) {
        int[] range = (int[]) parameter;
        // A null range never matches, and neither does any value when from exceeds to, e.g. 5 to
        // 3.
        return range != null && counter.getValue() >= range[0] && counter.getValue() <= range[1];
    }
}
