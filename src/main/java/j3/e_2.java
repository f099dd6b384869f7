package j3;

import A0.k_2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Room's SharedSQLiteStatement: a acquires the statement, i hands it back.
 */
public abstract class e_2 extends SharedSQLiteStatement {
    public e_2(RoomDatabase database) {
        super(database);
    }

    public final k_2 a() {
        return new k_2(acquire());
    }

    public final void i(k_2 statement) {
        release(statement.statement);
    }
}
