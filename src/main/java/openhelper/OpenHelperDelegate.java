package openhelper;

import androidx.room.RoomOpenHelper;

/**
 * Room's RoomOpenHelper.Delegate for the given schema version. The second number the generated
 * code passes has no counterpart in Room and is not used.
 */
public abstract class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    public OpenHelperDelegate(int version, int unused) {
        super(version);
    }
}
