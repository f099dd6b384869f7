package app.counter2;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import com.syrolio.counter.db.AppDatabase_Impl;
import com.syrolio.counter.db.entity.ViewCounterLink;

import java.util.ArrayList;
import java.util.List;

import statements.InsertAdapter;

import u0.t_2;
import u0.u_2;

/**
 * Room DAO of view_counter_link: which counters a view counter's expression reads.
 */
public final class ViewCounterLinkDao {
    public final Object database;
    public final Object insertAdapter;

    public ViewCounterLinkDao(AppDatabase_Impl appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new InsertAdapter(appDatabase, 15);
    }

    public ArrayList getAllViewCounterLinks() {
        u_2 query = u_2.a("SELECT * FROM view_counter_link", 0);
        t_2 db = (AppDatabase_Impl) this.database;
        db.b();
        Cursor cursor = e2.a_2.q(db, query, false);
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
            query.f();
        }
    }

    /**
     * Ids of the counters the given view counter is linked to.
     */
    public ArrayList getLinkedCounterIds(long viewId) {
        u_2 query = u_2.a("SELECT counterId FROM view_counter_link WHERE viewId = ?", 1);
        query.h(1, viewId);
        t_2 db = (AppDatabase_Impl) this.database;
        db.b();
        Cursor cursor = e2.a_2.q(db, query, false);
        try {
            ArrayList ids = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
            return ids;
        } finally {
            cursor.close();
            query.f();
        }
    }

    public void insertAll(List links) {
        t_2 db = (AppDatabase_Impl) this.database;
        db.b();
        db.c();
        try {
            ((InsertAdapter) this.insertAdapter).l(links);
            db.n();
        } finally {
            db.k();
        }
    }
}
