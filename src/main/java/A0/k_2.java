package A0;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * SupportSQLiteStatement under the short names of the generated code: h bindLong, e bindNull,
 * m bindString (string first), b executeUpdateDelete.
 */
public final class k_2 {
    public final SupportSQLiteStatement statement;

    public k_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void h(int index, long value) {
        statement.bindLong(index, value);
    }

    public void e(int index) {
        statement.bindNull(index);
    }

    public void m(String value, int index) {
        statement.bindString(index, value);
    }

    public int b() {
        return statement.executeUpdateDelete();
    }
}
