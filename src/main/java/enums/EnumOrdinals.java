package enums;

/**
 * Maps a history period (1 = minutes … 6 = years) to its position in the period spinner.
 */
public final class EnumOrdinals {
    public static int ordinalOf(int period) {
        // Inverse of the spinner's position + 1: period 1 (minutes) is position 0, period 6
        // (years) is 5.
        return period - 1;
    }
}
