/*
 * Reads and writes the category table through the app's Room database. getAllCategories runs a
 * plain query and maps each cursor row into a Category, and insert passes a Category to an insert
 * adapter inside a transaction. Both methods run synchronously on the calling thread.
 */
package app.counter;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import com.syrolio.counter.db.DateConverters;
import androidx.room.util.CursorUtil;
import com.syrolio.counter.db.AppDatabase_Impl;
import com.syrolio.counter.db.entity.Category;

import java.util.ArrayList;

import statements.DatabaseStatement;
import statements.InsertAdapter;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * Room DAO of the category table.
 */
public final class CategoryDaoHolder {
    /**
     * Typed as Object and cast to the Room database at each use.
     */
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
        // No bind arguments; rows come back in ascending id order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM category ORDER BY id ASC", 0);
        RoomDatabase db = (AppDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false);
        try {
            // Each column index is looked up by name once, before the loop, so a missing column
            // throws here rather than reading the wrong field.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int expandedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isExpanded");
            int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            ArrayList categories = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A SQL NULL title stays null instead of being read as a string.
                String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                // isExpanded is stored as an integer, so any non-zero value means expanded; a NULL
                // createdAt reaches the date converter as a null Long.
                Category category = new Category(title, cursor.getInt(expandedColumn) != 0, DateConverters.toDate(cursor.isNull(createdAtColumn) ? null : Long.valueOf(cursor.getLong(createdAtColumn))));
                // The id is not a constructor argument, so it is set after construction from the
                // id column.
                category.setId(cursor.getLong(idColumn));
                categories.add(category);
            }
            return categories;
        } finally {
            // The finally block closes the cursor and releases the pooled query even when mapping
            // a row throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the id of the new row.
     */
    public Long insert(Category category) {
        RoomDatabase db = (AppDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        // setTransactionSuccessful must run before endTransaction, or the inserted row is rolled
        // back.
        db.beginTransaction();
        try {
            long id = ((InsertAdapter) this.insertAdapter).insertAndReturnId(category);
            db.setTransactionSuccessful();
            // The primitive id is boxed into the Long return value.
            return id;
        } finally {
            db.endTransaction();
        }
    }
}
