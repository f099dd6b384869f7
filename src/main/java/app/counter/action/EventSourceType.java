package app.counter.action;

import android.content.Context;

import com.syrolio.counter.MyApplication;
import com.syrolio.counter.db.entity.Counter;

/**
 * The event side of an event→action rule (column counter_event_action.eventType holds its key).
 * EventTypeFactory builds one from a stored key and parameter.
 */
public abstract class EventSourceType {
    public final String key;
    public final int label;

    protected EventSourceType(String key, int label) {
        this.key = key;
        this.label = label;
    }

    public String getKey() {
        return key;
    }

    /**
     * label is a string resource id, resolved for each context.
     */
    public String getLabel(Context context) {
        return context.getString(label);
    }

    /**
     * Events without a parameter keep false; TextEventSourceType returns true.
     */
    public boolean needsValue() {
        return false;
    }

    /**
     * Whether the counter, with the value it has just been given, fires this event.
     */
    public abstract boolean matches(Counter counter);

    /**
     * The spinners of the new/edit screen show the label.
     */
    @Override
    public String toString() {
        return getLabel(MyApplication.instance);
    }
}
