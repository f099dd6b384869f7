/*
 * Loads counters for the new-counter screen. Mode 0 reads them from Room, using the full DAO query
 * when private mode is enabled and otherwise a hand-built query limited to non-private rows, then
 * hands the list to the UI thread as UiTask 12. Other modes only show a load-failure toast. The
 * non-private path resolves each column index by name once and converts every cursor row into a
 * Counter entity.
 */
package app.ui;

import android.database.Cursor;
import android.widget.Toast;

import com.syrolio.counter.db.DateConverters;
import androidx.room.util.CursorUtil;
import com.syrolio.counter.MyApplication;
import com.syrolio.counter.NewCounterActivity;
import com.syrolio.counter.R;
import com.syrolio.counter.db.AppDatabase;

import androidx.room.RoomDatabase;

import app.counter.viewmodel.UiTask;
import app.counter.CounterDaoImpl;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Date;

/**
 * Loads counters for NewCounterActivity; mode 0 runs the query, any other mode shows the toast
 * that a category of that name exists already.
 */
public final class CounterLoader implements Runnable {
    /**
     * Selects the branch in run(): 0 loads and any other value shows the toast.
     */
    public final int mode;
    public final NewCounterActivity context;

    public CounterLoader(NewCounterActivity context, int mode) {
    this.mode = mode;
    this.context = context;
}

    @Override public final void run() {
        switch (this.mode) {
    case 0:
        context.getClass();
        ArrayList<com.syrolio.counter.db.entity.Counter> allCounters;
        // Private counters are only loaded while private mode is enabled
        if (MyApplication.instance.privateModeEnabled) {
            allCounters = AppDatabase.getInstance(this.context).counterDao().getAllCounters();
        } else {
            CounterDaoImpl dao = AppDatabase.getInstance(this.context).counterDao();
            dao.getClass();
            // The query has no bind arguments, so the count is 0. Rows come back in ascending id
            // order, and every row read has isPrivate 0.
            final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM counter WHERE isPrivate = 0 ORDER BY id ASC", 0);
            ((RoomDatabase) dao.database).assertNotSuspendingTransaction();
            // The false flag tells DBUtil not to copy the cursor into memory, so rows are read
            // from the live cursor, which must be closed below.
            Cursor cursor = DBUtil.query((RoomDatabase) dao.database, statement, false);
            try {
                // Indexes are looked up by column name once before the loop. A missing column
                // throws instead of silently reading the wrong field.
                int columnIndexC = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int columnIndexC1 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int columnIndexC2 = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                int columnIndexC3 = CursorUtil.getColumnIndexOrThrow(cursor, "minValue");
                int columnIndexC4 = CursorUtil.getColumnIndexOrThrow(cursor, "maxValue");
                int columnIndexC5 = CursorUtil.getColumnIndexOrThrow(cursor, "incrementValue");
                int columnIndexC6 = CursorUtil.getColumnIndexOrThrow(cursor, "decrementValue");
                int columnIndexC7 = CursorUtil.getColumnIndexOrThrow(cursor, "resetValue");
                int columnIndexC8 = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
                int columnIndexC9 = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                int columnIndexC10 = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                int columnIndexC11 = CursorUtil.getColumnIndexOrThrow(cursor, "actions");
                int columnIndexC12 = CursorUtil.getColumnIndexOrThrow(cursor, "isPrivate");
                int columnIndexC13 = CursorUtil.getColumnIndexOrThrow(cursor, "isPinned");
                int columnIndexC14 = CursorUtil.getColumnIndexOrThrow(cursor, "isView");
                int columnIndexC15 = CursorUtil.getColumnIndexOrThrow(cursor, "expression");
                int columnIndexC16 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                int columnIndexC17 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                // The list is presized to the row count so it does not grow while it is filled.
                final ArrayList<com.syrolio.counter.db.entity.Counter> result1 = new ArrayList<com.syrolio.counter.db.entity.Counter>(cursor.getCount());
                // With no rows the loop never runs, and an empty list, not null, is delivered.
                while (cursor.moveToNext()) {
                    String tmpTitle;
                    // Nullable columns are tested with isNull so that SQL NULL becomes Java null.
                    // Value, step sizes, reset value and categoryId are read directly as
                    // primitives.
                    if (cursor.isNull(columnIndexC1)) {
                        tmpTitle = null;
                    } else {
                        tmpTitle = cursor.getString(columnIndexC1);
                    }
                    int tmpValue = cursor.getInt(columnIndexC2);
                    Integer tmpMinValue;
                    if (cursor.isNull(columnIndexC3)) {
                        tmpMinValue = null;
                    } else {
                        tmpMinValue = cursor.getInt(columnIndexC3);
                    }
                    Integer tmpMaxValue;
                    if (cursor.isNull(columnIndexC4)) {
                        tmpMaxValue = null;
                    } else {
                        tmpMaxValue = cursor.getInt(columnIndexC4);
                    }
                    int tmpIncrementValue = cursor.getInt(columnIndexC5);
                    int tmpDecrementValue = cursor.getInt(columnIndexC6);
                    int tmpResetValue = cursor.getInt(columnIndexC7);
                    String tmpUnit;
                    if (cursor.isNull(columnIndexC8)) {
                        tmpUnit = null;
                    } else {
                        tmpUnit = cursor.getString(columnIndexC8);
                    }
                    String tmpColor;
                    if (cursor.isNull(columnIndexC9)) {
                        tmpColor = null;
                    } else {
                        tmpColor = cursor.getString(columnIndexC9);
                    }
                    long tmpCategoryId = cursor.getLong(columnIndexC10);
                    String tmpActions;
                    if (cursor.isNull(columnIndexC11)) {
                        tmpActions = null;
                    } else {
                        tmpActions = cursor.getString(columnIndexC11);
                    }
                    // Flags are stored as integers and any nonzero value maps to true, so 1 gives
                    // true and 0 gives false. Because the query filters isPrivate = 0,
                    // tmpIsPrivate is false on this path.
                    boolean tmpIsPrivate = cursor.getInt(columnIndexC12) != 0;
                    boolean tmpIsPinned = cursor.getInt(columnIndexC13) != 0;
                    boolean tmpIsView = cursor.getInt(columnIndexC14) != 0;
                    String tmpExpression;
                    if (cursor.isNull(columnIndexC15)) {
                        tmpExpression = null;
                    } else {
                        tmpExpression = cursor.getString(columnIndexC15);
                    }
                    Long tmp_1;
                    if (cursor.isNull(columnIndexC16)) {
                        tmp_1 = null;
                    } else {
                        tmp_1 = cursor.getLong(columnIndexC16);
                    }
                    // The timestamps stay null until converted, so an unset date is passed to
                    // DateConverters.toDate as null.
                    Date tmpCreatedAt = DateConverters.toDate(tmp_1);
                    Long tmp_2;
                    if (cursor.isNull(columnIndexC17)) {
                        tmp_2 = null;
                    } else {
                        tmp_2 = cursor.getLong(columnIndexC17);
                    }
                    Date tmpUpdatedAt = DateConverters.toDate(tmp_2);
                    com.syrolio.counter.db.entity.Counter _item = new com.syrolio.counter.db.entity.Counter(tmpTitle, tmpValue, tmpMinValue, tmpMaxValue, tmpDecrementValue, tmpIncrementValue, tmpResetValue, tmpUnit, tmpColor, tmpCategoryId, tmpActions, tmpIsPrivate, tmpIsPinned, tmpIsView, tmpExpression, tmpCreatedAt, tmpUpdatedAt);
                    // The constructor takes no id, so the primary key is set afterwards from the
                    // id column.
                    long tmpId = cursor.getLong(columnIndexC);
                    _item.setId(tmpId);
                    result1.add(_item);
                }
                allCounters = result1;
            } finally {
                cursor.close();
                statement.release();
            }
        }
        // Both branches end here, so the list reaches the UI through UiTask 12 whichever query
        // produced it. runOnUiThread moves the delivery onto the main thread.
        this.context.runOnUiThread(new UiTask(12, this.context, allCounters));
        break;
            default:
                this.context.getClass();
                // This branch does no database work and only shows the short
                // error_load_counters_failed message.
                Toast.makeText(this.context, R.string.error_load_counters_failed, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
