package schema;

import androidx.room.util.TableInfo;

import java.util.List;

/**
 * A foreign key as Room's schema check expects it (TableInfo.ForeignKey).
 */
public final class SchemaForeignKey {
    public final TableInfo.ForeignKey foreignKey;

    public SchemaForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columns, List<String> referenceColumns) {
        this.foreignKey = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columns, referenceColumns);
    }
}
