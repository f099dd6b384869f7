/*
 * An AndroidViewModel whose only state is the view-counter link DAO, taken from
 * AppDatabase.getInstance in the constructor and used by CounterLinkUpdateTask.
 */
package app.counter.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.counter.ViewCounterLinkDao;

import com.syrolio.counter.db.AppDatabase;

/**
 * Holds the view-counter link DAO, fetched once at construction.
 */
public class CounterLinkRepository extends AndroidViewModel {
    public final ViewCounterLinkDao dao;

    public CounterLinkRepository(Application application) {
        super(application);
        dao = AppDatabase.getInstance(application).viewCounterLinkDao();
    }
}
