package app.counter.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.counter2.CounterLogStore;
import app.worker.TaggedCallable;

import com.syrolio.counter.db.AppDatabase;
import com.syrolio.counter.db.AppDatabase_Impl;

import u0.t_2;
import u0.u_2;
import u0.w_2;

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
     * Logs for one counter, newest first. counter_log is the only table listed.
     */
    public final w_2 observeLogs(long counterId) {
        CounterLogStore logDao = this.logDao;
        u_2 query = u_2.a("SELECT * FROM counter_log WHERE counterId = ? ORDER BY createdAt DESC", 1);
        query.h(1, counterId);
        t_2 database = (AppDatabase_Impl) logDao.owner;
        String[] tables = {"counter_log"};
        TaggedCallable callable = new TaggedCallable(logDao, query, 9, false);
        return database.h.b(tables, false, callable);
    }
}
