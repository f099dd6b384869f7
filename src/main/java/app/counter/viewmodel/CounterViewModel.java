/*
 * View model that takes the counter DAO from the shared AppDatabase and exposes Room live queries
 * over counters. The full list is built once in the constructor and kept in counters, while
 * observeCounter and observePublicCounters build a new live query on each call. Each reruns when
 * Room's invalidation tracker reports a change to one of its listed tables.
 */
package app.counter.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.counter.CounterDaoImpl;
import app.counter.CounterQueryTask;

import com.syrolio.counter.db.AppDatabase;
import com.syrolio.counter.db.AppDatabase_Impl;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;

/**
 * Repository for accessing counters.
 */
public class CounterViewModel extends AndroidViewModel {

    public final CounterDaoImpl counterDao;
    /**
     * Shared by every observer of this view model, unlike the per-call queries below.
     */
    public final LiveData counters;

    public CounterViewModel(Application app) {
        super(app);
        counterDao = AppDatabase.getInstance(app).counterDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM counter ORDER BY createdAt DESC", 0);
        RoomDatabase database = (AppDatabase_Impl) counterDao.database;
        String[] tables = {"counter"};
        CounterQueryTask task = new CounterQueryTask(counterDao, query, 18);
        counters = database.getInvalidationTracker().createLiveData(tables, false, task);
    }

    public final LiveData observeCounter(long id) {
        CounterDaoImpl counterDao = this.counterDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM counter WHERE id = ?", 1);
        query.bindLong(1, id);
        RoomDatabase database = (AppDatabase_Impl) counterDao.database;
        // The watched tables go beyond counter, so changes to event actions, categories or view
        // links also rerun this single-row query.
        String[] tables = {"counter_event_action", "category", "view_counter_link", "counter"};
        CounterQueryTask task = new CounterQueryTask(counterDao, query, 0);
        // true makes Room run each pass of the query inside a transaction, so reads across these
        // tables see one consistent state.
        return database.getInvalidationTracker().createLiveData(tables, true, task);
    }

    public final LiveData observePublicCounters() {
        CounterDaoImpl counterDao = this.counterDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM counter WHERE isPrivate = 0 ORDER BY createdAt DESC", 0);
        RoomDatabase database = (AppDatabase_Impl) counterDao.database;
        String[] tables = {"counter"};
        CounterQueryTask task = new CounterQueryTask(counterDao, query, 19);
        return database.getInvalidationTracker().createLiveData(tables, false, task);
    }
}
