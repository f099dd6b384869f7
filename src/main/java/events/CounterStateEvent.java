/*
 * Tests a counter's current value for one of seven conditions that take no parameter. type chooses
 * the condition and also indexes KEYS and LABELS.
 */
package events;

import com.syrolio.counter.R;
import com.syrolio.counter.db.entity.Counter;

import java.util.Objects;

import app.counter.action.EventSourceType;

/**
 * The events without a parameter: kind 0 CounterEvenValue, 1 CounterOddValue, 2 CounterPrimeValue,
 * 3 CounterReachedMaxValue, 4 CounterReachedMinValue, 5 CounterUpdated, 6 CounterValuePalindrome.
 */
public final class CounterStateEvent extends EventSourceType {
    static final String[] KEYS = {"CounterEvenValue", "CounterOddValue", "CounterPrimeValue", "CounterReachedMaxValue",
            "CounterReachedMinValue", "CounterUpdated", "CounterValuePalindrome"};
    static final int[] LABELS = {R.string.event_even, R.string.event_odd, R.string.event_prime, R.string.event_max,
            R.string.event_min, R.string.event_updated, R.string.event_palindrome};

    public final int type;

    /**
     * type must be 0 to 6; any other value throws when indexing the arrays.
     */
    public CounterStateEvent(int type) {
        super(KEYS[type], LABELS[type]);
        this.type = type;
    }

    @Override
    public boolean matches(Counter counter) {
        int value = counter.getValue();
        switch (type) {
            case 0: return value % 2 == 0;
            // Uses != 0 rather than == 1 because Java's remainder is negative for negative odd
            // values: -3 % 2 is -1.
            case 1: return value % 2 != 0;
            case 2:
                // Values below 2, including 0, 1 and all negatives, are not prime.
                if (value < 2) return false;
                // Trial division up to the square root. The long product keeps d * d from
                // overflowing near Integer.MAX_VALUE. Example: for 49, d runs from 2 to 7 and 49 %
                // 7 == 0 gives false.
                for (int d = 2; (long) d * d <= value; d++) {
                    if (value % d == 0) return false;
                }
                return true;
            // Objects.equals is false when the stored limit is null.
            case 3: return Objects.equals(counter.getMaxValue(), value);
            case 4: return Objects.equals(counter.getMinValue(), value);
            case 5: return true;
            default: {
                String digits = String.valueOf(value);
                // For negatives the '-' sign is part of the string, so -121 (reversed "121-")
                // fails, while 121 matches.
                return digits.equals(new StringBuilder(digits).reverse().toString());
            }
        }
    }
}
