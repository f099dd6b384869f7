package schema;

import androidx.room.util.TableInfo;

import java.util.List;

/**
 * An index as Room's schema check expects it (TableInfo.Index).
 */
public final class SchemaIndex {
    public final TableInfo.Index index;

    public SchemaIndex(String name, boolean unique, List<String> columns, List<String> orders) {
        this.index = new TableInfo.Index(name, unique, columns, orders);
    }
}
