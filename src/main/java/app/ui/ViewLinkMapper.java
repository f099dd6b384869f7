/*
 * Maps stream values for the counter editor, and mode picks the job. Mode 0 turns an event-source
 * type into its label, 1 turns an action target type into its label, and any other mode turns a
 * formula chip into a ViewCounterLink from the activity's current counter id to the chip's counter
 * id.
 */
package app.ui;

import com.syrolio.counter.NewCounterActivity;
import com.syrolio.counter.db.entity.ViewCounterLink;

import app.counter.action.ActionTypeLabel;
import app.counter.action.EventSourceType;
import app.counter.ui.CounterChip;

import java.util.function.Function;

public final class ViewLinkMapper implements Function {

    public final NewCounterActivity activity;
    public final int mode;

    public ViewLinkMapper(NewCounterActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Object apply(Object input) {
        return switch (mode) {
            case 0 -> ((EventSourceType) input).getLabel(activity);
            case 1 -> ((ActionTypeLabel) input).getLabel(activity);
            // The link takes activity.getCounterId(), so it only fits a counter that already has
            // an id; the save branch uses it only for existing counters.
            default -> new ViewCounterLink(activity.getCounterId(), ((CounterChip) input).getCounterId());
        };
    }
}
