package roomquery;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A pooled Room query (RoomSQLiteQuery) that the generated code hands around by this name.
 */
public class DbQuery implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    protected DbQuery(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static DbQuery acquire(String sql, int argCount) {
        return new DbQuery(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public final void release() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
