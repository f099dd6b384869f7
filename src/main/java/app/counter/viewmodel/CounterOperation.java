/*
 * Runnable that executes one single-parameter write statement for one id, chosen by mode, inside a
 * Room transaction. Mode 0 uses the event-action DAO's deleteStatement, mode 1 the log store's
 * statement held in its metadata field, and any other mode the counter DAO's sharedStatement. Each
 * branch follows the same order: check Room's transaction guard, acquire the shared statement,
 * bind counterId as parameter 1, begin, execute, mark successful, end, release. The constructor
 * only stores values, so all database work happens on whatever thread calls run().
 */
package app.counter.viewmodel;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.lifecycle.AndroidViewModel;

import app.counter.CounterDaoImpl;
import app.counter.CounterEventActionDaoImpl;
import app.counter.CounterLogStore;

import com.syrolio.counter.db.AppDatabase_Impl;

import androidx.room.RoomDatabase;

public final class CounterOperation implements Runnable {
    /**
     * Selects the branch in run(); every value other than 0 and 1 falls to the counter branch.
     */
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
        // The owner must match the mode: EventActionViewModel for 0, CounterRepository for 1, and
        // CounterViewModel otherwise. A mismatch throws ClassCastException.
        switch (this.mode) {
            case 0:
                {
                    CounterEventActionDaoImpl eventActionDao = ((EventActionViewModel) this.owner).eventActionDao;
                    RoomDatabase database = (AppDatabase_Impl) eventActionDao.database;
                    // The guard is checked before acquire(), so if it throws there is no statement
                    // to hand back.
                    database.assertNotSuspendingTransaction();
                    SharedSQLiteStatement deleteStatement = (SharedSQLiteStatement) eventActionDao.deleteStatement;
                    SupportSQLiteStatement statement = deleteStatement.acquire();
                    statement.bindLong(1, this.counterId);
                    // Binding happens before the try. If binding throws, the statement is not
                    // handed back through release().
                    try {
                        database.beginTransaction();
                        try {
                            // The affected-row count is discarded, so an id that matches no row
                            // finishes normally with nothing changed.
                            statement.executeUpdateDelete();
                            // Marked successful only after the delete returns normally.
                            // endTransaction() runs on every path; the statement is released last.
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } finally {
                        deleteStatement.release(statement);
                    }
                    return;
                }
            case 1:
                {
                    CounterLogStore logDao = ((CounterRepository) this.owner).logDao;
                    // For the log store the database comes from its owner field, not from a field
                    // named database as in the other two branches.
                    RoomDatabase database = (AppDatabase_Impl) logDao.owner;
                    database.assertNotSuspendingTransaction();
                    // As a SharedSQLiteStatement it is reused across calls through acquire() and
                    // release() instead of being compiled each time.
                    SharedSQLiteStatement deleteStatement = (SharedSQLiteStatement) logDao.metadata;
                    SupportSQLiteStatement statement = deleteStatement.acquire();
                    statement.bindLong(1, this.counterId);
                    try {
                        database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } finally {
                        deleteStatement.release(statement);
                    }
                    return;
                }
            default:
                {
                    CounterDaoImpl counterDao = ((CounterViewModel) this.owner).counterDao;
                    RoomDatabase database = (AppDatabase_Impl) counterDao.database;
                    database.assertNotSuspendingTransaction();
                    // As in the other branches, only parameter 1 is bound, with the id.
                    SharedSQLiteStatement deleteStatement = (SharedSQLiteStatement) counterDao.sharedStatement;
                    SupportSQLiteStatement statement = deleteStatement.acquire();
                    statement.bindLong(1, this.counterId);
                    try {
                        database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } finally {
                        deleteStatement.release(statement);
                    }
                    return;
                }
        }
    }
}
