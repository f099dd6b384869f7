package app.counter.viewmodel;

import androidx.lifecycle.AndroidViewModel;

import app.counter2.CategoryDaoHolder;
import app.counter2.CounterDaoImpl;

import com.syrolio.counter.db.AppDatabase_Impl;

import u0.t_2;

/**
 * Runs one flag update for a counter or category row. The mode decides which owner type and
 * statement are used.
 */
public final class CategoryExpandTask implements Runnable {
    public final int mode;
    public final long counterId;
    public final boolean expanded;
    public final AndroidViewModel owner;

    public CategoryExpandTask(AndroidViewModel owner, long counterId, boolean expanded, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.counterId = counterId;
        this.expanded = expanded;
    }

    @Override
    public final void run() {
        // Mode 0 needs a CategoryViewModel owner. Every other mode needs a CounterRepository2
        // owner, or the cast throws ClassCastException.
        switch (this.mode) {
            case 0:
                {
                    CategoryDaoHolder categoryDao = ((CategoryViewModel) this.owner).categoryDao;
                    t_2 database = (AppDatabase_Impl) categoryDao.database;
                    database.b();
                    j3.e_2 expandStatement = (S0.e_2) categoryDao.expandStatement;
                    A0.k_2 statement = expandStatement.a();
                    // The flag is bound as 1 for true and 0 for false, with the id in the next
                    // slot.
                    statement.h(1, (long) (this.expanded ? 1 : 0));
                    statement.h(2, this.counterId);
                    // The outer finally hands the statement back through i() even when execution
                    // or the inner calls throw.
                    try {
                        database.c();
                        try {
                            statement.b();
                            // n() runs only if statement.b() returned normally. k() in the finally
                            // runs on every path.
                            database.n();
                        } finally {
                            database.k();
                        }
                    } finally {
                        expandStatement.i(statement);
                    }
                    return;
                }
            default:
                {
                    CounterDaoImpl counterDao = ((CounterRepository2) this.owner).counterDao;
                    t_2 database = (AppDatabase_Impl) counterDao.database;
                    database.b();
                    // Same sequence as mode 0, but on the counter DAO's flag statement.
                    j3.e_2 flagStatement = (S0.e_2) counterDao.spareStatement;
                    A0.k_2 statement = flagStatement.a();
                    statement.h(1, (long) (this.expanded ? 1 : 0));
                    statement.h(2, this.counterId);
                    try {
                        database.c();
                        try {
                            statement.b();
                            database.n();
                        } finally {
                            database.k();
                        }
                    } finally {
                        flagStatement.i(statement);
                    }
                    return;
                }
        }
    }
}
