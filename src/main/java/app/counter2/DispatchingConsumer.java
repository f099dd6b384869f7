package app.counter2;

import Z4.l_2;

import t.h_2;

/**
 * Callback that routes a map to one of three loaders on the DAO, picked once at construction by
 * the selector.
 */
public final class DispatchingConsumer implements l_2 {
    public final int selector;
    public final CounterDaoImpl target;

    public DispatchingConsumer(CounterDaoImpl counterDaoImpl, int i) {
        this.selector = i;
        this.target = counterDaoImpl;
    }

    // Forwards the map to the DAO loader chosen by the selector.
    @Override
    public final Object j(Object obj) {
        switch (this.selector) {
            case 0:
                this.target.loadCategories((h_2) obj);
                return O4.h_2.a;
            case 1:
                this.target.loadEventActions((h_2) obj);
                return O4.h_2.a;
            // Every selector other than 0 and 1 falls through to the view-link loader.
            default:
                this.target.loadViewLinks((h_2) obj);
                return O4.h_2.a;
        }
    }
}
