package migrations;

import androidx.room.migration.Migration;

import app.database.migration.DatabaseMigration;

/**
 * The counter database's schema steps: 1 to 2, 2 to 3 and 3 to 4.
 */
public interface Migrations {
    /**
     * The steps must chain without gaps, each one starting at the version where the previous one
     * ends.
     */
    Migration FIRST = new DatabaseMigration(1, 2, 7);
    Migration SECOND = new DatabaseMigration(2, 3, 8);
    Migration THIRD = new DatabaseMigration(3, 4, 9);
}
