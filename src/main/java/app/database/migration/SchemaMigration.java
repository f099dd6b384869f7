package app.database.migration;

/*
import androidx.work.impl.WorkDatabase_Impl;
*/

import com.syrolio.counter.db.AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import androidx.room.RoomOpenHelper;
import androidx.room.RoomDatabase;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.util.DBUtil;

/**
 * Schema callbacks for two databases in one class. databaseKind picks the branch in every method,
 * and the value of `database` must match it, because each branch casts `database` to its own type.
 * A mismatched pair throws ClassCastException on first use.
 */
public final class SchemaMigration extends RoomOpenHelper.Delegate {

  // 0 for the WorkManager database, 1 for the app's counter database
  public final int databaseKind;

  public final RoomDatabase database;

  /**
   * The arguments passed to super differ between the two constructors. They must stay paired with
   * the schema in the matching branches below.
   */
/*
  public SchemaMigration(WorkDatabase_Impl database) {
    super(12, 3);
    databaseKind = 0;
    this.database = database;
  }
*/

  /**
   * Every switch uses default for this kind, so a third kind added later would silently get the
   * counter schema unless each switch gains its own case.
   */
  public SchemaMigration(AppDatabase_Impl database) {
    super(4);
    databaseKind = 1;
    this.database = database;
  }

  @Override
  public void createAllTables(SupportSQLiteDatabase db) {
    switch (databaseKind) {
/*
      case 0: {
        // Dependency is created before WorkSpec, which it references. SQLite resolves foreign-key
        // targets when rows are written, not when tables are created, so this order is accepted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
        // The identity table is created last, after every data table exists, with the same
        // statement in both branches.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 together with INSERT OR REPLACE keeps exactly one identity row,
        // however often this runs. This hash must change whenever any table, column, key or index
        // above changes, or the stored schema and the code's schema can drift apart unnoticed.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
        return;
      }
*/
      default: {
        // ON DELETE SET DEFAULT on categoryId writes the column default, the default category 1,
        // so deleting a category that still has counters moves them there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `counter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `value` INTEGER NOT NULL, `minValue` INTEGER, `maxValue` INTEGER, `incrementValue` INTEGER NOT NULL, `decrementValue` INTEGER NOT NULL, `resetValue` INTEGER NOT NULL, `unit` TEXT, `color` TEXT, `categoryId` INTEGER NOT NULL DEFAULT 1, `actions` TEXT, `isPrivate` INTEGER NOT NULL, `isPinned` INTEGER NOT NULL, `isView` INTEGER NOT NULL, `expression` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, FOREIGN KEY(`categoryId`) REFERENCES `category`(`id`) ON UPDATE NO ACTION ON DELETE SET DEFAULT )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_counter_categoryId` ON `counter` (`categoryId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_counter_updatedAt` ON `counter` (`updatedAt`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_counter_createdAt` ON `counter` (`createdAt`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `isExpanded` INTEGER NOT NULL, `createdAt` INTEGER)");
        // Unique over title, but title is nullable, and SQLite treats NULLs as distinct. Many
        // untitled categories are allowed, while two equal non-null titles make the insert fail.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_category_title` ON `category` (`title`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `counter_event_action` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `counterId` INTEGER NOT NULL, `eventType` TEXT, `eventParameter` TEXT, `actionType` TEXT, `actionParameter` TEXT, `foregroundRequired` INTEGER NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, FOREIGN KEY(`counterId`) REFERENCES `counter`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_counter_event_action_counterId` ON `counter_event_action` (`counterId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_counter_event_action_foregroundRequired` ON `counter_event_action` (`foregroundRequired`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_state` (`id` INTEGER NOT NULL, `lastProcessedDate` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `counter_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `counterId` INTEGER NOT NULL, `value` INTEGER NOT NULL, `delta` INTEGER NOT NULL, `isAutomatic` INTEGER NOT NULL, `isReset` INTEGER NOT NULL, `createdAt` INTEGER, FOREIGN KEY(`counterId`) REFERENCES `counter`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_counter_log_counterId` ON `counter_log` (`counterId`)");
        // Both columns reference counter, so deleting a counter removes its links whether it
        // appears as viewId or as counterId. Only counterId gets its own index, because the
        // composite primary key already leads with viewId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `view_counter_link` (`viewId` INTEGER NOT NULL, `counterId` INTEGER NOT NULL, PRIMARY KEY(`viewId`, `counterId`), FOREIGN KEY(`viewId`) REFERENCES `counter`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`counterId`) REFERENCES `counter`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_view_counter_link_counterId` ON `view_counter_link` (`counterId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Single identity row under id 42, replaced rather than duplicated on a rerun. The hash
        // has to be regenerated together with any edit to the DDL above or to onValidateSchema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'be420a99798e9617600d45e0d70fbfcf')");
        return;
      }
    }
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase db) {
    switch (databaseKind) {
/*
      case 0: {
        db.execSQL("DROP TABLE IF EXISTS `Dependency`");
        db.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
        db.execSQL("DROP TABLE IF EXISTS `WorkTag`");
        db.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
        db.execSQL("DROP TABLE IF EXISTS `WorkName`");
        db.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
        db.execSQL("DROP TABLE IF EXISTS `Preference`");
        // A null callback list counts as zero callbacks, so the loop is skipped instead of
        // failing.
        final int _SIZE = ((WorkDatabase_Impl) database).callbacks != null ? ((WorkDatabase_Impl) database).callbacks.size() : 0;
        for (int _I = 0; _I < _SIZE; _I++) {
          ((DatabaseCallback) ((WorkDatabase_Impl) database).callbacks.get(_I)).getClass();
        }
        return;
      }
*/
      default: {
        // counter is dropped before its child tables. This relies on the connection's foreign-key
        // state at drop time. With enforcement on, SQLite runs an implicit delete that cascades
        // into the children.
        db.execSQL("DROP TABLE IF EXISTS `counter`");
        db.execSQL("DROP TABLE IF EXISTS `category`");
        db.execSQL("DROP TABLE IF EXISTS `counter_event_action`");
        db.execSQL("DROP TABLE IF EXISTS `app_state`");
        db.execSQL("DROP TABLE IF EXISTS `counter_log`");
        db.execSQL("DROP TABLE IF EXISTS `view_counter_link`");
        final int _SIZE = ((AppDatabase_Impl) database).callbacks != null ? ((AppDatabase_Impl) database).callbacks.size() : 0;
        for (int _I = 0; _I < _SIZE; _I++) {
          ((RoomDatabase.Callback) ((AppDatabase_Impl) database).callbacks.get(_I)).getClass();
        }
        return;
      }
    }
  }

  @Override
  public void onCreate(SupportSQLiteDatabase db) {
    switch (databaseKind) {
/*
      case 0: {
        // The list size is read once, so callbacks added to the list during the loop are not run
        // here.
        final int _SIZE = ((WorkDatabase_Impl) database).callbacks != null ? ((WorkDatabase_Impl) database).callbacks.size() : 0;
        for (int _I = 0; _I < _SIZE; _I++) {
          ((DatabaseCallback) ((WorkDatabase_Impl) database).callbacks.get(_I)).onCreate(db);
        }
        return;
      }
*/
      default: {
        final int _SIZE = ((AppDatabase_Impl) database).callbacks != null ? ((AppDatabase_Impl) database).callbacks.size() : 0;
        for (int _I = 0; _I < _SIZE; _I++) {
          ((RoomDatabase.Callback) ((AppDatabase_Impl) database).callbacks.get(_I)).onCreate(db);
        }
        return;
      }
    }
  }

  @Override
  public void onOpen(SupportSQLiteDatabase db) {
    switch (databaseKind) {
/*
      case 0: {
        ((WorkDatabase_Impl) database).connection = db;
        // Foreign keys are switched on before any other code sees this connection. SQLite leaves
        // them off on each new connection, so without this the CASCADE and SET DEFAULT clauses in
        // the schema would have no effect on writes made through this connection.
        db.execSQL("PRAGMA foreign_keys = ON");
        ((WorkDatabase_Impl) database).onConnectionOpened(db);
        // Null is tested before reading the size. An absent list skips the loop; an empty one runs
        // it zero times.
        if (((WorkDatabase_Impl) database).callbacks != null) {
          final int _SIZE = ((WorkDatabase_Impl) database).callbacks.size();
          for (int _I = 0; _I < _SIZE; _I++) {
            ((DatabaseCallback) ((WorkDatabase_Impl) database).callbacks.get(_I)).onOpen(db);
          }
        }
        return;
      }
*/
      default: {
        ((AppDatabase_Impl) database).connection = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        ((AppDatabase_Impl) database).onConnectionOpened(db);
        if (((AppDatabase_Impl) database).callbacks != null) {
          final int _SIZE = ((AppDatabase_Impl) database).callbacks.size();
          for (int _I = 0; _I < _SIZE; _I++) {
            ((RoomDatabase.Callback) ((AppDatabase_Impl) database).callbacks.get(_I)).onOpen(db);
          }
        }
        return;
      }
    }
  }

  @Override
  public void onPreMigrate(SupportSQLiteDatabase db) {
    switch (databaseKind) {
/*
      case 0: {
        DbUtil.prepareForMigration(db);
        return;
      }
*/
      default: {
        DBUtil.dropFtsSyncTriggers(db);
        return;
      }
    }
  }

  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
    switch (databaseKind) {
/*
      case 0: {
        final HashMap<String, SchemaColumn> _COLUMNS_DEPENDENCY = new HashMap<String, SchemaColumn>(2);
        // In these column descriptions, the first number is 1 and 2 for the parts of a composite
        // primary key, in key order, and 0 for columns outside the key. Swapping the two parts
        // here, or in the CREATE statement, makes the comparison fail.
        _COLUMNS_DEPENDENCY.put("work_spec_id", new SchemaColumn(1, 1, "work_spec_id", "TEXT", null, true));
        _COLUMNS_DEPENDENCY.put("prerequisite_id", new SchemaColumn(2, 1, "prerequisite_id", "TEXT", null, true));
        final HashSet<SchemaForeignKey> _FOREIGN_KEYS_DEPENDENCY = new HashSet<SchemaForeignKey>(2);
        // The two foreign keys differ only in their local column, so the set holds two distinct
        // entries. An identical pair would collapse into one.
        _FOREIGN_KEYS_DEPENDENCY.add(new SchemaForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        _FOREIGN_KEYS_DEPENDENCY.add(new SchemaForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
        final HashSet<SchemaIndex> _INDICES_DEPENDENCY = new HashSet<SchemaIndex>(2);
        // Index entries in this branch give only name and columns. The counter branch also gives
        // uniqueness and sort order, so the two branches build index descriptions differently.
        _INDICES_DEPENDENCY.add(new SchemaIndex("index_Dependency_work_spec_id", Arrays.asList("work_spec_id")));
        _INDICES_DEPENDENCY.add(new SchemaIndex("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id")));
        final SchemaTable _INFO_DEPENDENCY = new SchemaTable("Dependency", _COLUMNS_DEPENDENCY, _FOREIGN_KEYS_DEPENDENCY, _INDICES_DEPENDENCY);
        final SchemaTable _EXISTING_DEPENDENCY = SchemaTable.read(db, "Dependency");
        if (!_INFO_DEPENDENCY.equals(_EXISTING_DEPENDENCY)) {
          // The message opens with the table name and the entity class, followed by the expected
          // and found descriptions, to show where the schema diverged.
          return new SchemaCheckResult(false, "Dependency(androidx.work.impl.model.Dependency).\n"
                  + " Expected:\n" + _INFO_DEPENDENCY + "\n"
                  + " Found:\n" + _EXISTING_DEPENDENCY);
        }
        // Initial capacity 25 equals the column count. It is a sizing hint only; adding a column
        // needs a put here, a column in the CREATE statement, and a new identity hash.
        final HashMap<String, SchemaColumn> _COLUMNS_WORKSPEC = new HashMap<String, SchemaColumn>(25);
        _COLUMNS_WORKSPEC.put("id", new SchemaColumn(1, 1, "id", "TEXT", null, true));
        _COLUMNS_WORKSPEC.put("state", new SchemaColumn(0, 1, "state", "INTEGER", null, true));
        _COLUMNS_WORKSPEC.put("worker_class_name", new SchemaColumn(0, 1, "worker_class_name", "TEXT", null, true));
        // Nullable columns, marked false here, must match the columns without NOT NULL in the
        // CREATE statement. Otherwise validation fails on a freshly created file.
        _COLUMNS_WORKSPEC.put("input_merger_class_name", new SchemaColumn(0, 1, "input_merger_class_name", "TEXT", null, false));
        _COLUMNS_WORKSPEC.put("input", new SchemaColumn(0, 1, "input", "BLOB", null, true));
        _COLUMNS_WORKSPEC.put("output", new SchemaColumn(0, 1, "output", "BLOB", null, true));
        _COLUMNS_WORKSPEC.put("initial_delay", new SchemaColumn(0, 1, "initial_delay", "INTEGER", null, true));
        _COLUMNS_WORKSPEC.put("interval_duration", new SchemaColumn(0, 1, "interval_duration", "INTEGER", null, true));
        _COLUMNS_WORKSPEC.put("flex_duration", new SchemaColumn(0, 1, "flex_duration", "INTEGER", null, true));
        _COLUMNS_WORKSPEC.put("run_attempt_count", new SchemaColumn(0, 1, "run_attempt_count", "INTEGER", null, true));
        _COLUMNS_WORKSPEC.put("backoff_policy", new SchemaColumn(0, 1, "backoff_policy", "INTEGER", null, true));
        _COLUMNS_WORKSPEC.put("backoff_delay_duration", new SchemaColumn(0, 1, "backoff_delay_duration", "INTEGER", null, true));
        _COLUMNS_WORKSPEC.put("period_start_time", new SchemaColumn(0, 1, "period_start_time", "INTEGER", null, true));
        _COLUMNS_WORKSPEC.put("minimum_retention_duration", new SchemaColumn(0, 1, "minimum_retention_duration", "INTEGER", null, true));
        _COLUMNS_WORKSPEC.put("schedule_requested_at", new SchemaColumn(0, 1, "schedule_requested_at", "INTEGER", null, true));
        _COLUMNS_WORKSPEC.put("run_in_foreground", new SchemaColumn(0, 1, "run_in_foreground", "INTEGER", null, true));
        _COLUMNS_WORKSPEC.put("out_of_quota_policy", new SchemaColumn(0, 1, "out_of_quota_policy", "INTEGER", null, true));
        _COLUMNS_WORKSPEC.put("required_network_type", new SchemaColumn(0, 1, "required_network_type", "INTEGER", null, false));
        _COLUMNS_WORKSPEC.put("requires_charging", new SchemaColumn(0, 1, "requires_charging", "INTEGER", null, true));
        _COLUMNS_WORKSPEC.put("requires_device_idle", new SchemaColumn(0, 1, "requires_device_idle", "INTEGER", null, true));
        _COLUMNS_WORKSPEC.put("requires_battery_not_low", new SchemaColumn(0, 1, "requires_battery_not_low", "INTEGER", null, true));
        _COLUMNS_WORKSPEC.put("requires_storage_not_low", new SchemaColumn(0, 1, "requires_storage_not_low", "INTEGER", null, true));
        _COLUMNS_WORKSPEC.put("trigger_content_update_delay", new SchemaColumn(0, 1, "trigger_content_update_delay", "INTEGER", null, true));
        _COLUMNS_WORKSPEC.put("trigger_max_content_delay", new SchemaColumn(0, 1, "trigger_max_content_delay", "INTEGER", null, true));
        _COLUMNS_WORKSPEC.put("content_uri_triggers", new SchemaColumn(0, 1, "content_uri_triggers", "BLOB", null, false));
        // WorkSpec is the parent of the other tables and holds no foreign keys of its own.
        final HashSet<SchemaForeignKey> _FOREIGN_KEYS_WORKSPEC = new HashSet<SchemaForeignKey>(0);
        final HashSet<SchemaIndex> _INDICES_WORKSPEC = new HashSet<SchemaIndex>(2);
        _INDICES_WORKSPEC.add(new SchemaIndex("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at")));
        _INDICES_WORKSPEC.add(new SchemaIndex("index_WorkSpec_period_start_time", Arrays.asList("period_start_time")));
        final SchemaTable _INFO_WORKSPEC = new SchemaTable("WorkSpec", _COLUMNS_WORKSPEC, _FOREIGN_KEYS_WORKSPEC, _INDICES_WORKSPEC);
        // read describes the table as it exists in the connection's file, including its indices
        // and keys, for comparison by equals.
        final SchemaTable _EXISTING_WORKSPEC = SchemaTable.read(db, "WorkSpec");
        if (!_INFO_WORKSPEC.equals(_EXISTING_WORKSPEC)) {
          return new SchemaCheckResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n"
                  + " Expected:\n" + _INFO_WORKSPEC + "\n"
                  + " Found:\n" + _EXISTING_WORKSPEC);
        }
        final HashMap<String, SchemaColumn> _COLUMNS_WORKTAG = new HashMap<String, SchemaColumn>(2);
        _COLUMNS_WORKTAG.put("tag", new SchemaColumn(1, 1, "tag", "TEXT", null, true));
        _COLUMNS_WORKTAG.put("work_spec_id", new SchemaColumn(2, 1, "work_spec_id", "TEXT", null, true));
        final HashSet<SchemaForeignKey> _FOREIGN_KEYS_WORKTAG = new HashSet<SchemaForeignKey>(1);
        _FOREIGN_KEYS_WORKTAG.add(new SchemaForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        final HashSet<SchemaIndex> _INDICES_WORKTAG = new HashSet<SchemaIndex>(1);
        _INDICES_WORKTAG.add(new SchemaIndex("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id")));
        final SchemaTable _INFO_WORKTAG = new SchemaTable("WorkTag", _COLUMNS_WORKTAG, _FOREIGN_KEYS_WORKTAG, _INDICES_WORKTAG);
        final SchemaTable _EXISTING_WORKTAG = SchemaTable.read(db, "WorkTag");
        if (!_INFO_WORKTAG.equals(_EXISTING_WORKTAG)) {
          return new SchemaCheckResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n"
                  + " Expected:\n" + _INFO_WORKTAG + "\n"
                  + " Found:\n" + _EXISTING_WORKTAG);
        }
        final HashMap<String, SchemaColumn> _COLUMNS_SYSTEMIDINFO = new HashMap<String, SchemaColumn>(2);
        _COLUMNS_SYSTEMIDINFO.put("work_spec_id", new SchemaColumn(1, 1, "work_spec_id", "TEXT", null, true));
        _COLUMNS_SYSTEMIDINFO.put("system_id", new SchemaColumn(0, 1, "system_id", "INTEGER", null, true));
        final HashSet<SchemaForeignKey> _FOREIGN_KEYS_SYSTEMIDINFO = new HashSet<SchemaForeignKey>(1);
        _FOREIGN_KEYS_SYSTEMIDINFO.add(new SchemaForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        // An empty index set still takes part in the comparison, so an extra index on this table
        // in the file fails validation.
        final HashSet<SchemaIndex> _INDICES_SYSTEMIDINFO = new HashSet<SchemaIndex>(0);
        final SchemaTable _INFO_SYSTEMIDINFO = new SchemaTable("SystemIdInfo", _COLUMNS_SYSTEMIDINFO, _FOREIGN_KEYS_SYSTEMIDINFO, _INDICES_SYSTEMIDINFO);
        final SchemaTable _EXISTING_SYSTEMIDINFO = SchemaTable.read(db, "SystemIdInfo");
        if (!_INFO_SYSTEMIDINFO.equals(_EXISTING_SYSTEMIDINFO)) {
          return new SchemaCheckResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n"
                  + " Expected:\n" + _INFO_SYSTEMIDINFO + "\n"
                  + " Found:\n" + _EXISTING_SYSTEMIDINFO);
        }
        final HashMap<String, SchemaColumn> _COLUMNS_WORKNAME = new HashMap<String, SchemaColumn>(2);
        _COLUMNS_WORKNAME.put("name", new SchemaColumn(1, 1, "name", "TEXT", null, true));
        _COLUMNS_WORKNAME.put("work_spec_id", new SchemaColumn(2, 1, "work_spec_id", "TEXT", null, true));
        final HashSet<SchemaForeignKey> _FOREIGN_KEYS_WORKNAME = new HashSet<SchemaForeignKey>(1);
        _FOREIGN_KEYS_WORKNAME.add(new SchemaForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        final HashSet<SchemaIndex> _INDICES_WORKNAME = new HashSet<SchemaIndex>(1);
        _INDICES_WORKNAME.add(new SchemaIndex("index_WorkName_work_spec_id", Arrays.asList("work_spec_id")));
        final SchemaTable _INFO_WORKNAME = new SchemaTable("WorkName", _COLUMNS_WORKNAME, _FOREIGN_KEYS_WORKNAME, _INDICES_WORKNAME);
        final SchemaTable _EXISTING_WORKNAME = SchemaTable.read(db, "WorkName");
        if (!_INFO_WORKNAME.equals(_EXISTING_WORKNAME)) {
          return new SchemaCheckResult(false, "WorkName(androidx.work.impl.model.WorkName).\n"
                  + " Expected:\n" + _INFO_WORKNAME + "\n"
                  + " Found:\n" + _EXISTING_WORKNAME);
        }
        final HashMap<String, SchemaColumn> _COLUMNS_WORKPROGRESS = new HashMap<String, SchemaColumn>(2);
        _COLUMNS_WORKPROGRESS.put("work_spec_id", new SchemaColumn(1, 1, "work_spec_id", "TEXT", null, true));
        _COLUMNS_WORKPROGRESS.put("progress", new SchemaColumn(0, 1, "progress", "BLOB", null, true));
        final HashSet<SchemaForeignKey> _FOREIGN_KEYS_WORKPROGRESS = new HashSet<SchemaForeignKey>(1);
        _FOREIGN_KEYS_WORKPROGRESS.add(new SchemaForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        final HashSet<SchemaIndex> _INDICES_WORKPROGRESS = new HashSet<SchemaIndex>(0);
        final SchemaTable _INFO_WORKPROGRESS = new SchemaTable("WorkProgress", _COLUMNS_WORKPROGRESS, _FOREIGN_KEYS_WORKPROGRESS, _INDICES_WORKPROGRESS);
        final SchemaTable _EXISTING_WORKPROGRESS = SchemaTable.read(db, "WorkProgress");
        if (!_INFO_WORKPROGRESS.equals(_EXISTING_WORKPROGRESS)) {
          return new SchemaCheckResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n"
                  + " Expected:\n" + _INFO_WORKPROGRESS + "\n"
                  + " Found:\n" + _EXISTING_WORKPROGRESS);
        }
        final HashMap<String, SchemaColumn> _COLUMNS_PREFERENCE = new HashMap<String, SchemaColumn>(2);
        _COLUMNS_PREFERENCE.put("key", new SchemaColumn(1, 1, "key", "TEXT", null, true));
        _COLUMNS_PREFERENCE.put("long_value", new SchemaColumn(0, 1, "long_value", "INTEGER", null, false));
        final HashSet<SchemaForeignKey> _FOREIGN_KEYS_PREFERENCE = new HashSet<SchemaForeignKey>(0);
        final HashSet<SchemaIndex> _INDICES_PREFERENCE = new HashSet<SchemaIndex>(0);
        final SchemaTable _INFO_PREFERENCE = new SchemaTable("Preference", _COLUMNS_PREFERENCE, _FOREIGN_KEYS_PREFERENCE, _INDICES_PREFERENCE);
        final SchemaTable _EXISTING_PREFERENCE = SchemaTable.read(db, "Preference");
        if (!_INFO_PREFERENCE.equals(_EXISTING_PREFERENCE)) {
          return new SchemaCheckResult(false, "Preference(androidx.work.impl.model.Preference).\n"
                  + " Expected:\n" + _INFO_PREFERENCE + "\n"
                  + " Found:\n" + _EXISTING_PREFERENCE);
        }
        // Reached only when all seven tables matched.
        return new SchemaCheckResult(true, null);
      }
*/
      default: {
        // The string given for each column type must match the declared type in CREATE TABLE, for
        // example INTEGER for the boolean-like is* columns.
        final HashMap<String, TableInfo.Column> _COLUMNS_COUNTER = new HashMap<String, TableInfo.Column>(18);
        _COLUMNS_COUNTER.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER.put("minValue", new TableInfo.Column("minValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER.put("maxValue", new TableInfo.Column("maxValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER.put("incrementValue", new TableInfo.Column("incrementValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER.put("decrementValue", new TableInfo.Column("decrementValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER.put("resetValue", new TableInfo.Column("resetValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER.put("actions", new TableInfo.Column("actions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER.put("isPinned", new TableInfo.Column("isPinned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER.put("isView", new TableInfo.Column("isView", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER.put("expression", new TableInfo.Column("expression", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _FOREIGN_KEYS_COUNTER = new HashSet<TableInfo.ForeignKey>(1);
        // The action order here is delete first, then update: SET DEFAULT on delete and NO ACTION
        // on update, matching the clause in createAllTables.
        _FOREIGN_KEYS_COUNTER.add(new TableInfo.ForeignKey("category", "SET DEFAULT", "NO ACTION", Arrays.asList("categoryId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _INDICES_COUNTER = new HashSet<TableInfo.Index>(3);
        // false marks a non-unique index, and ASC is the single column's sort order. Both must
        // match what the file reports.
        _INDICES_COUNTER.add(new TableInfo.Index("index_counter_categoryId", false, Arrays.asList("categoryId"), Arrays.asList("ASC")));
        _INDICES_COUNTER.add(new TableInfo.Index("index_counter_updatedAt", false, Arrays.asList("updatedAt"), Arrays.asList("ASC")));
        _INDICES_COUNTER.add(new TableInfo.Index("index_counter_createdAt", false, Arrays.asList("createdAt"), Arrays.asList("ASC")));
        final TableInfo _INFO_COUNTER = new TableInfo("counter", _COLUMNS_COUNTER, _FOREIGN_KEYS_COUNTER, _INDICES_COUNTER);
        final TableInfo _EXISTING_COUNTER = TableInfo.read(db, "counter");
        if (!_INFO_COUNTER.equals(_EXISTING_COUNTER)) {
          return new RoomOpenHelper.ValidationResult(false, "counter(com.syrolio.counter.db.entity.Counter).\n"
                  + " Expected:\n" + _INFO_COUNTER + "\n"
                  + " Found:\n" + _EXISTING_COUNTER);
        }
        final HashMap<String, TableInfo.Column> _COLUMNS_CATEGORY = new HashMap<String, TableInfo.Column>(4);
        _COLUMNS_CATEGORY.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_CATEGORY.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_CATEGORY.put("isExpanded", new TableInfo.Column("isExpanded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_CATEGORY.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _FOREIGN_KEYS_CATEGORY = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _INDICES_CATEGORY = new HashSet<TableInfo.Index>(1);
        // true here matches CREATE UNIQUE INDEX. Dropping UNIQUE in either place alone breaks
        // validation.
        _INDICES_CATEGORY.add(new TableInfo.Index("index_category_title", true, Arrays.asList("title"), Arrays.asList("ASC")));
        final TableInfo _INFO_CATEGORY = new TableInfo("category", _COLUMNS_CATEGORY, _FOREIGN_KEYS_CATEGORY, _INDICES_CATEGORY);
        final TableInfo _EXISTING_CATEGORY = TableInfo.read(db, "category");
        if (!_INFO_CATEGORY.equals(_EXISTING_CATEGORY)) {
          return new RoomOpenHelper.ValidationResult(false, "category(com.syrolio.counter.db.entity.Category).\n"
                  + " Expected:\n" + _INFO_CATEGORY + "\n"
                  + " Found:\n" + _EXISTING_CATEGORY);
        }
        final HashMap<String, TableInfo.Column> _COLUMNS_COUNTER_EVENT_ACTION = new HashMap<String, TableInfo.Column>(9);
        _COLUMNS_COUNTER_EVENT_ACTION.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER_EVENT_ACTION.put("counterId", new TableInfo.Column("counterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER_EVENT_ACTION.put("eventType", new TableInfo.Column("eventType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER_EVENT_ACTION.put("eventParameter", new TableInfo.Column("eventParameter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER_EVENT_ACTION.put("actionType", new TableInfo.Column("actionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER_EVENT_ACTION.put("actionParameter", new TableInfo.Column("actionParameter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER_EVENT_ACTION.put("foregroundRequired", new TableInfo.Column("foregroundRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER_EVENT_ACTION.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER_EVENT_ACTION.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _FOREIGN_KEYS_COUNTER_EVENT_ACTION = new HashSet<TableInfo.ForeignKey>(1);
        // Cascade on delete, no action on update, for counterId. The same pair is used for
        // counter_log and view_counter_link.
        _FOREIGN_KEYS_COUNTER_EVENT_ACTION.add(new TableInfo.ForeignKey("counter", "CASCADE", "NO ACTION", Arrays.asList("counterId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _INDICES_COUNTER_EVENT_ACTION = new HashSet<TableInfo.Index>(2);
        _INDICES_COUNTER_EVENT_ACTION.add(new TableInfo.Index("index_counter_event_action_counterId", false, Arrays.asList("counterId"), Arrays.asList("ASC")));
        _INDICES_COUNTER_EVENT_ACTION.add(new TableInfo.Index("index_counter_event_action_foregroundRequired", false, Arrays.asList("foregroundRequired"), Arrays.asList("ASC")));
        final TableInfo _INFO_COUNTER_EVENT_ACTION = new TableInfo("counter_event_action", _COLUMNS_COUNTER_EVENT_ACTION, _FOREIGN_KEYS_COUNTER_EVENT_ACTION, _INDICES_COUNTER_EVENT_ACTION);
        final TableInfo _EXISTING_COUNTER_EVENT_ACTION = TableInfo.read(db, "counter_event_action");
        if (!_INFO_COUNTER_EVENT_ACTION.equals(_EXISTING_COUNTER_EVENT_ACTION)) {
          return new RoomOpenHelper.ValidationResult(false, "counter_event_action(com.syrolio.counter.db.entity.CounterEventAction).\n"
                  + " Expected:\n" + _INFO_COUNTER_EVENT_ACTION + "\n"
                  + " Found:\n" + _EXISTING_COUNTER_EVENT_ACTION);
        }
        // app_state's id is a plain INTEGER primary key without AUTOINCREMENT, so callers choose
        // the id themselves.
        final HashMap<String, TableInfo.Column> _COLUMNS_APP_STATE = new HashMap<String, TableInfo.Column>(2);
        _COLUMNS_APP_STATE.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_APP_STATE.put("lastProcessedDate", new TableInfo.Column("lastProcessedDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _FOREIGN_KEYS_APP_STATE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _INDICES_APP_STATE = new HashSet<TableInfo.Index>(0);
        final TableInfo _INFO_APP_STATE = new TableInfo("app_state", _COLUMNS_APP_STATE, _FOREIGN_KEYS_APP_STATE, _INDICES_APP_STATE);
        final TableInfo _EXISTING_APP_STATE = TableInfo.read(db, "app_state");
        if (!_INFO_APP_STATE.equals(_EXISTING_APP_STATE)) {
          return new RoomOpenHelper.ValidationResult(false, "app_state(com.syrolio.counter.db.entity.AppState).\n"
                  + " Expected:\n" + _INFO_APP_STATE + "\n"
                  + " Found:\n" + _EXISTING_APP_STATE);
        }
        final HashMap<String, TableInfo.Column> _COLUMNS_COUNTER_LOG = new HashMap<String, TableInfo.Column>(7);
        _COLUMNS_COUNTER_LOG.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER_LOG.put("counterId", new TableInfo.Column("counterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER_LOG.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER_LOG.put("delta", new TableInfo.Column("delta", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER_LOG.put("isAutomatic", new TableInfo.Column("isAutomatic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER_LOG.put("isReset", new TableInfo.Column("isReset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_COUNTER_LOG.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _FOREIGN_KEYS_COUNTER_LOG = new HashSet<TableInfo.ForeignKey>(1);
        _FOREIGN_KEYS_COUNTER_LOG.add(new TableInfo.ForeignKey("counter", "CASCADE", "NO ACTION", Arrays.asList("counterId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _INDICES_COUNTER_LOG = new HashSet<TableInfo.Index>(1);
        _INDICES_COUNTER_LOG.add(new TableInfo.Index("index_counter_log_counterId", false, Arrays.asList("counterId"), Arrays.asList("ASC")));
        final TableInfo _INFO_COUNTER_LOG = new TableInfo("counter_log", _COLUMNS_COUNTER_LOG, _FOREIGN_KEYS_COUNTER_LOG, _INDICES_COUNTER_LOG);
        final TableInfo _EXISTING_COUNTER_LOG = TableInfo.read(db, "counter_log");
        if (!_INFO_COUNTER_LOG.equals(_EXISTING_COUNTER_LOG)) {
          return new RoomOpenHelper.ValidationResult(false, "counter_log(com.syrolio.counter.db.entity.CounterLog).\n"
                  + " Expected:\n" + _INFO_COUNTER_LOG + "\n"
                  + " Found:\n" + _EXISTING_COUNTER_LOG);
        }
        final HashMap<String, TableInfo.Column> _COLUMNS_VIEW_COUNTER_LINK = new HashMap<String, TableInfo.Column>(2);
        // viewId and counterId are the first and second parts of the composite key, in that order,
        // as in PRIMARY KEY(viewId, counterId).
        _COLUMNS_VIEW_COUNTER_LINK.put("viewId", new TableInfo.Column("viewId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _COLUMNS_VIEW_COUNTER_LINK.put("counterId", new TableInfo.Column("counterId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _FOREIGN_KEYS_VIEW_COUNTER_LINK = new HashSet<TableInfo.ForeignKey>(2);
        // Two entries that differ only in the local column, both targeting counter.id, so both
        // stay in the set.
        _FOREIGN_KEYS_VIEW_COUNTER_LINK.add(new TableInfo.ForeignKey("counter", "CASCADE", "NO ACTION", Arrays.asList("viewId"), Arrays.asList("id")));
        _FOREIGN_KEYS_VIEW_COUNTER_LINK.add(new TableInfo.ForeignKey("counter", "CASCADE", "NO ACTION", Arrays.asList("counterId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _INDICES_VIEW_COUNTER_LINK = new HashSet<TableInfo.Index>(1);
        // Only counterId is indexed. The primary key already covers lookups by viewId.
        _INDICES_VIEW_COUNTER_LINK.add(new TableInfo.Index("index_view_counter_link_counterId", false, Arrays.asList("counterId"), Arrays.asList("ASC")));
        final TableInfo _INFO_VIEW_COUNTER_LINK = new TableInfo("view_counter_link", _COLUMNS_VIEW_COUNTER_LINK, _FOREIGN_KEYS_VIEW_COUNTER_LINK, _INDICES_VIEW_COUNTER_LINK);
        final TableInfo _EXISTING_VIEW_COUNTER_LINK = TableInfo.read(db, "view_counter_link");
        if (!_INFO_VIEW_COUNTER_LINK.equals(_EXISTING_VIEW_COUNTER_LINK)) {
          return new RoomOpenHelper.ValidationResult(false, "view_counter_link(com.syrolio.counter.db.entity.ViewCounterLink).\n"
                  + " Expected:\n" + _INFO_VIEW_COUNTER_LINK + "\n"
                  + " Found:\n" + _EXISTING_VIEW_COUNTER_LINK);
        }
        // Reached only when all six counter-database tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }
  }
}
