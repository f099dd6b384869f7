/*
 * Binds entity fields into positional SQL UPDATE statements for two tables, with one class serving
 * both through an integer variant fixed at construction. createQuery supplies the SQL text with
 * its placeholders, and bind fills those placeholders from one entity in the same order. The
 * variant must match the type of object handed to bind, or the cast fails. Null references become
 * SQL NULL, booleans become 1 or 0, and dates pass through DateConverters to nullable longs.
 */
package app.counter;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syrolio.counter.db.DateConverters;
import com.syrolio.counter.db.entity.Counter;
import com.syrolio.counter.db.entity.CounterEventAction;

import androidx.room.RoomDatabase;

public final class CounterUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    /**
     * Chooses both the SQL text and the binding layout: 0 means counter and every other value
     * means counter event action, so the two switches must stay in step.
     */
    public final int variant;

    public CounterUpdateAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    // Variant 0 updates a counter, any other variant a counter event action.
    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // Nineteen placeholders: eighteen SET columns in this order, then the id in WHERE;
                // bind uses indexes 1 to 19 in the same order, so adding a column means
                // renumbering both.
                return "UPDATE OR ABORT `counter` SET `id` = ?,`title` = ?,`value` = ?,`minValue` = ?,`maxValue` = ?,`incrementValue` = ?,`decrementValue` = ?,`resetValue` = ?,`unit` = ?,`color` = ?,`categoryId` = ?,`actions` = ?,`isPrivate` = ?,`isPinned` = ?,`isView` = ?,`expression` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
            default:
                // Ten placeholders, nine SET columns followed by the WHERE id, matching bind
                // indexes 1 to 10.
                return "UPDATE OR ABORT `counter_event_action` SET `id` = ?,`counterId` = ?,`eventType` = ?,`eventParameter` = ?,`actionType` = ?,`actionParameter` = ?,`foregroundRequired` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.variant) {
            case 0:
                // Throws ClassCastException if a non-Counter object reaches variant 0.
                Counter counter = (Counter) obj;
                statement.bindLong(1, counter.getId());
                if (counter.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, counter.getTitle());
                }
                statement.bindLong(3, counter.getValue());
                // The bounds are boxed and may be null; intValue is called only after the null
                // check, so a missing bound is stored as NULL instead of raising
                // NullPointerException.
                if (counter.getMinValue() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, counter.getMinValue().intValue());
                }
                if (counter.getMaxValue() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, counter.getMaxValue().intValue());
                }
                statement.bindLong(6, counter.getIncrementValue());
                statement.bindLong(7, counter.getDecrementValue());
                statement.bindLong(8, counter.getResetValue());
                if (counter.getUnit() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, counter.getUnit());
                }
                if (counter.getColor() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, counter.getColor());
                }
                statement.bindLong(11, counter.getCategoryId());
                if (counter.getActions() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, counter.getActions());
                }
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                statement.bindLong(13, counter.isPrivate() ? 1L : 0L);
                statement.bindLong(14, counter.isPinned() ? 1L : 0L);
                statement.bindLong(15, counter.isView() ? 1L : 0L);
                if (counter.getExpression() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, counter.getExpression());
                }
                // The converter result is checked for null, and a null timestamp is stored as
                // NULL.
                Long counterCreatedAt = DateConverters.fromDate(counter.getCreatedAt());
                if (counterCreatedAt == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, counterCreatedAt);
                }
                Long counterUpdatedAt = DateConverters.fromDate(counter.getUpdatedAt());
                if (counterUpdatedAt == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, counterUpdatedAt);
                }
                // The same id is bound again for WHERE, so the row with that id is updated and its
                // key keeps the same value.
                statement.bindLong(19, counter.getId());
                return;
            default:
                // Any variant other than 0 assumes a CounterEventAction and fails with
                // ClassCastException otherwise.
                CounterEventAction counterEventAction = (CounterEventAction) obj;
                statement.bindLong(1, counterEventAction.getId());
                statement.bindLong(2, counterEventAction.getCounterId());
                if (counterEventAction.getEventType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, counterEventAction.getEventType());
                }
                if (counterEventAction.getEventParameter() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, counterEventAction.getEventParameter());
                }
                if (counterEventAction.getActionType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, counterEventAction.getActionType());
                }
                if (counterEventAction.getActionParameter() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, counterEventAction.getActionParameter());
                }
                // Stored as 1 or 0, like the counter flags.
                statement.bindLong(7, counterEventAction.isForegroundRequired() ? 1L : 0L);
                Long actionCreatedAt = DateConverters.fromDate(counterEventAction.getCreatedAt());
                if (actionCreatedAt == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, actionCreatedAt);
                }
                Long actionUpdatedAt = DateConverters.fromDate(counterEventAction.getUpdatedAt());
                if (actionUpdatedAt == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, actionUpdatedAt);
                }
                // Index 10 is the WHERE id, matching the SET id at index 1.
                statement.bindLong(10, counterEventAction.getId());
                return;
        }
    }
}
