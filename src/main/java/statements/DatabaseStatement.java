package statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The shared statements of the generated DAOs; the variant picks the SQL.
 */
public final class DatabaseStatement extends SharedSQLiteStatement {
    public final int variant;

    public DatabaseStatement(RoomDatabase database, int variant) {
        // The variant is set after super returns; createQuery is only called when the statement is
        // acquired, so it already sees the variant.
        super(database);
        this.variant = variant;
    }

    @Override
    protected String createQuery() {
        // Callers bind the ? placeholders by position in the order written here, e.g. variant 13
        // takes value, updatedAt, then id.
        switch (variant) {
            case 12:
                return "DELETE FROM counter WHERE id = ?";
            case 13:
                return "UPDATE counter SET value = ?, updatedAt = ? WHERE id = ?";
            case 14:
                return "UPDATE counter SET isPinned = ? WHERE id = ?";
            case 16:
                return "UPDATE category SET isExpanded = ? WHERE id = ?";
            case 17:
                return "DELETE FROM counter_event_action WHERE id = ?";
            case 18:
                return "DELETE FROM counter_log WHERE counterId = ?";
            default:
                // Variant 15 is built by the counter DAO but no caller runs it.
                throw new UnsupportedOperationException("statement " + variant);
        }
    }
}
