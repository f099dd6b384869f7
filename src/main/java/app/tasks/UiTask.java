package app.tasks;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ParsedPayload;
import app.ui.RecordAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.syrolio.counter.CounterDetailActivity;

/**
 * Fills the aggregate sheet of the detail screen on the UI thread: kind 2 shows the formula with
 * letters in the input and one row per linked counter in the list.
 */
public final class UiTask implements Runnable {
    public final CounterDetailActivity activity;
    public final TextInputEditText input;
    public final ParsedPayload payload;
    public final RecyclerView list;
    public final int kind;

    public UiTask(CounterDetailActivity activity, TextInputEditText input, ParsedPayload payload, RecyclerView list, int kind) {
        this.activity = activity;
        this.input = input;
        this.payload = payload;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Both calls touch views, so this must run on the UI thread.
        input.setText(payload.text);
        // Each run sets a new adapter, built with type 1 from the same payload the input shows.
        list.setAdapter(new RecordAdapter(1, payload));
    }
}
