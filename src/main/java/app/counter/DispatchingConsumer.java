/*
 * Adapts three DAO loader methods to Kotlin's one-argument function type, so a LongSparseArray can
 * be passed to whichever loader the selector picks: 0 for categories, 1 for event actions,
 * anything else for view links.
 */
package app.counter;

import androidx.collection.LongSparseArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchingConsumer implements Function1 {
    public final int selector;
    public final CounterDaoImpl target;

    public DispatchingConsumer(CounterDaoImpl counterDaoImpl, int i) {
        this.selector = i;
        this.target = counterDaoImpl;
    }

    // Forwards the map to the DAO loader chosen by the selector.
    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                this.target.loadCategories((LongSparseArray) obj);
                // Function1 must return a value, so Unit is returned.
                return Unit.INSTANCE;
            case 1:
                this.target.loadEventActions((LongSparseArray) obj);
                return Unit.INSTANCE;
            default:
                this.target.loadViewLinks((LongSparseArray) obj);
                return Unit.INSTANCE;
        }
    }
}
