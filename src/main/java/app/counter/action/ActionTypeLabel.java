package app.counter.action;

import android.content.Context;

import com.syrolio.counter.MyApplication;

/**
 * The action side of an event→action rule (column counter_event_action.actionType holds its key).
 * ActionTypeFactory builds one from a stored key and parameter.
 */
public abstract class ActionTypeLabel {
    public final String key;
    public final int label;

    protected ActionTypeLabel(String key, int label) {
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
     * Actions without a parameter keep false; TextEventTargetType returns true.
     */
    public boolean needsValue() {
        return false;
    }

    public boolean isValid(Context context) {
        return true;
    }

    @Override
    public String toString() {
        // Uses the application context, so adapters that call toString show the label.
        return getLabel(MyApplication.instance);
    }
}
