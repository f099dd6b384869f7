package app.counter.ui;

import android.view.View;
import android.widget.TextView;

import t0.a0_2;

public final class LogViewHolder extends a0_2 {
    /**
     * Assigned by LogAdapter after inflation and null until then.
     */
    public TextView dateView, changeView, valueView;
    public LogViewHolder(View v) {
        super(v);
    }
}
