package u0;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room's RoomDatabase under the short member names the generated DAO code calls.
 */
public abstract class t_2 extends RoomDatabase {
    /** Live queries: h.b(tables, inTransaction, callable). */
    public final LiveQueries h = new LiveQueries(this);

    /** The callbacks the builder was given, read by the open-helper delegate. */
    public List<? extends RoomDatabase.Callback> callbacks;

    /** The open connection, set by the open-helper delegate. */
    public SupportSQLiteDatabase connection;

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        callbacks = mCallbacks;
    }

    public void onConnectionOpened(SupportSQLiteDatabase db) {
        mDatabase = connection;
        internalInitInvalidationTracker(db);
    }

    public final void b() {
        assertNotSuspendingTransaction();
    }

    public final void c() {
        beginTransaction();
    }

    public final void n() {
        setTransactionSuccessful();
    }

    public final void k() {
        endTransaction();
    }

    public final void d() {
        clearAllTables();
    }

    public static final class LiveQueries {
        private final RoomDatabase database;

        LiveQueries(RoomDatabase database) {
            this.database = database;
        }

        public w_2 b(String[] tables, boolean inTransaction, Callable callable) {
            return new w_2(database.getInvalidationTracker().createLiveData(tables, inTransaction, callable));
        }
    }
}
