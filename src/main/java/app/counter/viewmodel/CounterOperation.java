package app.counter.viewmodel;

import androidx.lifecycle.AndroidViewModel;

import app.counter2.CounterDaoImpl;
import app.counter2.CounterEventActionDaoImpl;
import app.counter2.CounterLogStore;

import com.syrolio.counter.db.AppDatabase_Impl;

import u0.t_2;

/**
 * Deletes by counter id. Mode 0 uses the event-action DAO, mode 1 the log store, and any other
 * mode the counter DAO.
 */
public final class CounterOperation implements Runnable {
    public final int mode;
    public final long counterId;
    public final AndroidViewModel owner;

    public CounterOperation(AndroidViewModel owner, long counterId, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.counterId = counterId;
    }

    @Override
    public final void run() {
        // The owner must match the mode: EventActionDao for 0, CounterRepository for 1, and
        // CounterRepository2 otherwise. A mismatch throws ClassCastException.
        switch (this.mode) {
            case 0:
                {
                    CounterEventActionDaoImpl eventActionDao = ((EventActionDao) this.owner).eventActionDao;
                    t_2 database = (AppDatabase_Impl) eventActionDao.database;
                    database.b();
                    j3.e_2 deleteStatement = (S0.e_2) eventActionDao.deleteStatement;
                    A0.k_2 statement = deleteStatement.a();
                    // The id is the only bound value. The same statement shape is used in all
                    // three branches.
                    statement.h(1, this.counterId);
                    // Binding happens before the try. If binding throws, the statement is not
                    // handed back through i().
                    try {
                        database.c();
                        try {
                            statement.b();
                            // n() is reached only after statement.b() returns normally. k() runs
                            // on every path, and the statement is released last.
                            database.n();
                        } finally {
                            database.k();
                        }
                    } finally {
                        deleteStatement.i(statement);
                    }
                    return;
                }
            case 1:
                {
                    CounterLogStore logDao = ((CounterRepository) this.owner).logDao;
                    t_2 database = (AppDatabase_Impl) logDao.owner;
                    database.b();
                    j3.e_2 deleteStatement = (S0.e_2) logDao.metadata;
                    A0.k_2 statement = deleteStatement.a();
                    statement.h(1, this.counterId);
                    try {
                        database.c();
                        try {
                            statement.b();
                            database.n();
                        } finally {
                            database.k();
                        }
                    } finally {
                        deleteStatement.i(statement);
                    }
                    return;
                }
            default:
                {
                    // This is the fallback branch, so any mode other than 0 or 1 deletes from the
                    // counter DAO.
                    CounterDaoImpl counterDao = ((CounterRepository2) this.owner).counterDao;
                    t_2 database = (AppDatabase_Impl) counterDao.database;
                    database.b();
                    j3.e_2 deleteStatement = (S0.e_2) counterDao.sharedStatement;
                    A0.k_2 statement = deleteStatement.a();
                    statement.h(1, this.counterId);
                    try {
                        database.c();
                        try {
                            statement.b();
                            database.n();
                        } finally {
                            database.k();
                        }
                    } finally {
                        deleteStatement.i(statement);
                    }
                    return;
                }
        }
    }
}
