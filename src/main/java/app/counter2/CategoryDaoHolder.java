package app.counter2;

import android.database.Cursor;

import com.google.android.gms.internal.measurement.C1_2;
import com.google.android.gms.internal.measurement.V1_2;
import com.syrolio.counter.db.AppDatabase_Impl;
import com.syrolio.counter.db.entity.Category;

import java.util.ArrayList;

import statements.DatabaseStatement;
import statements.InsertAdapter;

import u0.t_2;
import u0.u_2;

/**
 * Room DAO of the category table.
 */
public final class CategoryDaoHolder {
    public final Object database;
    public final Object insertAdapter;
    public final Object expandStatement;

    public CategoryDaoHolder(AppDatabase_Impl appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new InsertAdapter(appDatabase, 11);
        this.expandStatement = new DatabaseStatement(appDatabase, 16);
    }

    /**
     * Every category in id order.
     */
    public ArrayList getAllCategories() {
        u_2 query = u_2.a("SELECT * FROM category ORDER BY id ASC", 0);
        t_2 db = (AppDatabase_Impl) this.database;
        db.b();
        Cursor cursor = e2.a_2.q(db, query, false);
        try {
            int idColumn = V1_2.t(cursor, "id");
            int titleColumn = V1_2.t(cursor, "title");
            int expandedColumn = V1_2.t(cursor, "isExpanded");
            int createdAtColumn = V1_2.t(cursor, "createdAt");
            ArrayList categories = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                Category category = new Category(title, cursor.getInt(expandedColumn) != 0, C1_2.N(cursor.isNull(createdAtColumn) ? null : Long.valueOf(cursor.getLong(createdAtColumn))));
                category.setId(cursor.getLong(idColumn));
                categories.add(category);
            }
            return categories;
        } finally {
            cursor.close();
            query.f();
        }
    }

    /**
     * Returns the id of the new row.
     */
    public Long insert(Category category) {
        t_2 db = (AppDatabase_Impl) this.database;
        db.b();
        db.c();
        try {
            long id = ((InsertAdapter) this.insertAdapter).n(category);
            db.n();
            return id;
        } finally {
            db.k();
        }
    }
}
