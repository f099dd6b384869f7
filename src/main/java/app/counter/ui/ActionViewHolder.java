package app.counter.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import t0.a0_2;

public final class ActionViewHolder extends a0_2 {
    /**
     * Assigned by ActionAdapter after inflation and null until then.
     */
    public TextView eventName, actionName, eventParameter, actionParameter;
    public Button deleteButton;

    public ActionViewHolder(View v) {
        super(v);
    }
}
