/*
 * Rewrites one view counter's links in a single Room transaction, using the database held by the
 * repository's DAO. It deletes every view_counter_link row for viewId, then inserts one row per
 * given link with INSERT OR REPLACE. Because the delete and the inserts share the transaction, a
 * failing insert leaves the old links in place.
 */
package app.counter.link;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.syrolio.counter.db.entity.ViewCounterLink;

import java.util.List;

import app.counter.viewmodel.CounterLinkRepository;

/**
 * Kind 2: replaces the links of an edited view counter with the ones its formula names now (a
 * counter named twice is linked once).
 */
public final class CounterLinkUpdateTask implements Runnable {
    public final int kind;
    public final long viewId;
    public final CounterLinkRepository viewModel;
    public final List links;

    public CounterLinkUpdateTask(int kind, long viewId, CounterLinkRepository viewModel, List links) {
        this.kind = kind;
        this.viewId = viewId;
        this.viewModel = viewModel;
        this.links = links;
    }

    @Override
    public void run() {
        // The DAO holds its database as Object, so it is cast here.
        RoomDatabase database = (RoomDatabase) viewModel.dao.database;
        database.runInTransaction(() -> {
            SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
            // Only this view's rows are deleted. Each link's own viewId is ignored, and the task's
            // viewId is written instead.
            db.execSQL("DELETE FROM view_counter_link WHERE viewId = ?", new Object[]{viewId});
            for (Object link : links) {
                db.execSQL("INSERT OR REPLACE INTO view_counter_link (viewId, counterId) VALUES (?, ?)",
                        new Object[]{viewId, ((ViewCounterLink) link).counterId});
            }
        });
    }
}
