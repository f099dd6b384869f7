package app.database.migration;

/*
import androidx.work.impl.WorkDatabase;
*/

import com.syrolio.counter.db.AppDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import startup.StartupTask;

/**
 * kind picks the behaviour: 0 prunes old work, 1 queues a startup task; other values do nothing.
 */
public final class DatabaseCallback extends RoomDatabase.Callback {
    public final int kind;

    /**
     * kind is fixed for each instance, so one callback carries one behaviour.
     */
    public DatabaseCallback(int kind) {
        this.kind = kind;
    }

/*
    public void deleteOldWork(FrameworkDatabase database) {
        switch (this.kind) {
            case 0:
                // The delete runs inside a transaction so it commits as a whole or not at all.
                database.beginTransaction();
                try {
                    int ignored = WorkDatabase.q;
                    // Removes rows in states 2, 3 or 5 whose retention has passed, and only when
                    // no row outside those states still depends on them as prerequisite.
                    database.execSQL("DELETE FROM workspec WHERE state IN (2, 3, 5) AND (period_start_time + minimum_retention_duration) < " + (System.currentTimeMillis() - WorkDatabase.p) + " AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))");
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                break;
            default:
                return;
        }
    }
*/

    public void onCreate(SupportSQLiteDatabase database) {
        // Room calls onCreate only when it first creates the database, so upgraded installs never
        // queue this startup task.
        switch (this.kind) {
            case 1:
                // Runs the startup task on the database write executor, off the calling thread.
                AppDatabase.databaseWriteExecutor.execute(new StartupTask(1));
                break;
            default:
                // For kind 0 and every other value, creation does nothing here.
                return;
        }
    }
}
