package actions;

import com.syrolio.counter.R;

import app.counter.action.TextEventSourceType;
import app.counter.action.TextEventTargetType;

/**
 * The actions with a text parameter: kind 0 SetCounterColor (a colour such as #FF5722),
 * 1 SetCounterTitle, 2 ShowNotification.
 */
public final class CounterTextAction extends TextEventTargetType {
    /**
     * KEYS and LABELS are parallel by index, so entry i of each describes the same action. Reorder
     * or extend both together.
     */
    static final String[] KEYS = {"SetCounterColor", "SetCounterTitle", "ShowNotification"};
    static final int[] LABELS = {R.string.action_set_color, R.string.action_set_title, R.string.action_notification};

    public CounterTextAction(String value, int kind) {
        // A kind outside 0 to 2 throws ArrayIndexOutOfBoundsException. Only kind 0 takes a COLOR
        // parameter, and the others take TEXT.
        super(KEYS[kind], LABELS[kind], kind == 0 ? TextEventSourceType.COLOR : TextEventSourceType.TEXT, value);
    }
}
