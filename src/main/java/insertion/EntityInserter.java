package insertion;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

/**
 * Room's EntityInsertionAdapter for the generated DAOs.
 */
public abstract class EntityInserter extends EntityInsertionAdapter<Object> {
    public EntityInserter(RoomDatabase database) {
        super(database);
    }
}
