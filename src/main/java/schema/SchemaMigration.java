package schema;

import androidx.room.migration.Migration;

/**
 * Room's Migration from one schema version to the next.
 */
public abstract class SchemaMigration extends Migration {
    public SchemaMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
