package validation;

import androidx.room.RoomOpenHelper;

/**
 * The outcome of Room's schema check.
 */
public final class SchemaCheckResult extends RoomOpenHelper.ValidationResult {
    public SchemaCheckResult(boolean isValid, String expectedFoundMessage) {
        super(isValid, expectedFoundMessage);
    }
}
