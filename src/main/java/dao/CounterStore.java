package dao;

import android.database.Cursor;

import com.syrolio.counter.db.DateConverters;
import androidx.room.util.CursorUtil;
import com.syrolio.counter.db.AppDatabase_Impl;
import com.syrolio.counter.db.entity.AppState;

import statements.InsertAdapter;

import u0.t_2;
import u0.u_2;

/**
 * Room DAO of the app_state table, which holds the single row with id 1.
 */
public final class CounterStore {
    public final Object database;
    public final Object insertAdapter;

    public CounterStore(AppDatabase_Impl appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new InsertAdapter(appDatabase, 14);
    }

    /**
     * The stored state, or null before one is stored.
     */
    public AppState getAppState() {
        u_2 query = u_2.a("SELECT * FROM app_state WHERE id = 1 LIMIT 1", 0);
        t_2 db = (AppDatabase_Impl) this.database;
        db.b();
        Cursor cursor = e2.a_2.q(db, query, false);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastProcessedDate");
            if (!cursor.moveToFirst()) {
                return null;
            }
            AppState state = new AppState(DateConverters.toDate(cursor.isNull(dateColumn) ? null : Long.valueOf(cursor.getLong(dateColumn))));
            state.setId(cursor.getInt(idColumn));
            return state;
        } finally {
            cursor.close();
            query.f();
        }
    }

    public void insert(AppState state) {
        t_2 db = (AppDatabase_Impl) this.database;
        db.b();
        db.c();
        try {
            ((InsertAdapter) this.insertAdapter).insert(state);
            db.n();
        } finally {
            db.k();
        }
    }
}
