/*
 * Reads and writes view_counter_link rows, each pairing a view counter's id with a counter id.
 * getAllViewCounterLinks maps every row to a ViewCounterLink. getLinkedCounterIds returns only the
 * counter ids for one viewId through a bound query. insertAll writes a list in one transaction
 * through an insert adapter. All three run synchronously on the caller's thread against the same
 * database field.
 */
package app.counter;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.util.CursorUtil;
import com.syrolio.counter.db.AppDatabase_Impl;
import com.syrolio.counter.db.entity.ViewCounterLink;

import java.util.ArrayList;
import java.util.List;

import statements.InsertAdapter;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * Room DAO of view_counter_link: which counters a view counter's expression reads.
 */
public final class ViewCounterLinkDao {
    /**
     * Also read by CounterLinkUpdateTask through the repository's dao, which runs its own
     * delete-and-insert transaction on it.
     */
    public final Object database;
    public final Object insertAdapter;

    public ViewCounterLinkDao(AppDatabase_Impl appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new InsertAdapter(appDatabase, 15);
    }

    public ArrayList getAllViewCounterLinks() {
        // There is no ORDER BY, so row order is whatever SQLite returns.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM view_counter_link", 0);
        RoomDatabase db = (AppDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false);
        try {
            int viewIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "viewId");
            int counterIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "counterId");
            ArrayList links = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                links.add(new ViewCounterLink(cursor.getLong(viewIdColumn), cursor.getLong(counterIdColumn)));
            }
            return links;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Ids of the counters the given view counter is linked to.
     */
    public ArrayList getLinkedCounterIds(long viewId) {
        // One bind argument; index 1 is the first question mark.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT counterId FROM view_counter_link WHERE viewId = ?", 1);
        query.bindLong(1, viewId);
        RoomDatabase db = (AppDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false);
        try {
            ArrayList ids = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column 0 is counterId, the only selected column, so no name lookup is needed;
                // each long is boxed into the list.
                ids.add(cursor.getLong(0));
            }
            return ids;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public void insertAll(List links) {
        RoomDatabase db = (AppDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        // The whole list is inserted in one transaction, so either every link is stored or, if the
        // adapter throws, none is.
        db.beginTransaction();
        try {
            ((InsertAdapter) this.insertAdapter).insert(links);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
