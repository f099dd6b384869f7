/*
 * Runnable that writes one CounterEventAction through the event-action DAO inside a Room
 * transaction. Mode 0 updates the stored row through the DAO's update adapter, and any other mode
 * inserts it through the insertion adapter. The transaction is marked successful only if the write
 * returns normally, and endTransaction() runs on every path.
 */
package app.counter.viewmodel;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.counter.CounterEventActionDaoImpl;
import app.counter.CounterUpdateAdapter;

import com.syrolio.counter.db.AppDatabase_Impl;
import com.syrolio.counter.db.entity.CounterEventAction;

import androidx.room.RoomDatabase;

public final class SaveEventActionTask implements Runnable {
    /**
     * 0 selects update; every other value selects insert.
     */
    public final int mode;
    public final CounterEventAction action;
    public final EventActionViewModel owner;

    public SaveEventActionTask(EventActionViewModel owner, CounterEventAction action, int mode) {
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
                    RoomDatabase database = (AppDatabase_Impl) eventActionDao.database;
                    // Unlike the delete tasks, the transaction begins before the statement is taken,
                    // so acquire, bind and release all happen inside the try.
                    database.assertNotSuspendingTransaction();
                    database.beginTransaction();
                    try {
                        CounterUpdateAdapter updateAdapter = (CounterUpdateAdapter) eventActionDao.updateAdapter;
                        // acquire() hands out the adapter's shared statement, and the matching
                        // release() in the inner finally returns it.
                        SupportSQLiteStatement statement = updateAdapter.acquire();
                        try {
                            updateAdapter.bind(statement, action);
                            // The row count is ignored, so an action matching no stored row
                            // finishes without error.
                            statement.executeUpdateDelete();
                        } finally {
                            // The statement is handed back even if binding or execution throws.
                            // The transaction is then not marked successful, but still ended.
                            updateAdapter.release(statement);
                        }
                        // Reached only after the statement is released, so the release happens
                        // whether or not the write succeeded.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return;
                }
            default:
                {
                    CounterEventAction action = this.action;
                    CounterEventActionDaoImpl eventActionDao = this.owner.eventActionDao;
                    RoomDatabase database = (AppDatabase_Impl) eventActionDao.database;
                    database.assertNotSuspendingTransaction();
                    database.beginTransaction();
                    // The id returned by insertAndReturnId is dropped, so callers of this mode
                    // learn nothing about the new row.
                    try {
                        ((EntityInsertionAdapter) eventActionDao.insertAdapter).insertAndReturnId(action);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return;
                }
        }
    }
}
