package schema;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A table as Room's schema check expects it (TableInfo), or as read from the database.
 */
public final class SchemaTable {
    public final TableInfo info;

    private SchemaTable(TableInfo info) {
        this.info = info;
    }

    public SchemaTable(String name, Map<String, SchemaColumn> columns, Set<SchemaForeignKey> foreignKeys, Set<SchemaIndex> indices) {
        Map<String, TableInfo.Column> tableColumns = new HashMap<>();
        columns.forEach((key, column) -> tableColumns.put(key, column.column));
        Set<TableInfo.ForeignKey> tableForeignKeys = new HashSet<>();
        foreignKeys.forEach(foreignKey -> tableForeignKeys.add(foreignKey.foreignKey));
        Set<TableInfo.Index> tableIndices = new HashSet<>();
        indices.forEach(index -> tableIndices.add(index.index));
        this.info = new TableInfo(name, tableColumns, tableForeignKeys, tableIndices);
    }

    public static SchemaTable read(SupportSQLiteDatabase db, String name) {
        return new SchemaTable(TableInfo.read(db, name));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SchemaTable && info.equals(((SchemaTable) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
