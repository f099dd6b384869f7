package app.filter;

import com.syrolio.counter.db.entity.Counter;

import java.util.function.Predicate;

/**
 * Kind 2: the counters a formula may use, that is every counter that is not itself a formula.
 */
public final class ItemFilter implements Predicate<Counter> {
    public final int kind;

    public ItemFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Counter counter) {
        // A view counter is rejected, so a formula can never take another formula as an input.
        return !counter.isView();
    }
}
