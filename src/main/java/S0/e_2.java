package S0;

import androidx.room.RoomDatabase;

/**
 * A shared statement of the generated DAOs.
 */
public abstract class e_2 extends j3.e_2 {
    public e_2(RoomDatabase database) {
        super(database);
    }
}
