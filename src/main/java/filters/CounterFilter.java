package filters;

import com.syrolio.counter.db.entity.Counter;

import java.util.function.Predicate;

/**
 * Counter predicate; kind 1 keeps the counters that may be shown on the home screen (not private).
 */
public final class CounterFilter implements Predicate {
    public final int kind;

    public CounterFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object obj) {
        // The cast is unchecked: anything other than a Counter throws ClassCastException, and null
        // throws NullPointerException.
        return !((Counter) obj).isPrivate();
    }
}
