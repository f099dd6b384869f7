/*
 * Receives a ParsedPayload, possibly on a background thread, and hands it together with the input
 * field and list to a UiTask of kind 2 that runs on the activity's UI thread.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.tasks.UiTask;

import com.google.android.material.textfield.TextInputEditText;
import com.syrolio.counter.CounterDetailActivity;

import java.util.function.Consumer;

/** @noinspection ALL*/
public final class DetailListUpdater implements Consumer {
    public final CounterDetailActivity activity;
    public final TextInputEditText input;
    public final RecyclerView list;

    public DetailListUpdater(CounterDetailActivity activity, TextInputEditText input, RecyclerView list) {
        this.activity = activity;
        this.input = input;
        this.list = list;
    }

    @Override
    public void accept(Object _p) {
        ParsedPayload p = (ParsedPayload)_p;
        // runOnUiThread runs the task at once if this is already the UI thread and posts it
        // otherwise.
        this.activity.runOnUiThread(
                new UiTask(this.activity, this.input, p, this.list, 2)
        );
    }
}
