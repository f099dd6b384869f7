package app.counter.action;

/**
 * A rule parameter that names another counter by its id (parameter kind 100).
 */
public final class CounterReference {
    public final long counterId;

    /**
     * TextEventSourceType.parse builds this from the field's text, read as a long.
     */
    public CounterReference(long counterId) {
        this.counterId = counterId;
    }
}
