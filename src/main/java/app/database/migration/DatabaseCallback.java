package app.database.migration;

import androidx.room.RoomDatabase;

/**
 * Room's RoomDatabase.Callback as the open-helper delegate calls it.
 */
public abstract class DatabaseCallback extends RoomDatabase.Callback {
}
