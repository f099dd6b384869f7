package migrations;

import androidx.room.migration.Migration;

import app.database.migration.WorkMigration;

/**
 * The counter database's schema steps: 1 to 2, 2 to 3 and 3 to 4.
 */
public interface Migrations {
    Migration FIRST = new WorkMigration(1, 2, 7);
    Migration SECOND = new WorkMigration(2, 3, 8);
    Migration THIRD = new WorkMigration(3, 4, 9);
}
