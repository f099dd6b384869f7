package collection;

/**
 * The id-keyed map the counter queries fill with related rows.
 */
public final class LongMap extends t.h_2 {
}
