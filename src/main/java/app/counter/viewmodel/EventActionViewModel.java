/*
 * Gives SaveEventActionTask and CounterOperation mode 0 their event-action DAO through the public
 * eventActionDao field.
 */
package app.counter.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.counter.CounterEventActionDaoImpl;

import com.syrolio.counter.db.AppDatabase;

/**
 * Holds the DAO returned by counterEventActionDao(), fetched once at construction.
 */
public class EventActionViewModel extends AndroidViewModel {
    public final CounterEventActionDaoImpl eventActionDao;

    public EventActionViewModel(Application application) {
        super(application);
        eventActionDao = AppDatabase.getInstance(application).counterEventActionDao();
    }
}
