package app.ui;

/**
 * One row of a view counter's breakdown: a linked counter, the letter that stands for it in the
 * formula, its title and its current value.
 */
public final class StatEntry {
    /**
     * All fields are final and set once in the constructor, so a row never changes.
     */
    public final int count;
    public final long id;
    public final String name;
    public final String detail;

    public StatEntry(int count, long id, String name, String detail) {
        this.count = count;
        this.id = id;
        this.name = name;
        this.detail = detail;
    }
}
