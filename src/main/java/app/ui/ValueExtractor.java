/*
 * Maps an object to an int. Mode 0 takes a CounterLog's value. Other modes parse a string, so
 * "x42" gives 42 and "x" throws NumberFormatException.
 */
package app.ui;

import java.util.function.ToIntFunction;

public final class ValueExtractor implements ToIntFunction {
    public final int mode;

    public ValueExtractor(int mode) {
    this.mode = mode;
}

    @Override public final int applyAsInt(Object obj) {
        return switch (this.mode) {
    case 0 -> ((com.syrolio.counter.db.entity.CounterLog) obj).getValue();
            // Parses the number that follows the first character
            default -> Integer.parseInt(((String) obj).substring(1));
        };
    }
}
