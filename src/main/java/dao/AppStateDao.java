/*
 * Reads and writes the app_state row through Room. getAppState maps the single row with id 1 to an
 * AppState, or returns null if there is no row. insert writes a row through the insert adapter
 * inside a transaction.
 */
package dao;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import com.syrolio.counter.db.DateConverters;
import androidx.room.util.CursorUtil;
import com.syrolio.counter.db.AppDatabase_Impl;
import com.syrolio.counter.db.entity.AppState;

import statements.InsertAdapter;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * Room DAO of the app_state table, which holds the single row with id 1.
 */
public final class AppStateDao {
    /**
     * Typed as Object and cast to the Room database at each use.
     */
    public final Object database;
    public final Object insertAdapter;

    public AppStateDao(AppDatabase_Impl appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new InsertAdapter(appDatabase, 14);
    }

    /**
     * The stored state, or null before one is stored.
     */
    public AppState getAppState() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM app_state WHERE id = 1 LIMIT 1", 0);
        RoomDatabase db = (AppDatabase_Impl) this.database;
        // Room's guard against running this blocking call inside a suspending transaction.
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false);
        try {
            // Column indices are looked up before moveToFirst, so a table missing either column
            // throws even when it is empty.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastProcessedDate");
            if (!cursor.moveToFirst()) {
                return null;
            }
            // A NULL column becomes a null Long and then a null date through DateConverters.
            AppState state = new AppState(DateConverters.toDate(cursor.isNull(dateColumn) ? null : Long.valueOf(cursor.getLong(dateColumn))));
            state.setId(cursor.getInt(idColumn));
            return state;
        } finally {
            // Runs on every path, including the null return, so the cursor is closed and the
            // pooled query is released.
            cursor.close();
            query.release();
        }
    }

    public void insert(AppState state) {
        RoomDatabase db = (AppDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        // The write commits only if setTransactionSuccessful is reached; if the adapter throws,
        // endTransaction rolls it back.
        db.beginTransaction();
        try {
            ((InsertAdapter) this.insertAdapter).insert(state);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
