/*
 * Declares the app's Room database with six abstract DAO accessors. getInstance lazily builds one
 * process-wide instance named counter_database, with three migrations and a callback.
 * Double-checked locking on the volatile INSTANCE makes concurrent first callers build it once. A
 * fixed pool of four threads is shared statically. init and onConnectionOpened pass Room's
 * callback list and open connection on to the open-helper delegate.
 */
package com.syrolio.counter.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.counter.CounterEventActionDaoImpl;
import app.counter.CategoryDaoHolder;
import app.counter.CounterDaoImpl;
import app.counter.CounterLogStore;
import dao.AppStateDao;
import app.counter.ViewCounterLinkDao;

import app.database.migration.DatabaseCallback;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import migrations.Migrations;

public abstract class AppDatabase extends RoomDatabase implements Migrations {
    public abstract CounterDaoImpl counterDao();
    public abstract CounterEventActionDaoImpl counterEventActionDao();
    public abstract CounterLogStore counterLogDao();
    public abstract AppStateDao appStateDao();
    public abstract CategoryDaoHolder categoryDao();
    public abstract ViewCounterLinkDao viewCounterLinkDao();
    public static volatile AppDatabase INSTANCE;
    public static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(4);

    public static AppDatabase getInstance(final Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // The application context is used so the singleton never holds a reference to
                    // an activity.
                    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context.getApplicationContext(),
                                    AppDatabase.class, "counter_database");
                    // Room chains these migrations by their version ranges; opening fails when the
                    // stored version has no path to the current one.
                    builder.addMigrations(Migrations.FIRST, Migrations.SECOND, Migrations.THIRD);
                    builder.addCallback(roomCallback);
                    INSTANCE = builder.build();
                }
            }
        }
        return INSTANCE;
    }

    public static final DatabaseCallback roomCallback = new DatabaseCallback(1);

    /** The callbacks the builder was given, read by the open-helper delegate. */
    public List<? extends RoomDatabase.Callback> callbacks;

    /** The open connection, set by the open-helper delegate. */
    public SupportSQLiteDatabase connection;

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        // super.init fills the protected callback list, so it is copied only after that call.
        callbacks = mCallbacks;
    }

    public void onConnectionOpened(SupportSQLiteDatabase db) {
        mDatabase = connection;
        internalInitInvalidationTracker(db);
    }

}
