/*
 * Reads and writes counter data in a Room database, turning cursor rows into Counter, Category,
 * CounterEventAction and ViewCounterLink objects. The constructor builds the statements and
 * adapters once from an AppDatabase_Impl, and each method casts the Object-typed fields back to
 * the type it needs. Blocking reads acquire a RoomSQLiteQuery, bind arguments, walk the cursor and
 * map its columns. The observe methods instead hand their query to a CounterQueryTask and return
 * LiveData that re-runs when the counter, category or counter_event_action table changes. The
 * three load methods fill a caller's LongSparseArray in place for relation lookups, batching more
 * than 999 keys through RelationUtil, while writes run an update adapter or a shared statement
 * inside a transaction.
 */
package app.counter;

/*
import android.content.Context;
*/
import android.database.Cursor;
import androidx.collection.LongSparseArray;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
/*
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
*/

import com.syrolio.counter.db.DateConverters;
import androidx.room.util.CursorUtil;
import com.syrolio.counter.db.AppDatabase_Impl;
import com.syrolio.counter.db.entity.Category;
import com.syrolio.counter.db.entity.Counter;
import com.syrolio.counter.db.entity.CounterEventAction;
import com.syrolio.counter.db.entity.ViewCounterLink;

import java.util.ArrayList;
import java.util.Date;
/*
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import p2.C_2;
import p2.D_2;

import t1.k_2;
*/

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;

/**
 * The fields are declared as Object, so each method casts them back to what it needs (database to
 * AppDatabase_Impl, updateAdapter to CounterUpdateAdapter, valueStatement to
 * statements.DatabaseStatement); a field holding the wrong type only fails at that cast, at call
 * time.
 */
public final class CounterDaoImpl {

    /**
     * The AppDatabase_Impl that every query and transaction in this class runs against; it is
     * final and assigned once in the constructor.
     */
    public final Object database;

    /**
     * Holds the same AppDatabase_Impl instance as database, but is not final; the methods here
     * read database rather than this field.
     */
    public Object __db;

    public Object insertAdapter;

    /**
     * update() casts this to CounterUpdateAdapter, acquires a statement from it, binds a Counter
     * into that statement and releases it afterwards.
     */
    public final Object updateAdapter;

    public Object sharedStatement;

    /**
     * The shared statement behind updateValue, which binds value, timestamp and id at positions 1,
     * 2 and 3, so the SQL it holds must expect its arguments in that order.
     */
    public final Object valueStatement;

    public final Object spareStatement;

    public Object extraStatement;

    /**
     * Wires each adapter and statement to the given database once, so the per-call methods only
     * acquire and release them instead of rebuilding them.
     */
    public CounterDaoImpl(AppDatabase_Impl appDatabase) {
        this.database = appDatabase;
        this.__db = appDatabase;
        this.insertAdapter = new statements.InsertAdapter(appDatabase, 10);
        this.updateAdapter = new CounterUpdateAdapter(appDatabase, 0);
        this.sharedStatement = new statements.DatabaseStatement(appDatabase, 12);
        this.valueStatement = new statements.DatabaseStatement(appDatabase, 13);
        this.spareStatement = new statements.DatabaseStatement(appDatabase, 14);
        this.extraStatement = new statements.DatabaseStatement(appDatabase, 15);
    }

/*
    public CounterDaoImpl(j1.g_2 viewport) {
        this.database = new Matrix();
        this.insertAdapter = new Matrix();
        this.sharedStatement = new float[1];
        this.valueStatement = new Matrix();
        this.spareStatement = new float[2];
        this.extraStatement = new Matrix();
        // This matrix is created and immediately dropped, so no field refers to it.
        new Matrix();
        this.updateAdapter = viewport;
    }
*/

/*
    public CounterDaoImpl(f.a_2 contextFactory, N4.a_2 backendProvider, N4.a_2 storeProvider, SchedulerProvider schedulerProvider, N4.a_2 executorProvider, N4.a_2 guardProvider, N4.a_2 metricsProvider) {
        this.database = contextFactory;
        this.insertAdapter = backendProvider;
        this.updateAdapter = storeProvider;
        this.sharedStatement = schedulerProvider;
        this.valueStatement = executorProvider;
        this.spareStatement = guardProvider;
        this.extraStatement = metricsProvider;
    }
*/

/*
    public CounterDaoImpl() {
        this.database = new AtomicBoolean();
        this.insertAdapter = null;
        this.updateAdapter = new HashMap<>(16, 1.0F);
        this.sharedStatement = new HashMap<>(16, 1.0F);
        this.valueStatement = new HashMap<>(16, 1.0F);
        this.spareStatement = new HashMap<>(16, 1.0F);
        this.extraStatement = null;
    }
*/

    public void loadCategories(LongSparseArray categories) {
        // An empty map needs no query, and returning early also avoids building an IN clause with
        // no placeholders.
        if (categories.size() == 0) {
            return;
        }
        // 999 matches SQLite's default limit on bound parameters in one statement; Room's
        // recursiveFetchLongSparseArray runs the DispatchingConsumer on batches of at most that
        // many keys and copies each batch's results back, so the caller's map is still filled in
        // place. false marks the values as single objects rather than lists.
        if (categories.size() > 999) {
            // Too many keys for one statement: load them in chunks.
            RelationUtil.recursiveFetchLongSparseArray(categories, false, new DispatchingConsumer(this, 0));
            return;
        }
        // Because the columns are listed explicitly, the loop reads them by fixed positions 0 to
        // 3, and changing this list means changing those positions. Example: keys 3 and 7 give
        // "... IN (?,?)", with 3 bound at index 1 and 7 at index 2.
        StringBuilder builder = new StringBuilder("SELECT `id`,`title`,`isExpanded`,`createdAt` FROM `category` WHERE `id` IN (");
        int count = categories.size();
        StringUtil.appendPlaceholders(builder, count);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), count);
        // SQL argument indexes start at 1 while keyAt starts at 0, so a separate counter tracks
        // the binding index.
        int argIndex = 1;
        for (int index = 0; index < categories.size(); index++) {
            query.bindLong(argIndex, categories.keyAt(index));
            argIndex++;
        }
        // false for maybeCopy means the cursor is returned as-is instead of being copied into
        // memory first.
        Cursor cursor = DBUtil.query((AppDatabase_Impl) this.database, query, false);
        try {
            int idColumn = CursorUtil.getColumnIndex(cursor, "id");
            // If the cursor has no id column, the map is left as it was, and the finally block
            // still closes the cursor.
            if (idColumn == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idColumn);
                // Only requested keys are written, so a key with no matching row keeps whatever
                // value it already held.
                if (categories.containsKey(id)) {
                    // Nullable columns are checked with isNull before being read; isExpanded is
                    // stored as an integer, and any non-zero value reads as true.
                    String title = cursor.isNull(1) ? null : cursor.getString(1);
                    boolean isExpanded = cursor.getInt(2) != 0;
                    Long createdAtMillis = cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3));
                    // Category's constructor takes no id, so the id is set afterwards from column
                    // 0, which is the same column as idColumn here.
                    Category category = new Category(title, isExpanded, DateConverters.toDate(createdAtMillis));
                    category.setId(cursor.getLong(0));
                    categories.put(id, category);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Each key is a counter id whose value should be an ArrayList; matching rows are appended to
     * those lists, so a counter without actions keeps its list unchanged.
     */
    public void loadEventActions(LongSparseArray actionsByCounter) {
        if (actionsByCounter.size() == 0) {
            return;
        }
        // true tells RelationUtil that the values are collections, so each batch works on the
        // caller's own lists and the rows added during a batch land in them directly.
        if (actionsByCounter.size() > 999) {
            // Too many keys for one statement: load them in chunks.
            RelationUtil.recursiveFetchLongSparseArray(actionsByCounter, true, new DispatchingConsumer(this, 1));
            return;
        }
        // The column order fixes the positions read below: 0 is id, 1 is counterId, and so on up
        // to 8 for updatedAt.
        StringBuilder builder = new StringBuilder("SELECT `id`,`counterId`,`eventType`,`eventParameter`,`actionType`,`actionParameter`,`foregroundRequired`,`createdAt`,`updatedAt` FROM `counter_event_action` WHERE `counterId` IN (");
        int count = actionsByCounter.size();
        StringUtil.appendPlaceholders(builder, count);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), count);
        int argIndex = 1;
        for (int index = 0; index < actionsByCounter.size(); index++) {
            query.bindLong(argIndex, actionsByCounter.keyAt(index));
            argIndex++;
        }
        Cursor cursor = DBUtil.query((AppDatabase_Impl) this.database, query, false);
        try {
            // counterId is found by name for the map lookup, then read again from position 1 for
            // the constructor; in this SELECT both refer to the same column.
            int counterIdColumn = CursorUtil.getColumnIndex(cursor, "counterId");
            if (counterIdColumn == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                // A row whose counterId maps to null is skipped and no list is created for it.
                // Example: with keys 5 and 9 each holding a list, two rows for counter 5 and one
                // row for counter 9 add two actions to 5's list and one to 9's, in the order the
                // cursor returns them.
                ArrayList actions = (ArrayList) actionsByCounter.get(cursor.getLong(counterIdColumn));
                if (actions != null) {
                    long counterId = cursor.getLong(1);
                    String eventType = cursor.isNull(2) ? null : cursor.getString(2);
                    String eventParameter = cursor.isNull(3) ? null : cursor.getString(3);
                    String actionType = cursor.isNull(4) ? null : cursor.getString(4);
                    String actionParameter = cursor.isNull(5) ? null : cursor.getString(5);
                    // foregroundRequired follows the same rule as the other flags: any non-zero
                    // integer is true.
                    boolean foregroundRequired = cursor.getInt(6) != 0;
                    Long createdAtMillis = cursor.isNull(7) ? null : Long.valueOf(cursor.getLong(7));
                    Date createdAt = DateConverters.toDate(createdAtMillis);
                    Long updatedAtMillis = cursor.isNull(8) ? null : Long.valueOf(cursor.getLong(8));
                    CounterEventAction counterEventAction = new CounterEventAction(counterId, eventType, eventParameter, actionType, actionParameter, foregroundRequired, createdAt, DateConverters.toDate(updatedAtMillis));
                    // The id is set after construction from column 0, as in the category loader.
                    counterEventAction.setId(cursor.getLong(0));
                    actions.add(counterEventAction);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Keyed by counterId, not viewId. If several links share a counterId, the row read last
     * replaces the earlier ones, because put overwrites the value for that key.
     */
    public void loadViewLinks(LongSparseArray links) {
        // Uses the same early exit and batching as the category loader; values here are single
        // links, so the batching call gets false.
        if (links.size() == 0) {
            return;
        }
        if (links.size() > 999) {
            // Too many keys for one statement: load them in chunks.
            RelationUtil.recursiveFetchLongSparseArray(links, false, new DispatchingConsumer(this, 2));
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `viewId`,`counterId` FROM `view_counter_link` WHERE `counterId` IN (");
        int count = links.size();
        StringUtil.appendPlaceholders(builder, count);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), count);
        int argIndex = 1;
        for (int index = 0; index < links.size(); index++) {
            query.bindLong(argIndex, links.keyAt(index));
            argIndex++;
        }
        Cursor cursor = DBUtil.query((AppDatabase_Impl) this.database, query, false);
        try {
            int counterIdColumn = CursorUtil.getColumnIndex(cursor, "counterId");
            if (counterIdColumn == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long counterId = cursor.getLong(counterIdColumn);
                if (links.containsKey(counterId)) {
                    // The link is built from viewId (column 0) and counterId (column 1), in the
                    // order they are selected.
                    links.put(counterId, new ViewCounterLink(cursor.getLong(0), cursor.getLong(1)));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Room's invalidation tracker re-runs this query whenever any of the three listed tables
     * changes, not only counter, and true asks Room to run it inside a transaction. Sorting
     * ignores case, so "apple" comes before "Banana". The acquired query is handed to
     * CounterQueryTask and is not released in this method.
     */
    public LiveData observeAllCounters() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM counter ORDER BY title COLLATE NOCASE ASC", 0);
        return ((AppDatabase_Impl) this.database).getInvalidationTracker().createLiveData(new String[]{"counter_event_action", "category", "counter"}, true, new CounterQueryTask(this, query, 10));
    }

    public LiveData observeSearchCounters(String text) {
        // The bound text is wrapped in % on both sides, so "ab" becomes "%ab%" and matches any
        // title that contains ab; a % or _ inside the text also acts as a wildcard. A null text
        // binds NULL, the concatenation then becomes NULL, and no row matches.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM counter WHERE title LIKE '%' || ? || '%' COLLATE NOCASE ORDER BY title COLLATE NOCASE ASC", 1);
        if (text == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, text);
        }
        return ((AppDatabase_Impl) this.database).getInvalidationTracker().createLiveData(new String[]{"counter_event_action", "category", "counter"}, true, new CounterQueryTask(this, query, 11));
    }

    /**
     * A blocking read of every counter sorted by id. Room's assertNotSuspendingTransaction check
     * runs before the query is issued.
     */
    public ArrayList getAllCounters() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM counter ORDER BY id ASC", 0);
        RoomDatabase db = (AppDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false);
        try {
            // getColumnIndexOrThrow throws if a column is missing, unlike the load methods, which
            // return quietly when their key column is absent. Columns are looked up by name
            // because SELECT * gives no fixed column order.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int valueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int minValueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "minValue");
            int maxValueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "maxValue");
            int incrementValueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "incrementValue");
            int decrementValueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "decrementValue");
            int resetValueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "resetValue");
            int unitColumn = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
            int colorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int actionsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "actions");
            int isPrivateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isPrivate");
            int isPinnedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isPinned");
            int isViewColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isView");
            int expressionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "expression");
            int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            // getCount sizes the list to the number of rows, so it does not need to grow while it
            // is filled.
            ArrayList counters = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                int value = cursor.getInt(valueColumn);
                Integer minValue = cursor.isNull(minValueColumn) ? null : Integer.valueOf(cursor.getInt(minValueColumn));
                Integer maxValue = cursor.isNull(maxValueColumn) ? null : Integer.valueOf(cursor.getInt(maxValueColumn));
                // Counter's constructor takes decrementValue before incrementValue, so they are
                // read in that order, even though the column lookups above list them the other way
                // round.
                int decrementValue = cursor.getInt(decrementValueColumn);
                int incrementValue = cursor.getInt(incrementValueColumn);
                int resetValue = cursor.getInt(resetValueColumn);
                String unit = cursor.isNull(unitColumn) ? null : cursor.getString(unitColumn);
                String color = cursor.isNull(colorColumn) ? null : cursor.getString(colorColumn);
                long categoryId = cursor.getLong(categoryIdColumn);
                String actions = cursor.isNull(actionsColumn) ? null : cursor.getString(actionsColumn);
                // The flags are stored as integers, and any non-zero value reads as true.
                boolean isPrivate = cursor.getInt(isPrivateColumn) != 0;
                boolean isPinned = cursor.getInt(isPinnedColumn) != 0;
                boolean isView = cursor.getInt(isViewColumn) != 0;
                String expression = cursor.isNull(expressionColumn) ? null : cursor.getString(expressionColumn);
                Long createdAtMillis;
                if (cursor.isNull(createdAtColumn)) {
                    createdAtMillis = null;
                } else {
                    createdAtMillis = Long.valueOf(cursor.getLong(createdAtColumn));
                }
                // Timestamps are read as nullable longs and passed to DateConverters.toDate, which
                // receives null when the column is NULL.
                Date createdAt = DateConverters.toDate(createdAtMillis);
                Long updatedAtMillis;
                if (cursor.isNull(updatedAtColumn)) {
                    updatedAtMillis = null;
                } else {
                    updatedAtMillis = Long.valueOf(cursor.getLong(updatedAtColumn));
                }
                Counter counter = new Counter(title, value, minValue, maxValue, decrementValue, incrementValue, resetValue, unit, color, categoryId, actions, isPrivate, isPinned, isView, expression, createdAt, DateConverters.toDate(updatedAtMillis));
                counter.setId(cursor.getLong(idColumn));
                counters.add(counter);
            }
            return counters;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the counter with this id, or null when no row matches. It maps a row the same way as
     * getAllCounters, but inline in a single constructor call.
     */
    public Counter getById(long id) {
        Counter counter;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM counter WHERE id = ? LIMIT 1", 1);
        query.bindLong(1, id);
        RoomDatabase db = (AppDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int valueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int minValueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "minValue");
            int maxValueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "maxValue");
            int incrementValueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "incrementValue");
            int decrementValueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "decrementValue");
            int resetValueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "resetValue");
            int unitColumn = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
            int colorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int actionsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "actions");
            int isPrivateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isPrivate");
            int isPinnedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isPinned");
            int isViewColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isView");
            int expressionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "expression");
            int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            // moveToFirst returns false on an empty cursor, which is the not-found case; LIMIT 1
            // means at most one row is mapped.
            if (cursor.moveToFirst()) {
                String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                int value = cursor.getInt(valueColumn);
                counter = new Counter(title, value, cursor.isNull(minValueColumn) ? null : Integer.valueOf(cursor.getInt(minValueColumn)), cursor.isNull(maxValueColumn) ? null : Integer.valueOf(cursor.getInt(maxValueColumn)), cursor.getInt(decrementValueColumn), cursor.getInt(incrementValueColumn), cursor.getInt(resetValueColumn), cursor.isNull(unitColumn) ? null : cursor.getString(unitColumn), cursor.isNull(colorColumn) ? null : cursor.getString(colorColumn), cursor.getLong(categoryIdColumn), cursor.isNull(actionsColumn) ? null : cursor.getString(actionsColumn), cursor.getInt(isPrivateColumn) != 0, cursor.getInt(isPinnedColumn) != 0, cursor.getInt(isViewColumn) != 0, cursor.isNull(expressionColumn) ? null : cursor.getString(expressionColumn), DateConverters.toDate(cursor.isNull(createdAtColumn) ? null : Long.valueOf(cursor.getLong(createdAtColumn))), DateConverters.toDate(cursor.isNull(updatedAtColumn) ? null : Long.valueOf(cursor.getLong(updatedAtColumn))));
                counter.setId(cursor.getLong(idColumn));
            } else {
                counter = null;
            }
            return counter;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Each call pulls a fresh value from every provider and creates new clocks, so nothing is
     * cached between calls. The argument order must match the SupportSQLiteStatement constructor.
     */
/*
    @Override
    public Object get() {
        Context context = (Context) ((f.a_2) this.database).t;
        o1.e_2 backends = (o1.e_2) ((N4.a_2) this.insertAdapter).get();
        u1.d_2 eventStore = (u1.d_2) ((N4.a_2) this.updateAdapter).get();
        t1.d_2 scheduler = (t1.d_2) ((SchedulerProvider) this.sharedStatement).get();
        Executor executor = (Executor) ((N4.a_2) this.valueStatement).get();
        v1.c_2 guard = (v1.c_2) ((N4.a_2) this.spareStatement).get();
        // The value 15 is passed to both clock constructors unchanged.
        D_2 wallClock = new D_2(15);
        C_2 uptimeClock = new C_2(15);
        u1.c_2 metricsStore = (u1.c_2) ((N4.a_2) this.extraStatement).get();
        return new k_2(context, backends, eventStore, scheduler, executor, guard, wallClock, uptimeClock, metricsStore);
    }
*/

    public ArrayList getByIds(ArrayList ids) {
        // Each element of ids gets its own placeholder, so three ids produce "IN (?,?,?)". Rows
        // come back in cursor order rather than the order of ids, and a duplicate id still returns
        // its counter once, because IN matches each row at most once.
        StringBuilder builder = new StringBuilder("SELECT * FROM counter WHERE id IN (");
        int size = ids.size();
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size);
        int argIndex = 1;
        for (Long id : (ArrayList<Long>) ids) {
            // A null element binds NULL, and a comparison with NULL never matches, so that slot
            // adds no row.
            if (id == null) {
                query.bindNull(argIndex);
            } else {
                query.bindLong(argIndex, id.longValue());
            }
            argIndex++;
        }
        RoomDatabase db = (AppDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int valueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int minValueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "minValue");
            int maxValueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "maxValue");
            int incrementValueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "incrementValue");
            int decrementValueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "decrementValue");
            int resetValueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "resetValue");
            int unitColumn = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
            int colorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int actionsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "actions");
            int isPrivateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isPrivate");
            int isPinnedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isPinned");
            int isViewColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isView");
            int expressionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "expression");
            int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            // Each row is mapped exactly as in getAllCounters, with the same constructor argument
            // order.
            ArrayList counters = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                int value = cursor.getInt(valueColumn);
                Integer minValue = cursor.isNull(minValueColumn) ? null : Integer.valueOf(cursor.getInt(minValueColumn));
                Counter counter = new Counter(title, value, minValue, cursor.isNull(maxValueColumn) ? null : Integer.valueOf(cursor.getInt(maxValueColumn)), cursor.getInt(decrementValueColumn), cursor.getInt(incrementValueColumn), cursor.getInt(resetValueColumn), cursor.isNull(unitColumn) ? null : cursor.getString(unitColumn), cursor.isNull(colorColumn) ? null : cursor.getString(colorColumn), cursor.getLong(categoryIdColumn), cursor.isNull(actionsColumn) ? null : cursor.getString(actionsColumn), cursor.getInt(isPrivateColumn) != 0, cursor.getInt(isPinnedColumn) != 0, cursor.getInt(isViewColumn) != 0, cursor.isNull(expressionColumn) ? null : cursor.getString(expressionColumn), DateConverters.toDate(cursor.isNull(createdAtColumn) ? null : Long.valueOf(cursor.getLong(createdAtColumn))), DateConverters.toDate(cursor.isNull(updatedAtColumn) ? null : Long.valueOf(cursor.getLong(updatedAtColumn))));
                counter.setId(cursor.getLong(idColumn));
                counters.add(counter);
            }
            return counters;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Works like observeAllCounters but keeps only rows whose isPrivate is 0, the integer stored
     * for false, and watches the same three tables.
     */
    public LiveData observePublicCounters() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM counter WHERE isPrivate = 0 ORDER BY title COLLATE NOCASE ASC", 0);
        return ((AppDatabase_Impl) this.database).getInvalidationTracker().createLiveData(new String[]{"counter_event_action", "category", "counter"}, true, new CounterQueryTask(this, query, 2));
    }

    public LiveData observeSearchPublicCounters(String text) {
        // Both conditions must hold: isPrivate is 0 and the title contains the text. As in
        // observeSearchCounters, a null text matches nothing.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM counter WHERE isPrivate = 0 and title LIKE '%' || ? || '%' COLLATE NOCASE ORDER BY title COLLATE NOCASE ASC", 1);
        if (text == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, text);
        }
        return ((AppDatabase_Impl) this.database).getInvalidationTracker().createLiveData(new String[]{"counter_event_action", "category", "counter"}, true, new CounterQueryTask(this, query, 3));
    }

/*
    public void touchPointToValues(float x, float y, j1.b_2 output) {
        float[] points = (float[]) this.spareStatement;
        points[0] = x;
        points[1] = y;
        pixelsToValues(points);
        output.b = points[0];
        output.c = points[1];
    }
*/

/*
    public void transformPath(Path path) {
        path.transform((Matrix) this.database);
        path.transform(((j1.g_2) this.updateAdapter).a);
        path.transform((Matrix) this.insertAdapter);
    }
*/

/*
    public void pixelsToValues(float[] points) {
        Matrix inverse = (Matrix) this.valueStatement;
        inverse.reset();
        ((Matrix) this.insertAdapter).invert(inverse);
        inverse.mapPoints(points);
        ((j1.g_2) this.updateAdapter).a.invert(inverse);
        inverse.mapPoints(points);
        ((Matrix) this.database).invert(inverse);
        inverse.mapPoints(points);
    }
*/

/*
    public void valuesToPixels(float[] points) {
        ((Matrix) this.database).mapPoints(points);
        ((j1.g_2) this.updateAdapter).a.mapPoints(points);
        ((Matrix) this.insertAdapter).mapPoints(points);
    }
*/

/*
    public void prepareOffsetMatrix() {
        Matrix matrix = (Matrix) this.insertAdapter;
        matrix.reset();
        j1.g_2 viewport = (j1.g_2) this.updateAdapter;
        RectF rect = viewport.b;
        float left = rect.left;
        float height = viewport.d;
        matrix.postTranslate(left, height - (height - rect.bottom));
    }
*/

/*
    public void setScaleMatrix(float minX, float deltaX, float deltaY, float minY) {
        j1.g_2 viewport = (j1.g_2) this.updateAdapter;
        float width = viewport.b.width() / deltaX;
        float height = viewport.b.height() / deltaY;
        // A zero delta divides to infinity. That scale is replaced with 0, which collapses the
        // axis instead of producing an unusable matrix.
        if (Float.isInfinite(width)) {
            width = 0.0f;
        }
        if (Float.isInfinite(height)) {
            height = 0.0f;
        }
        Matrix matrix = (Matrix) this.database;
        matrix.reset();
        // postTranslate is applied before postScale, so minX and minY are subtracted in value
        // units before scaling.
        matrix.postTranslate(-minX, -minY);
        matrix.postScale(width, -height);
    }
*/

    /**
     * setTransactionSuccessful is reached only if binding and executing the statement did not
     * throw, and endTransaction runs in every case. The statement is released even on failure.
     */
    public void update(Counter counter) {
        RoomDatabase db = (AppDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            CounterUpdateAdapter counterUpdateAdapter = (CounterUpdateAdapter) this.updateAdapter;
            SupportSQLiteStatement statement = counterUpdateAdapter.acquire();
            try {
                // bind fills the statement's arguments from counter; the SQL and the columns it
                // sets live in CounterUpdateAdapter.
                counterUpdateAdapter.bind(statement, counter);
                // The returned row count is discarded, so the caller cannot tell whether any row
                // changed.
                statement.executeUpdateDelete();
            } finally {
                counterUpdateAdapter.release(statement);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The parameter order differs from the binding order: updateValue(5, 42, 1000) binds 5 at
     * index 1, 1000 at index 2 and 42 at index 3. SharedSQLiteStatement.acquire hands out its
     * cached statement when it is free and builds a new one when it is in use, so concurrent calls
     * do not overwrite each other's bindings.
     */
    public void updateValue(int value, long id, long timestamp) {
        RoomDatabase db = (AppDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedQuery = (statements.DatabaseStatement) this.valueStatement;
        SupportSQLiteStatement statement = sharedQuery.acquire();
        // Binding happens outside the transaction, but release() in the outer finally hands the
        // statement back whether or not execution succeeds.
        statement.bindLong(1, value);
        statement.bindLong(2, timestamp);
        statement.bindLong(3, id);
        try {
            db.beginTransaction();
            try {
                // As in update, the affected-row count is ignored; the transaction is marked
                // successful only if execution did not throw.
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            sharedQuery.release(statement);
        }
    }
}
