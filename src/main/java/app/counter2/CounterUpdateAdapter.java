package app.counter2;

import A0.k_2;

import com.syrolio.counter.db.DateConverters;
import com.syrolio.counter.db.entity.Counter;
import com.syrolio.counter.db.entity.CounterEventAction;

import u0.h_2;
import u0.t_2;

/**
 * Update adapter shared by two entities; the variant picks both the SQL text and the binding code,
 * so the two switches must stay in step.
 */
public final class CounterUpdateAdapter extends h_2 {
    public final int variant;

    public CounterUpdateAdapter(t_2 roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    // Variant 0 updates a counter, any other variant a counter event action.
    @Override
    public final String b() {
        switch (this.variant) {
            case 0:
                // OR ABORT makes a constraint violation cancel this statement rather than replace
                // or skip the row.
                return "UPDATE OR ABORT `counter` SET `id` = ?,`title` = ?,`value` = ?,`minValue` = ?,`maxValue` = ?,`incrementValue` = ?,`decrementValue` = ?,`resetValue` = ?,`unit` = ?,`color` = ?,`categoryId` = ?,`actions` = ?,`isPrivate` = ?,`isPinned` = ?,`isView` = ?,`expression` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `counter_event_action` SET `id` = ?,`counterId` = ?,`eventType` = ?,`eventParameter` = ?,`actionType` = ?,`actionParameter` = ?,`foregroundRequired` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void k(k_2 statement, Object obj) {
        // Bind indexes are 1-based and follow the column order in the SQL above; adding or
        // reordering a column means renumbering every later index.
        switch (this.variant) {
            case 0:
                Counter counter = (Counter) obj;
                statement.h(1, counter.getId());
                // Nullable values are bound as SQL NULL, never as an empty string or zero.
                if (counter.getTitle() == null) {
                    statement.e(2);
                } else {
                    statement.m(counter.getTitle(), 2);
                }
                statement.h(3, counter.getValue());
                if (counter.getMinValue() == null) {
                    statement.e(4);
                } else {
                    statement.h(4, counter.getMinValue().intValue());
                }
                if (counter.getMaxValue() == null) {
                    statement.e(5);
                } else {
                    statement.h(5, counter.getMaxValue().intValue());
                }
                statement.h(6, counter.getIncrementValue());
                statement.h(7, counter.getDecrementValue());
                statement.h(8, counter.getResetValue());
                if (counter.getUnit() == null) {
                    statement.e(9);
                } else {
                    statement.m(counter.getUnit(), 9);
                }
                if (counter.getColor() == null) {
                    statement.e(10);
                } else {
                    statement.m(counter.getColor(), 10);
                }
                statement.h(11, counter.getCategoryId());
                if (counter.getActions() == null) {
                    statement.e(12);
                } else {
                    statement.m(counter.getActions(), 12);
                }
                // Booleans are stored as integers, 1 for true and 0 for false.
                statement.h(13, counter.isPrivate() ? 1L : 0L);
                statement.h(14, counter.isPinned() ? 1L : 0L);
                statement.h(15, counter.isView() ? 1L : 0L);
                if (counter.getExpression() == null) {
                    statement.e(16);
                } else {
                    statement.m(counter.getExpression(), 16);
                }
                // Timestamps are first turned into Long values, and a null result becomes a NULL
                // column.
                Long counterCreatedAt = DateConverters.fromDate(counter.getCreatedAt());
                if (counterCreatedAt == null) {
                    statement.e(17);
                } else {
                    statement.h(17, counterCreatedAt);
                }
                Long counterUpdatedAt = DateConverters.fromDate(counter.getUpdatedAt());
                if (counterUpdatedAt == null) {
                    statement.e(18);
                } else {
                    statement.h(18, counterUpdatedAt);
                }
                // The last parameter fills the WHERE clause; 18 SET columns plus this one give 19
                // placeholders, so the row is matched by its current id.
                statement.h(19, counter.getId());
                return;
            default:
                // Any variant other than 0 treats the object as a counter event action; passing
                // another type fails on this cast.
                CounterEventAction counterEventAction = (CounterEventAction) obj;
                statement.h(1, counterEventAction.getId());
                statement.h(2, counterEventAction.getCounterId());
                if (counterEventAction.getEventType() == null) {
                    statement.e(3);
                } else {
                    statement.m(counterEventAction.getEventType(), 3);
                }
                if (counterEventAction.getEventParameter() == null) {
                    statement.e(4);
                } else {
                    statement.m(counterEventAction.getEventParameter(), 4);
                }
                if (counterEventAction.getActionType() == null) {
                    statement.e(5);
                } else {
                    statement.m(counterEventAction.getActionType(), 5);
                }
                if (counterEventAction.getActionParameter() == null) {
                    statement.e(6);
                } else {
                    statement.m(counterEventAction.getActionParameter(), 6);
                }
                statement.h(7, counterEventAction.isForegroundRequired() ? 1L : 0L);
                Long actionCreatedAt = DateConverters.fromDate(counterEventAction.getCreatedAt());
                if (actionCreatedAt == null) {
                    statement.e(8);
                } else {
                    statement.h(8, actionCreatedAt);
                }
                Long actionUpdatedAt = DateConverters.fromDate(counterEventAction.getUpdatedAt());
                if (actionUpdatedAt == null) {
                    statement.e(9);
                } else {
                    statement.h(9, actionUpdatedAt);
                }
                // Parameter 10 is the WHERE id, after the 9 SET columns.
                statement.h(10, counterEventAction.getId());
                return;
        }
    }
}
