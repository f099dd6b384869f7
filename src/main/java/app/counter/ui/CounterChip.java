package app.counter.ui;

/**
 * A formula symbol: a fixed label ("A", "B", …) and the id of the counter it stands for, which the
 * row's spinner can change later.
 */
public final class CounterChip {
    public final String label;
    public long counterId;

    public CounterChip(String label, long counterId) {
        this.label = label;
        this.counterId = counterId;
    }

    public String getSymbol() {
        return label;
    }

    public long getCounterId() {
        return counterId;
    }

    public void setCounterId(long counterId) {
        this.counterId = counterId;
    }
}
