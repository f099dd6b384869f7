package u0;

import androidx.room.RoomSQLiteQuery;

import roomquery.DbQuery;

/**
 * RoomSQLiteQuery under the short names of the generated code: a acquire, h bindLong, m bindString
 * (string first), e bindNull, f release.
 */
public final class u_2 extends DbQuery {
    private u_2(RoomSQLiteQuery query) {
        super(query);
    }

    public static u_2 a(String sql, int argCount) {
        return new u_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void h(int index, long value) {
        query.bindLong(index, value);
    }

    public void m(String value, int index) {
        query.bindString(index, value);
    }

    public void e(int index) {
        query.bindNull(index);
    }

    public void f() {
        release();
    }
}
