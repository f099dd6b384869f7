/*
 * Row holder for the counter log list. It looks up the four text views of a row once, so binding
 * can set their text without searching the view again.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.syrolio.counter.R;

import androidx.recyclerview.widget.RecyclerView;

public final class LogViewHolder extends RecyclerView.ViewHolder {
    public final TextView eventTypeView;
    public final TextView eventParamView;
    public final TextView actionTypeView;
    public final TextView actionParamView;

    /**
     * The inflated view must contain all four ids, otherwise the matching field is null and
     * binding fails.
     */
    public LogViewHolder(View view) {
        super(view);
        this.eventTypeView = view.findViewById(R.id.eventType);
        this.eventParamView = view.findViewById(R.id.eventParameter);
        this.actionTypeView = view.findViewById(R.id.actionType);
        this.actionParamView = view.findViewById(R.id.actionParameter);
    }
}
