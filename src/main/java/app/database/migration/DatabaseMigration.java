package app.database.migration;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

/**
 * One class covers several migrations; step selects the SQL, and any step other than 0 to 8 runs
 * the default branch.
 */
public final class DatabaseMigration extends Migration {

    /**
     * startVersion and endVersion go to the superclass; step only selects the branch and is not
     * checked against them.
     */
    public DatabaseMigration(int startVersion, int endVersion, int step) {
        // Room runs this migration on an upgrade from startVersion to endVersion.
        super(startVersion, endVersion);
        this.step = step;
    }

    public final int step;

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // Any step other than 7 and 8 runs the default branch.
        switch (this.step) {
/*
            case 0:
                // Order matters: SystemIdInfo must exist before the copy, and alarmInfo is dropped
                // only after its alarm_id values are copied as system_id.
                database.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                database.execSQL("INSERT INTO SystemIdInfo(work_spec_id, system_id) SELECT work_spec_id, alarm_id AS system_id FROM alarmInfo");
                database.execSQL("DROP TABLE IF EXISTS alarmInfo");
                // OR IGNORE skips rows that conflict with an existing constraint instead of
                // failing the migration.
                database.execSQL("INSERT OR IGNORE INTO worktag(tag, work_spec_id) SELECT worker_class_name AS tag, id AS work_spec_id FROM workspec");
                break;
            case 1:
                // Rows still holding -1 with a nonzero interval_duration are reset to 0; rows in
                // states 2, 3 or 5 are left alone.
                database.execSQL("UPDATE workspec SET schedule_requested_at=0 WHERE state NOT IN (2, 3, 5) AND schedule_requested_at=-1 AND interval_duration<>0");
                break;
            case 2:
                // SQLite only adds a NOT NULL column when a default is given; existing rows
                // receive -1.
                database.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1");
                database.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1");
                break;
            case 3:
                database.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                break;
            case 4:
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec` (`period_start_time`)");
                break;
            case 5:
                // Existing rows receive 0.
                database.execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
                break;
            case 6:
                database.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0");
                break;
*/
            case 7:
                // id has no AUTOINCREMENT; the insert below keeps the single row at id 1.
                database.execSQL("CREATE TABLE IF NOT EXISTS `app_state` (`id` INTEGER NOT NULL, `lastProcessedDate` INTEGER, PRIMARY KEY(`id`))");
                // Seeds the single row with id 1 and the migration time; OR REPLACE overwrites
                // that row if it exists.
                database.execSQL("INSERT OR REPLACE INTO app_state (id, lastProcessedDate) VALUES (1, " + System.currentTimeMillis() + ")");
                // ON DELETE CASCADE removes a counter's rules along with it.
                database.execSQL("CREATE TABLE IF NOT EXISTS `counter_event_action` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `counterId` INTEGER NOT NULL, `eventType` TEXT, `eventParameter` TEXT, `actionType` TEXT, `actionParameter` TEXT, `foregroundRequired` INTEGER NOT NULL DEFAULT 0, `createdAt` INTEGER, `updatedAt` INTEGER, FOREIGN KEY(`counterId`) REFERENCES `counter`(`id`) ON DELETE CASCADE)");
                // Indexes the foreign key so per-counter lookups and cascades avoid a full scan.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_counter_event_action_counterId` ON `counter_event_action`(`counterId`)");
                // Indexes foregroundRequired so rules can be filtered by that flag.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_counter_event_action_foregroundRequired` ON `counter_event_action`(`foregroundRequired`)");
                // SQLite cannot change an existing table's foreign keys, so counter is rebuilt:
                // create the new table, copy, drop the old, rename.
                database.execSQL("CREATE TABLE IF NOT EXISTS `counter_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `value` INTEGER NOT NULL, `minValue` INTEGER, `maxValue` INTEGER, `incrementValue` INTEGER NOT NULL, `decrementValue` INTEGER NOT NULL, `resetValue` INTEGER NOT NULL, `unit` TEXT, `color` TEXT, `categoryId` INTEGER NOT NULL DEFAULT 1, `actions` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, FOREIGN KEY(`categoryId`) REFERENCES `category`(`id`) ON DELETE SET DEFAULT)");
                // Indexes created on counter_new stay with the table through the rename.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_counter_categoryId` ON `counter_new` (`categoryId`)");
                // Lets counters be looked up or ordered by updatedAt without a full scan.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_counter_updatedAt` ON `counter_new` (`updatedAt`)");
                // Lets counters be looked up or ordered by createdAt without a full scan.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_counter_createdAt` ON `counter_new` (`createdAt`)");
                // The column lists must line up one to one; updatedAt is set to NULL for every
                // copied row.
                database.execSQL("INSERT INTO counter_new (id, title, value, minValue, maxValue, incrementValue, decrementValue, resetValue, unit, color, categoryId, actions, createdAt, updatedAt) SELECT id, title, value, minValue, maxValue, incrementValue, decrementValue, resetValue, unit, color, categoryId, actions, createdAt, NULL FROM counter");
                // The drop must come after the copy, or all counter rows are lost.
                database.execSQL("DROP TABLE counter");
                // Ids are copied unchanged, so rules and links still point to the same counters.
                // After the rename, deleting a category sets its counters' categoryId to 1, the
                // column default.
                database.execSQL("ALTER TABLE counter_new RENAME TO counter");
                // Step 7 ends here; step 8's changes are applied only when that step runs.
                break;
            case 8:
                // ON DELETE CASCADE removes a counter's log rows along with it.
                database.execSQL("CREATE TABLE IF NOT EXISTS `counter_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `counterId` INTEGER NOT NULL, `value` INTEGER NOT NULL, `delta` INTEGER NOT NULL, `isAutomatic` INTEGER NOT NULL, `isReset` INTEGER NOT NULL, `createdAt` INTEGER, FOREIGN KEY(`counterId`) REFERENCES `counter`(`id`) ON DELETE CASCADE)");
                // Indexes the foreign key so per-counter log reads and cascades avoid a full scan.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_counter_log_counterId` ON `counter_log`(`counterId`)");
                // Existing counters receive isPrivate 0.
                database.execSQL("ALTER TABLE `counter` ADD COLUMN `isPrivate` INTEGER NOT NULL DEFAULT 0");
                // Fails if category already holds two rows with the same title.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_category_title` ON `category`(`title`)");
                // Step 8 ends here; the view-counter columns belong to the default branch.
                break;
            default:
                // Existing counters receive isPinned 0 and isView 0, and expression is left NULL.
                database.execSQL("ALTER TABLE counter ADD COLUMN isPinned INTEGER NOT NULL DEFAULT 0");
                // Each ALTER adds one column, because SQLite cannot add several in one statement.
                database.execSQL("ALTER TABLE counter ADD COLUMN isView INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE counter ADD COLUMN expression TEXT");
                // The composite key allows each view and counter pair once, and deleting either
                // counter removes the link.
                database.execSQL("CREATE TABLE IF NOT EXISTS `view_counter_link` (`viewId` INTEGER NOT NULL, `counterId` INTEGER NOT NULL, PRIMARY KEY(`viewId`, `counterId`), FOREIGN KEY(`viewId`) REFERENCES `counter`(`id`) ON DELETE CASCADE, FOREIGN KEY(`counterId`) REFERENCES `counter`(`id`) ON DELETE CASCADE)");
                // The primary key's leading column serves lookups by viewId; this index serves
                // lookups and cascades by counterId.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_view_counter_link_counterId` ON `view_counter_link`(`counterId`)");
                // The default branch runs for every step other than 7 and 8.
                break;
        }
    }
}
