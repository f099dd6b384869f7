/*
 * Supplies Room's EntityInsertionAdapter with one INSERT statement per table and binds an entity's
 * fields into it, with the variant number choosing both the SQL and the binding branch.
 * createQuery and bind must agree: for each variant, bind fills the placeholders of the SQL that
 * createQuery returns for that same variant, in column order. Entities arrive as Object and are
 * cast in bind, so an entity of another table passed to an adapter throws ClassCastException.
 * Nullable text and numbers go through the two helpers at the end, which write SQL NULL for null.
 */
package statements;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syrolio.counter.db.DateConverters;
import com.syrolio.counter.db.entity.AppState;
import com.syrolio.counter.db.entity.Category;
import com.syrolio.counter.db.entity.Counter;
import com.syrolio.counter.db.entity.CounterEventAction;
import com.syrolio.counter.db.entity.CounterLog;
import com.syrolio.counter.db.entity.ViewCounterLink;

/**
 * The insertion adapters of the generated DAOs; the variant picks the table. An id of 0 lets
 * SQLite assign the next one.
 */
public final class InsertAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Fixed at construction and read by both createQuery and bind. Any value other than 10 to 14
     * takes the view_counter_link branch in both methods.
     */
    public final int variant;

    public InsertAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    protected String createQuery() {
        switch (variant) {
            // INSERT OR ABORT fails the statement on a constraint conflict instead of replacing a
            // row. nullif(?, 0) turns a bound id of 0 into NULL, so SQLite picks the rowid: a new
            // Counter with id 0 gets the next free id, while one with id 5 is inserted as 5.
            case 10:
                return "INSERT OR ABORT INTO `counter` (`id`,`title`,`value`,`minValue`,`maxValue`,`incrementValue`,`decrementValue`,`resetValue`,`unit`,`color`,`categoryId`,`actions`,`isPrivate`,`isPinned`,`isView`,`expression`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 11:
                return "INSERT OR ABORT INTO `category` (`id`,`title`,`isExpanded`,`createdAt`) VALUES (nullif(?, 0),?,?,?)";
            case 12:
                return "INSERT OR ABORT INTO `counter_log` (`id`,`counterId`,`value`,`delta`,`isAutomatic`,`isReset`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 13:
                return "INSERT OR ABORT INTO `counter_event_action` (`id`,`counterId`,`eventType`,`eventParameter`,`actionType`,`actionParameter`,`foregroundRequired`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 14:
                // app_state holds one row (id 1), so storing a state replaces it.
                return "INSERT OR REPLACE INTO `app_state` (`id`,`lastProcessedDate`) VALUES (?,?)";
            default:
                // The link row has no generated id, so both columns are bound exactly as given.
                return "INSERT OR ABORT INTO `view_counter_link` (`viewId`,`counterId`) VALUES (?,?)";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        switch (variant) {
            case 10: {
                Counter counter = (Counter) entity;
                // Positions 1 to 18 follow the column list of variant 10's SQL; moving a column on
                // either side shifts values into the wrong columns.
                statement.bindLong(1, counter.getId());
                bindText(statement, 2, counter.getTitle());
                statement.bindLong(3, counter.getValue());
                // Min and max may be null; they are widened to Long so that bindNumber stores NULL
                // rather than 0.
                bindNumber(statement, 4, counter.getMinValue() == null ? null : counter.getMinValue().longValue());
                bindNumber(statement, 5, counter.getMaxValue() == null ? null : counter.getMaxValue().longValue());
                statement.bindLong(6, counter.getIncrementValue());
                statement.bindLong(7, counter.getDecrementValue());
                statement.bindLong(8, counter.getResetValue());
                bindText(statement, 9, counter.getUnit());
                bindText(statement, 10, counter.getColor());
                statement.bindLong(11, counter.getCategoryId());
                bindText(statement, 12, counter.getActions());
                // Booleans are stored as 1 or 0 because SQLite has no boolean type.
                statement.bindLong(13, counter.isPrivate() ? 1L : 0L);
                statement.bindLong(14, counter.isPinned() ? 1L : 0L);
                statement.bindLong(15, counter.isView() ? 1L : 0L);
                bindText(statement, 16, counter.getExpression());
                // Dates are converted with DateConverters.fromDate, and a null result is bound as
                // NULL.
                bindNumber(statement, 17, DateConverters.fromDate(counter.getCreatedAt()));
                bindNumber(statement, 18, DateConverters.fromDate(counter.getUpdatedAt()));
                return;
            }
            case 11: {
                Category category = (Category) entity;
                statement.bindLong(1, category.getId());
                bindText(statement, 2, category.getTitle());
                statement.bindLong(3, category.isExpanded() ? 1L : 0L);
                bindNumber(statement, 4, DateConverters.fromDate(category.getCreatedAt()));
                return;
            }
            case 12: {
                CounterLog log = (CounterLog) entity;
                statement.bindLong(1, log.getId());
                statement.bindLong(2, log.getCounterId());
                statement.bindLong(3, log.getValue());
                statement.bindLong(4, log.getDelta());
                statement.bindLong(5, log.isAutomatic() ? 1L : 0L);
                statement.bindLong(6, log.isReset() ? 1L : 0L);
                bindNumber(statement, 7, DateConverters.fromDate(log.getCreatedAt()));
                return;
            }
            case 13: {
                CounterEventAction action = (CounterEventAction) entity;
                statement.bindLong(1, action.getId());
                statement.bindLong(2, action.getCounterId());
                bindText(statement, 3, action.getEventType());
                bindText(statement, 4, action.getEventParameter());
                bindText(statement, 5, action.getActionType());
                bindText(statement, 6, action.getActionParameter());
                statement.bindLong(7, action.isForegroundRequired() ? 1L : 0L);
                bindNumber(statement, 8, DateConverters.fromDate(action.getCreatedAt()));
                bindNumber(statement, 9, DateConverters.fromDate(action.getUpdatedAt()));
                return;
            }
            case 14: {
                AppState state = (AppState) entity;
                // The id is bound without nullif, so the row keeps the id the state carries and
                // replaces any row that already holds it.
                statement.bindLong(1, state.getId());
                bindNumber(statement, 2, DateConverters.fromDate(state.getLastProcessedDate()));
                return;
            }
            default: {
                ViewCounterLink link = (ViewCounterLink) entity;
                statement.bindLong(1, link.viewId);
                statement.bindLong(2, link.counterId);
            }
        }
    }

    /**
     * Binds text at a 1-based index, writing SQL NULL when the value is null.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * The same for integers: a null Long becomes SQL NULL, and any other value is unboxed and
     * bound.
     */
    private static void bindNumber(SupportSQLiteStatement statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }
}
