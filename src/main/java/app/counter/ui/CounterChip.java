package app.counter.ui;

/**
 * Pairs a fixed label with a timestamp that can be changed later.
 */
public final class CounterChip {
    public final String label;
    public long timestamp;

    public CounterChip(String label, long timestamp) {
        this.label = label;
        this.timestamp = timestamp;
    }
}
