package schema;

import androidx.room.util.TableInfo;

/**
 * A column as Room's schema check expects it (TableInfo.Column, arguments in another order).
 */
public final class SchemaColumn {
    public final TableInfo.Column column;

    public SchemaColumn(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
