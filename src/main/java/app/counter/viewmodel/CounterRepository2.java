package app.counter.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.counter2.CounterDaoImpl;
import app.counter2.CounterQueryTask;

import com.syrolio.counter.db.AppDatabase;
import com.syrolio.counter.db.AppDatabase_Impl;

import u0.t_2;
import u0.u_2;
import u0.w_2;

/**
 * Repository for accessing counters.
 */
public class CounterRepository2 extends AndroidViewModel {

    public final CounterDaoImpl counterDao;
    public final w_2 counters;

    public CounterRepository2(Application app) {
        super(app);
        counterDao = AppDatabase.getInstance(app).counterEventActionDao();
        // The full counter list, newest first, is built once per view model and shared through
        // counters.
        u_2 query = u_2.a("SELECT * FROM counter ORDER BY createdAt DESC", 0);
        t_2 database = (AppDatabase_Impl) counterDao.database;
        String[] tables = {"counter"};
        CounterQueryTask task = new CounterQueryTask(counterDao, query, 18);
        counters = database.h.b(tables, false, task);
    }

    public final w_2 observeCounter(long id) {
        CounterDaoImpl counterDao = this.counterDao;
        u_2 query = u_2.a("SELECT * FROM counter WHERE id = ?", 1);
        query.h(1, id);
        t_2 database = (AppDatabase_Impl) counterDao.database;
        // Four tables are listed although the query reads only counter, and true is passed instead
        // of false.
        String[] tables = {"counter_event_action", "category", "view_counter_link", "counter"};
        CounterQueryTask task = new CounterQueryTask(counterDao, query, 0);
        return database.h.b(tables, true, task);
    }

    public final w_2 observePublicCounters() {
        CounterDaoImpl counterDao = this.counterDao;
        // Only rows with isPrivate = 0 are returned, newest first.
        u_2 query = u_2.a("SELECT * FROM counter WHERE isPrivate = 0 ORDER BY createdAt DESC", 0);
        t_2 database = (AppDatabase_Impl) counterDao.database;
        String[] tables = {"counter"};
        CounterQueryTask task = new CounterQueryTask(counterDao, query, 19);
        return database.h.b(tables, false, task);
    }
}
