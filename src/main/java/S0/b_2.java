package S0;

import androidx.room.RoomDatabase;

import insertion.EntityInserter;

/**
 * Insertion adapter under the short names of the generated code: n inserts one entity and returns
 * its row id, l inserts a list.
 */
public abstract class b_2 extends EntityInserter {
    public b_2(RoomDatabase database) {
        super(database);
    }

    public final long n(Object entity) {
        return insertAndReturnId(entity);
    }

    public final void l(Iterable entities) {
        insert(entities);
    }
}
