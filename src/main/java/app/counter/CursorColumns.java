package app.counter;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Room's CursorUtil under the name the counter queries use.
 */
public final class CursorColumns {
    /**
     * Throws when the cursor has no column of that name, instead of returning -1.
     */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
