/*
 * Runs blocking database reads for one counter, then posts the results to CounterDeleteTask on the
 * UI thread. It scans every counter event action for one whose parsed action target or event
 * source has kind 100 and names this counter's id. It then reads the view ids linked to the
 * counter from view_counter_link and keeps the linked counters that are views. The two view
 * models, the counter id and the refresh flag travel along with both lists.
 */
package app.ui;

import android.app.Activity;
import android.database.Cursor;

import androidx.lifecycle.ViewModelStoreOwner;

import com.syrolio.counter.db.AppDatabase;
import com.syrolio.counter.db.AppDatabase_Impl;
import com.syrolio.counter.db.entity.Counter;
import com.syrolio.counter.db.entity.CounterEventAction;

import androidx.lifecycle.ViewModelProvider;

import app.counter.actions.ActionTypeFactory;
import app.counter.actions.EventTypeFactory;

import java.util.ArrayList;

import app.counter.action.CounterReference;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import app.counter.action.ActionTypeLabel;
import app.counter.action.EventSourceType;
import app.counter.action.TextEventSourceType;
import app.counter.action.TextEventTargetType;

import app.counter.viewmodel.CounterViewModel;
import app.counter.viewmodel.EventActionViewModel;

public final class CounterLoadTask implements Runnable {
    public final Activity activity;
    public final Counter counter;
    public final boolean refresh;

    public CounterLoadTask(Activity activity, Counter counter, boolean refresh) {
        this.activity = activity;
        this.counter = counter;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        CounterViewModel counterModel = new ViewModelProvider((ViewModelStoreOwner) this.activity).get(CounterViewModel.class);
        EventActionViewModel eventActionModel = new ViewModelProvider((ViewModelStoreOwner) this.activity).get(EventActionViewModel.class);
        // The match is made in memory on parsed parameters, so all rows are loaded.
        ArrayList<CounterEventAction> actions = AppDatabase.getInstance(this.activity.getApplicationContext()).counterEventActionDao().getAll();
        ArrayList matchingActions = new ArrayList();
        long id = this.counter.getId();
        // Collect entries whose action or event refers to this counter.
        for (CounterEventAction counterEventAction : actions) {
            try {
                ActionTypeLabel actionType = ActionTypeFactory.create(counterEventAction.getActionType(), counterEventAction.getActionParameter());
                if (actionType instanceof TextEventTargetType) {
                    TextEventTargetType textEventTargetType = (TextEventTargetType) actionType;
                    if (textEventTargetType.getTargetKind() == 100) {
                        if (((CounterReference) textEventTargetType.parameter).counterId == id) {
                            matchingActions.add(counterEventAction);
                            // continue keeps an entry whose action and event both name this
                            // counter from being added twice.
                            continue;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            try {
                EventSourceType eventType = EventTypeFactory.create(counterEventAction.getEventType(), counterEventAction.getEventParameter());
                if (eventType instanceof TextEventSourceType) {
                    TextEventSourceType textEventSourceType = (TextEventSourceType) eventType;
                    if (textEventSourceType.getSourceKind() == 100) {
                        if (((CounterReference) textEventSourceType.parameter).counterId == id) {
                            matchingActions.add(counterEventAction);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        app.counter.ViewCounterLinkDao viewCounterLinkDao = AppDatabase.getInstance(this.activity.getApplicationContext()).viewCounterLinkDao();
        // A raw Room query with one bound argument, the counter id; the query object goes back to
        // Room's pool in the finally block along with the cursor.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT viewId FROM view_counter_link WHERE counterId = ?", 1);
        query.bindLong(1, id);
        RoomDatabase roomDatabase = (AppDatabase_Impl) viewCounterLinkDao.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        ArrayList viewIds;
        try {
            viewIds = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL viewId is kept as a null entry rather than skipped.
                viewIds.add(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
            }
        } finally {
            cursor.close();
            query.release();
        }
        ArrayList views = new ArrayList();
        // With no linked ids the second lookup is skipped and views stays empty.
        if (!viewIds.isEmpty()) {
            for (Counter linkedCounter : (ArrayList<Counter>) AppDatabase.getInstance(this.activity.getApplicationContext()).counterDao().getByIds(viewIds)) {
                // Only linked counters flagged as views are kept; other rows returned by getByIds
                // are dropped.
                if (linkedCounter.isView()) {
                    views.add(linkedCounter);
                }
            }
        }
        // Both view models were obtained on this thread at the start; only CounterDeleteTask is
        // run on the UI thread.
        this.activity.runOnUiThread(new CounterDeleteTask(id, eventActionModel, counterModel, this.activity, matchingActions, views, this.refresh));
    }
}
