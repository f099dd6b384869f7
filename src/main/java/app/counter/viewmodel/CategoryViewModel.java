/*
 * View model that fetches the category DAO from the shared AppDatabase and, at construction, sets
 * up a Room live query over all categories, newest createdAt first.
 */
package app.counter.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.counter.CategoryDaoHolder;
import app.worker.TaggedCallable;

import com.syrolio.counter.db.AppDatabase;
import com.syrolio.counter.db.AppDatabase_Impl;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public class CategoryViewModel extends AndroidViewModel {
    public final CategoryDaoHolder categoryDao;

    public CategoryViewModel(Application application) {
        super(application);
        categoryDao = AppDatabase.getInstance(application).categoryDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM category ORDER BY createdAt DESC", 0);
        RoomDatabase database = (AppDatabase_Impl) categoryDao.database;
        String[] tables = {"category"};
        TaggedCallable callable = new TaggedCallable(categoryDao, query, 8, false);
        // Only the category table is watched, so writes to other tables do not rerun the query;
        // false tells Room not to wrap each run in a transaction.
        database.getInvalidationTracker().createLiveData(tables, false, callable);
    }
}
