package app.counter.viewmodel;

import androidx.room.util.DBUtil;
import app.counter.ui.CounterChip;
import app.counter.CategoryDaoHolder;
import app.filter.ItemFilter;
import app.ui.CounterEditorClickListener;
import app.ui.CounterLoader;
import app.ui.ParsedPayload;
import app.ui.StatEntry;

/*
import C3.n_2;
import C3.s_2;
*/

import android.app.Activity;
/*
import android.app.job.JobParameters;
*/
import android.database.Cursor;
/*
import android.graphics.Typeface;
import android.os.StrictMode;
*/
import android.widget.EditText;
import android.widget.TextView;

/*
import androidx.activity.A_2;
import androidx.activity.m_2;
*/

/*
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
*/
import com.syrolio.counter.db.DateConverters;
import androidx.room.util.CursorUtil;
import com.syrolio.counter.NewCounterActivity;
import com.syrolio.counter.R;
import com.syrolio.counter.db.AppDatabase;
import com.syrolio.counter.db.AppDatabase_Impl;
import com.syrolio.counter.db.entity.Category;
import com.syrolio.counter.db.entity.Counter;
import com.syrolio.counter.db.entity.CounterLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
/*
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicMarkableReference;
*/
import java.util.function.Consumer;
import java.util.stream.Collectors;

/*
import n.c1_2;
*/

/*
import n1.q_2;
*/

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * A single Runnable type for many unrelated jobs. The mode selects the branch and fixes the types
 * that first and second must have.
 */
public final class UiTask implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;

    public UiTask(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Each mode casts first and second to its own expected types. A wrong pairing fails with
        // ClassCastException when the task runs.
        switch (this.mode) {
            case 0:
                ((CounterRepository) this.first).logDao.addEntry((CounterLog) this.second);
                return;
            case 1:
                ((CounterViewModel) this.first).counterDao.update((Counter) this.second);
                return;
            case 2:
                ((CounterLinkRepository) this.first).dao.insertAll((List) this.second);
                return;
/*
            case 3:
                {
                    Boolean flag = Boolean.FALSE;
                    ((n_2) this.first).c((String) this.second, flag);
                    return;
                }
            case 4:
                {
                    s_2 core = (s_2) this.first;
                    String userId = (String) this.second;
                    I3.c_2 userMetadata = core.g.d;
                    // The id passes through E3.d_2.a with the value 1024 before any comparison.
                    String sanitized = E3.d_2.a(userId, 1024);
                    AtomicMarkableReference lock = (AtomicMarkableReference) userMetadata.z;
                    // The read, compare and set all happen under the reference's own lock, so two
                    // callers cannot both see a stale value.
                    synchronized (lock) {
                        String current = (String) ((AtomicMarkableReference) userMetadata.z).getReference();
                        boolean unchanged = false;
                        // Null equal to null counts as unchanged. A null new value against a
                        // non-null current value counts as a change.
                        if (sanitized == null) {
                            if (current == null) {
                                unchanged = true;
                            }
                        } else {
                            unchanged = sanitized.equals(current);
                        }
                        if (unchanged) {
                            return;
                        }
                        ((AtomicMarkableReference) userMetadata.z).set(sanitized, true);
                    }
                    ((D3.d_2) userMetadata.v).b.a(new B2.b_2(1, userMetadata));
                    return;
                }
            case 5:
                ((H.b_2) this.first).i((Typeface) this.second);
                return;
            case 6:
                {
                    J3.c_2 reportSender = (J3.c_2) this.first;
                    try {
                        E1.n_2 transport = reportSender.h;
                        k1.c_2 priority = k1.c_2.HIGHEST;
                        n1.j context = ((n1.j) transport.u).b(priority);
                        q_2.a().d.a(context, 1);
                    } catch (Exception e) {
                        // failures are ignored; the latch is released either way
                    }
                    ((CountDownLatch) this.second).countDown();
                    return;
                }
            case 7:
                {
                    m_2 activity = (m_2) this.first;
                    A_2 dispatcher = (A_2) this.second;
                    androidx.activity.g_2 observer = new androidx.activity.g_2(dispatcher, activity);
                    activity.t.a(observer);
                    return;
                }
            case 8:
                {
                    // Same as mode 10, but here first is the executor and second the command.
                    Runnable command = (Runnable) this.second;
                    h.n_2 executor = (h.n_2) this.first;
                    try {
                        command.run();
                    } finally {
                        // a() runs even when the command throws.
                        executor.a();
                    }
                    return;
                }
            case 9:
                ((JobInfoSchedulerService) this.first).jobFinished((JobParameters) this.second, false);
                return;
            case 10:
                {
                    // Here first is the command and second the executor, the reverse of mode 8.
                    Runnable command = (Runnable) this.first;
                    h.n_2 executor = (h.n_2) this.second;
                    try {
                        command.run();
                    } finally {
                        executor.a();
                    }
                    return;
                }
*/
            case 11:
                {
                    Activity activity = (NewCounterActivity) this.first;
                    CategoryDaoHolder categoryDao = AppDatabase.getInstance(activity).categoryDao();
                    // Titles are sorted ascending for the spinner. The query has no bound
                    // arguments.
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM category ORDER BY title ASC", 0);
                    RoomDatabase database = (AppDatabase_Impl) categoryDao.database;
                    database.assertNotSuspendingTransaction();
                    Cursor cursor = DBUtil.query(database, query, false);
                    ArrayList categories;
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int expandedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isExpanded");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                        // The list is sized from the row count. An empty table yields an empty
                        // list, not null.
                        categories = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                            boolean expanded = cursor.getInt(expandedIndex) != 0;
                            // A null createdAt column is passed on as a null Long rather than read
                            // as 0.
                            Date createdAt = DateConverters.toDate(cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex)));
                            Category category = new Category(title, expanded, createdAt);
                            category.setId(cursor.getLong(idIndex));
                            categories.add(category);
                        }
                    } finally {
                        // The cursor is closed and the query released even when column
                        // lookup or row reading throws.
                        cursor.close();
                        query.release();
                    }
                    // The list goes to ExpressionTask mode 2 on the UI thread, with second as the
                    // id to preselect. A null id there falls back to id 1.
                    activity.runOnUiThread(new ExpressionTask(activity, categories, (Long) this.second, 2));
                    return;
                }
            case 12:
                {
                    NewCounterActivity myCounterActivity = (NewCounterActivity) this.first;
                    // Only items accepted by ItemFilter(2) are added, appended after whatever the
                    // list already holds.
                    myCounterActivity.buttonList.addAll((Collection) ((ArrayList) this.second).stream()
                            .filter(new ItemFilter(2))
                            .collect(Collectors.toList()));
                    // The plus, minus and multiply buttons share one listener class, told apart by
                    // modes 1, 2 and 3.
                    myCounterActivity.findViewById(R.id.plusButton).setOnClickListener(new CounterEditorClickListener(myCounterActivity, 1));
                    myCounterActivity.findViewById(R.id.minusButton).setOnClickListener(new CounterEditorClickListener(myCounterActivity, 2));
                    myCounterActivity.findViewById(R.id.multiplyButton).setOnClickListener(new CounterEditorClickListener(myCounterActivity, 3));
                    return;
                }
            case 13:
                {
                    NewCounterActivity activity = (NewCounterActivity) this.first;
                    CategoryDaoHolder categoryDao = AppDatabase.getInstance(activity).categoryDao();
                    // Matches the exact title and reads at most one row.
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE title = ? LIMIT 1", 1);
                    String title = (String) this.second;
                    query.bindString(1, title);
                    RoomDatabase database = (AppDatabase_Impl) categoryDao.database;
                    database.assertNotSuspendingTransaction();
                    Cursor cursor = DBUtil.query(database, query, false);
                    Category existing = null;
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int expandedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isExpanded");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                        if (cursor.moveToFirst()) {
                            String foundTitle = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                            boolean expanded = cursor.getInt(expandedIndex) != 0;
                            Long createdAtMillis = null;
                            if (!cursor.isNull(createdAtIndex)) {
                                createdAtMillis = cursor.getLong(createdAtIndex);
                            }
                            Date createdAt = DateConverters.toDate(createdAtMillis);
                            Category category = new Category(foundTitle, expanded, createdAt);
                            category.setId(cursor.getLong(idIndex));
                            existing = category;
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    // An existing title only triggers CounterLoader on the UI thread. Otherwise a
                    // new expanded category is inserted, and mode 11 reloads the list with the new
                    // id preselected.
                    if (existing != null) {
                        activity.runOnUiThread(new CounterLoader(activity, 1));
                    } else {
                        Long categoryId = categoryDao.insert(new Category(title, true, new Date()));
                        AppDatabase.databaseWriteExecutor.execute(new UiTask(11, activity, categoryId));
                    }
                    return;
                }
            case 14:
                {
                    NewCounterActivity myCounterActivity2 = (NewCounterActivity) this.first;
                    TextView formulaText = myCounterActivity2.formulaInput;
                    ParsedPayload parsedPayload = (ParsedPayload) this.second;
                    formulaText.setText(parsedPayload.text);
                    EditText formulaInput = myCounterActivity2.formulaInput;
                    // Places the cursor after the last character of the new text.
                    formulaInput.setSelection(formulaInput.getText().length());
                    // Adds one row per parsed entry, in the order of parsedPayload.items.
                    for (StatEntry statEntry : (ArrayList<StatEntry>) parsedPayload.items) {
                        myCounterActivity2.addCounterRow(myCounterActivity2.containerLayout, new CounterChip(statEntry.name, statEntry.id), myCounterActivity2.buttonList, myCounterActivity2.formulaValues);
                    }
                    return;
                }
            case 15:
                ((Consumer) this.first).accept((Exception) this.second);
                return;
/*
            case 16:
                {
                    w3.n_2 provider = (w3.n_2) this.first;
                    V3.b_2 value = (V3.b_2) this.second;
                    // A second call throws before any state changes.
                    if (provider.b != w3.n_2.d) {
                        throw new IllegalStateException("provide() can be called only once.");
                    }
                    V3.a_2 handler;
                    // The handler is read and cleared, and the value stored, under the provider's
                    // lock. The handler is then called outside it.
                    synchronized (provider) {
                        handler = provider.a;
                        provider.a = null;
                        provider.b = value;
                    }
                    handler.h(value);
                    return;
                }
            case 17:
                {
                    w3.m_2 provider = (w3.m_2) this.first;
                    V3.b_2 value = (V3.b_2) this.second;
                    synchronized (provider) {
                        // While provider.b is null, values are queued in provider.a. Once b
                        // exists, the resolved value is added to it directly.
                        if (provider.b == null) {
                            provider.a.add(value);
                        } else {
                            provider.b.add(value.get());
                        }
                    }
                    return;
                }
            case 18:
                {
                    x3.a_2 threadFactory = (x3.a_2) this.first;
                    // Priority and thread policy are set on the current thread before the task
                    // runs. A null policy leaves the current one in place.
                    android.os.Process.setThreadPriority(threadFactory.c);
                    StrictMode.ThreadPolicy threadPolicy = threadFactory.d;
                    if (threadPolicy != null) {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    ((Runnable) this.second).run();
                    return;
                }
            default:
                {
                    Callable callable = (Callable) this.first;
                    v.g_2 taskSource = (x3.h_2) ((c1_2) this.second).u;
                    try {
                        // A result goes through k(), and an Exception from call() through l().
                        // Errors are not caught.
                        taskSource.k(callable.call());
                    } catch (Exception e) {
                        taskSource.l(e);
                    }
                    return;
                }
*/
        }
    }
}
