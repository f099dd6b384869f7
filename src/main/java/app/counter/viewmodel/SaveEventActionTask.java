package app.counter.viewmodel;

import app.counter2.CounterEventActionDaoImpl;
import app.counter2.CounterUpdateAdapter;

import com.syrolio.counter.db.AppDatabase_Impl;
import com.syrolio.counter.db.entity.CounterEventAction;

import u0.t_2;

/**
 * Writes one CounterEventAction. Mode 0 goes through the update adapter, and any other mode
 * through the insertion adapter.
 */
public final class SaveEventActionTask implements Runnable {
    public final int mode;
    public final CounterEventAction action;
    public final EventActionDao owner;

    public SaveEventActionTask(EventActionDao owner, CounterEventAction action, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                {
                    CounterEventAction action = this.action;
                    CounterEventActionDaoImpl eventActionDao = this.owner.eventActionDao;
                    t_2 database = (AppDatabase_Impl) eventActionDao.database;
                    // Unlike the delete tasks, c() is called before the statement is taken, so
                    // acquire, bind and release all happen inside the try.
                    database.b();
                    database.c();
                    try {
                        CounterUpdateAdapter updateAdapter = (CounterUpdateAdapter) eventActionDao.updateAdapter;
                        A0.k_2 statement = updateAdapter.a();
                        try {
                            updateAdapter.k(statement, action);
                            statement.b();
                        } finally {
                            // The statement is handed back even if binding or execution throws.
                            // n() is then skipped, but k() still runs.
                            updateAdapter.i(statement);
                        }
                        database.n();
                    } finally {
                        database.k();
                    }
                    return;
                }
            default:
                {
                    CounterEventAction action = this.action;
                    CounterEventActionDaoImpl eventActionDao = this.owner.eventActionDao;
                    t_2 database = (AppDatabase_Impl) eventActionDao.database;
                    database.b();
                    database.c();
                    try {
                        ((S0.b_2) eventActionDao.insertAdapter).n(action);
                        database.n();
                    } finally {
                        database.k();
                    }
                    return;
                }
        }
    }
}
