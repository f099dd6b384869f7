/*
 * Runnable that writes one boolean flag for one row id through a precompiled Room statement,
 * inside a write transaction. The constructor only stores the owner view model, id, flag and mode.
 * run() uses the mode to pick the DAO and its shared statement, binds the flag as parameter 1 and
 * the id as parameter 2, executes, commits and hands the statement back. Nothing is returned, so
 * callers see only the change in the database.
 */
package app.counter.viewmodel;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.lifecycle.AndroidViewModel;

import app.counter.CategoryDaoHolder;
import app.counter.CounterDaoImpl;

import com.syrolio.counter.db.AppDatabase_Impl;

import androidx.room.RoomDatabase;

public final class CategoryExpandTask implements Runnable {
    /**
     * Mode 0 selects the category DAO's expandStatement; any other value selects the counter DAO's
     * spareStatement.
     */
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
        // Mode 0 needs a CategoryViewModel owner. Every other mode needs a CounterViewModel
        // owner, or the cast throws ClassCastException.
        switch (this.mode) {
            case 0:
                {
                    CategoryDaoHolder categoryDao = ((CategoryViewModel) this.owner).categoryDao;
                    RoomDatabase database = (AppDatabase_Impl) categoryDao.database;
                    // Room's guard runs before the statement is acquired, so if the check throws
                    // there is no pooled statement left to release.
                    database.assertNotSuspendingTransaction();
                    SharedSQLiteStatement expandStatement = (SharedSQLiteStatement) categoryDao.expandStatement;
                    SupportSQLiteStatement statement = expandStatement.acquire();
                    // SQLite has no boolean column type, so the flag is stored as an integer:
                    // expanded true binds 1, false binds 0.
                    statement.bindLong(1, (long) (this.expanded ? 1 : 0));
                    statement.bindLong(2, this.counterId);
                    // The outer finally hands the statement back through release() even when
                    // execution or the inner calls throw.
                    try {
                        database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            // Marked successful only if the update returned normally.
                            // endTransaction() in the finally runs on every path.
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } finally {
                        expandStatement.release(statement);
                    }
                    return;
                }
            default:
                {
                    CounterDaoImpl counterDao = ((CounterViewModel) this.owner).counterDao;
                    RoomDatabase database = (AppDatabase_Impl) counterDao.database;
                    database.assertNotSuspendingTransaction();
                    SharedSQLiteStatement flagStatement = (SharedSQLiteStatement) counterDao.spareStatement;
                    SupportSQLiteStatement statement = flagStatement.acquire();
                    // Same parameter order as mode 0, flag first and then counterId, so both
                    // statements must expect their placeholders in that order.
                    statement.bindLong(1, (long) (this.expanded ? 1 : 0));
                    statement.bindLong(2, this.counterId);
                    try {
                        database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } finally {
                        flagStatement.release(statement);
                    }
                    return;
                }
        }
    }
}
