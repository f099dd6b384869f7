package w;

/**
 * Starts a query text with the given prefix.
 */
public final class e_2 {
    public static StringBuilder b(String prefix) {
        return new StringBuilder(prefix);
    }
}
