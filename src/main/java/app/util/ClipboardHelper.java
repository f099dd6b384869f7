package app.util;

import android.content.Context;

/**
 * Store of the private-mode PIN (not the clipboard): the trimmed PIN that the settings screen
 * saves and the list's private mode asks for, kept in the app's private prefs "private_mode".
 */
public final class ClipboardHelper {

    public static String readText(Context context) {
        // Null until a PIN has been saved.
        return context.getSharedPreferences("private_mode", Context.MODE_PRIVATE).getString("pin", null);
    }

    public static void copy(Context context, String value) {
        // apply() writes to disk later, but the value is in memory at once, so readText sees it
        // right away.
        context.getSharedPreferences("private_mode", Context.MODE_PRIVATE).edit().putString("pin", value).apply();
    }
}
