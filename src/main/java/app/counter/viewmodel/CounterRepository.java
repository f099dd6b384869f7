/*
 * View model that holds the counter-log store from the shared AppDatabase and builds, per call, a
 * Room live query over one counter's log entries, newest first.
 */
package app.counter.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.counter.CounterLogStore;
import app.worker.TaggedCallable;

import com.syrolio.counter.db.AppDatabase;
import com.syrolio.counter.db.AppDatabase_Impl;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;

/**
 * Repository for accessing counter logs.
 */
public class CounterRepository extends AndroidViewModel {
    public final CounterLogStore logDao;

    public CounterRepository(Application app) {
        super(app);
        logDao = AppDatabase.getInstance(app).counterLogDao();
    }

    /**
     * Each call acquires and binds a new query, so two calls for the same id yield two independent
     * LiveData objects.
     */
    public final LiveData observeLogs(long counterId) {
        CounterLogStore logDao = this.logDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM counter_log WHERE counterId = ? ORDER BY createdAt DESC", 1);
        // The single placeholder is bound before the LiveData is created, so the id of a returned
        // LiveData cannot change later.
        query.bindLong(1, counterId);
        RoomDatabase database = (AppDatabase_Impl) logDao.owner;
        String[] tables = {"counter_log"};
        TaggedCallable callable = new TaggedCallable(logDao, query, 9, false);
        return database.getInvalidationTracker().createLiveData(tables, false, callable);
    }
}
