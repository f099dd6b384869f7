package r3;

import androidx.room.util.StringUtil;

/**
 * Room's StringUtil.appendPlaceholders (count first).
 */
public final class b_2 {
    public static void b(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
