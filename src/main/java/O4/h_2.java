package O4;

import kotlin.Unit;

/**
 * Kotlin's Unit under its short name.
 */
public final class h_2 {
    public static final Unit a = Unit.INSTANCE;
}
