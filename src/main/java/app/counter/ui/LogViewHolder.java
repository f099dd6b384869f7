/*
 * Holds the date, change and value views of one log row; LogAdapter fills the fields right after
 * construction.
 */
package app.counter.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LogViewHolder extends RecyclerView.ViewHolder {
    public TextView dateView, changeView, valueView;
    public LogViewHolder(View v) {
        super(v);
    }
}
