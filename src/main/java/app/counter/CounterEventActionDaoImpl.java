/*
 * Loads the stored event→action rules from counter_event_action through the app's Room database.
 * getAll queries the table synchronously, resolves each column index by name, and builds one
 * CounterEventAction per row from its text keys and parameters, flag and dates; the id is assigned
 * after construction. The constructor also keeps insert, update and delete helpers over the same
 * database in fields.
 */
package app.counter;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import com.syrolio.counter.db.DateConverters;
import androidx.room.util.CursorUtil;
import com.syrolio.counter.db.AppDatabase_Impl;
import com.syrolio.counter.db.entity.CounterEventAction;

import java.util.ArrayList;

import statements.DatabaseStatement;
import statements.InsertAdapter;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * Room DAO of the counter_event_action table.
 */
public final class CounterEventActionDaoImpl {
    /**
     * Typed as Object; getAll casts it to the Room database before use.
     */
    public final Object database;
    public final Object insertAdapter;
    public final Object updateAdapter;
    public final Object deleteStatement;

    public CounterEventActionDaoImpl(AppDatabase_Impl appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new InsertAdapter(appDatabase, 13);
        this.updateAdapter = new CounterUpdateAdapter(appDatabase, 1);
        this.deleteStatement = new DatabaseStatement(appDatabase, 17);
    }

    /**
     * Every event action in id order.
     */
    public ArrayList getAll() {
        // No bind arguments; rows come back in ascending id order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM counter_event_action ORDER BY id ASC", 0);
        RoomDatabase db = (AppDatabase_Impl) this.database;
        // Throws if called inside a suspending transaction, because this query blocks the thread.
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false);
        try {
            // Each column is resolved by name once; a missing column throws here instead of
            // reading the wrong data.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int counterIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "counterId");
            int eventTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "eventType");
            int eventParameterColumn = CursorUtil.getColumnIndexOrThrow(cursor, "eventParameter");
            int actionTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "actionType");
            int actionParameterColumn = CursorUtil.getColumnIndexOrThrow(cursor, "actionParameter");
            int foregroundColumn = CursorUtil.getColumnIndexOrThrow(cursor, "foregroundRequired");
            int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            // Sized to the row count, so the list does not grow while it fills.
            ArrayList actions = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The four text columns keep SQL NULL as null, and foregroundRequired treats any
                // non-zero integer as true. Each timestamp column passes a null Long to
                // DateConverters when empty. Example: a row with foregroundRequired 1 and
                // createdAt NULL yields true and the converter's result for null.
                CounterEventAction action = new CounterEventAction(cursor.getLong(counterIdColumn),
                        cursor.isNull(eventTypeColumn) ? null : cursor.getString(eventTypeColumn),
                        cursor.isNull(eventParameterColumn) ? null : cursor.getString(eventParameterColumn),
                        cursor.isNull(actionTypeColumn) ? null : cursor.getString(actionTypeColumn),
                        cursor.isNull(actionParameterColumn) ? null : cursor.getString(actionParameterColumn),
                        cursor.getInt(foregroundColumn) != 0,
                        DateConverters.toDate(cursor.isNull(createdAtColumn) ? null : Long.valueOf(cursor.getLong(createdAtColumn))),
                        DateConverters.toDate(cursor.isNull(updatedAtColumn) ? null : Long.valueOf(cursor.getLong(updatedAtColumn))));
                // The id is not a constructor argument, so it is set afterwards from the id
                // column.
                action.setId(cursor.getLong(idColumn));
                actions.add(action);
            }
            return actions;
        } finally {
            // Closing the cursor and releasing the query in finally also runs when a row fails to
            // map, returning the query to Room's pool.
            cursor.close();
            query.release();
        }
    }
}
