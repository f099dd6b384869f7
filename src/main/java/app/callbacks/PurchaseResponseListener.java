package app.callbacks;

import androidx.lifecycle.Observer;

import app.counter.ui.LogAdapter;

import java.util.List;

/**
 * Observer of a counter's log list; kind 4 shows the list in the log sheet's adapter.
 */
public final class PurchaseResponseListener implements Observer<List> {
    public final int kind;
    public final Object target;

    public PurchaseResponseListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(List logs) {
        // kind is never checked. target is always cast to LogAdapter, so any other target throws
        // ClassCastException on the first change.
        LogAdapter adapter = (LogAdapter) target;
        // Clearing first makes the adapter mirror the latest list rather than append to it.
        adapter.logs.clear();
        adapter.logs.addAll(logs);
        adapter.notifyDataSetChanged();
    }
}
