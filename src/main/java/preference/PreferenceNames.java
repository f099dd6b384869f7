package preference;

import android.content.Context;

/** Name of the app's default preferences file (PreferenceManager's), the one Settings writes. */
public final class PreferenceNames {
    public static String forContext(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
