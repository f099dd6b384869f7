/*
 * Holds the views of one action row; its fields start null and are filled by
 * ActionAdapter.onCreateViewHolder right after construction.
 */
package app.counter.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public TextView eventName, actionName, eventParameter, actionParameter;
    public Button deleteButton;

    public ActionViewHolder(View v) {
        super(v);
    }
}
