/*
 * Row holder for statistic entries. It caches the name, detail and count text views, which it
 * finds by the type, parameter and count ids.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.syrolio.counter.R;

import androidx.recyclerview.widget.RecyclerView;

public final class StatViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final TextView detailView;
    public final TextView countView;

    public StatViewHolder(View view) {
        super(view);
        this.nameView = view.findViewById(R.id.type);
        this.detailView = view.findViewById(R.id.parameter);
        this.countView = view.findViewById(R.id.count);
    }
}
