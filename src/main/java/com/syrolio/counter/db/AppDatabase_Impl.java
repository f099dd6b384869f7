/*
 * Implements the Room database. It builds the SQLite open helper around a RoomOpenHelper with a
 * schema-migration delegate, tracks changes on six tables, and hands out DAO objects. Each DAO
 * accessor reads its volatile field and, only if that is null, re-checks under a lock on this
 * instance before creating the DAO, so each DAO is created once per database. clearAllTables
 * empties every table in one transaction, then checkpoints and vacuums. No type converters,
 * auto-migrations or auto-migration specs are declared.
 */
package com.syrolio.counter.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.counter.CounterEventActionDaoImpl;
import app.counter.CategoryDaoHolder;
import app.counter.CounterDaoImpl;
import app.counter.CounterLogStore;
import dao.AppStateDao;
import app.counter.ViewCounterLinkDao;

import app.database.migration.SchemaMigration;

import statements.DatabaseStatement;
import statements.InsertAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  public static final int DEFAULT_VALUE = 0;

  public volatile CounterDaoImpl counterDao;

  public volatile CounterEventActionDaoImpl counterEventActionDao;

  public volatile CounterLogStore counterLogDao;

  public volatile AppStateDao appStateDao;

  public volatile CategoryDaoHolder categoryDao;

  public volatile ViewCounterLinkDao viewCounterLinkDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // On open, RoomOpenHelper compares the stored schema against these two hash strings and calls
    // the SchemaMigration delegate to create, validate or migrate tables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new SchemaMigration(this), "be420a99798e9617600d45e0d70fbfcf", "67ede1d243cf1d7c8ac81d36cb8c1f94");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The configured factory only builds the helper; the file is opened later, on the first
    // getWritableDatabase or getReadableDatabase call.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty; the listed names are the
    // tables that observers can watch for changes.
    final Map<String, String> shadowTablesMap = new HashMap<>(0);
    final Map<String, Set<String>> viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "counter","category","counter_event_action","app_state","counter_log","view_counter_link");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes, checkpoint and VACUUM all block.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      beginTransaction();
      // Foreign key checks are deferred to commit, so the tables can be emptied in any order
      // without parent-child violations along the way.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `counter`");
      _db.execSQL("DELETE FROM `category`");
      _db.execSQL("DELETE FROM `counter_event_action`");
      _db.execSQL("DELETE FROM `app_state`");
      _db.execSQL("DELETE FROM `counter_log`");
      _db.execSQL("DELETE FROM `view_counter_link`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
      // After the transaction ends, a full WAL checkpoint copies logged pages into the main file;
      // VACUUM then runs only when no outer transaction is active, because SQLite rejects VACUUM
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // Each DAO is registered with an empty converter list.
    _typeConvertersMap.put(CounterDaoImpl.class, Collections.emptyList());
    _typeConvertersMap.put(CategoryDaoHolder.class, Collections.emptyList());
    _typeConvertersMap.put(CounterEventActionDaoImpl.class, Collections.emptyList());
    _typeConvertersMap.put(AppStateDao.class, Collections.emptyList());
    _typeConvertersMap.put(CounterLogStore.class, Collections.emptyList());
    _typeConvertersMap.put(ViewCounterLinkDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because the schema declares no auto-migrations; getAutoMigrations below returns an
    // empty list for the same reason.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public CounterDaoImpl counterDao() {
    // The fast path reads the volatile field without locking; the synchronized re-check stops two
    // threads from each creating a DAO.
    if (counterDao != null) {
      return counterDao;
    } else {
      synchronized(this) {
        if(counterDao == null) {
          counterDao = new CounterDaoImpl(this);
        }
        return counterDao;
      }
    }
  }

  @Override
  public CounterEventActionDaoImpl counterEventActionDao() {
    if (counterEventActionDao != null) {
      return counterEventActionDao;
    } else {
      synchronized(this) {
        if(counterEventActionDao == null) {
          counterEventActionDao = new CounterEventActionDaoImpl(this);
        }
        return counterEventActionDao;
      }
    }
  }

  @Override
  public CounterLogStore counterLogDao() {
    if (counterLogDao != null) {
      return counterLogDao;
    } else {
      synchronized(this) {
        if(counterLogDao == null) {
          // Variant 0 of this DAO class; database, adapter and statement are set directly
          final CounterLogStore _dao = new CounterLogStore(0);
          // All three fields are set before the object is written to the volatile field, so other
          // threads never see a partly built DAO.
          _dao.owner = this;
          _dao.buffer = new InsertAdapter(this, 12);
          _dao.metadata = new DatabaseStatement(this, 18);
          counterLogDao = _dao;
        }
        return counterLogDao;
      }
    }
  }

  @Override
  public AppStateDao appStateDao() {
    // The same double-checked pattern as counterDao; the remaining accessors follow it too.
    if (appStateDao != null) {
      return appStateDao;
    } else {
      synchronized(this) {
        if(appStateDao == null) {
          appStateDao = new AppStateDao(this);
        }
        return appStateDao;
      }
    }
  }

  @Override
  public CategoryDaoHolder categoryDao() {
    if (categoryDao != null) {
      return categoryDao;
    } else {
      synchronized(this) {
        if(categoryDao == null) {
          categoryDao = new CategoryDaoHolder(this);
        }
        return categoryDao;
      }
    }
  }

  @Override
  public ViewCounterLinkDao viewCounterLinkDao() {
    if (viewCounterLinkDao != null) {
      return viewCounterLinkDao;
    } else {
      synchronized(this) {
        if(viewCounterLinkDao == null) {
          viewCounterLinkDao = new ViewCounterLinkDao(this);
        }
        return viewCounterLinkDao;
      }
    }
  }
}
