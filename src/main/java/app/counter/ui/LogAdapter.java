/*
 * Lists counter log entries with the date, the change and the resulting value. The theme's
 * colorOnSurface is resolved once in the constructor and reused for automatic and reset rows.
 * Plain manual changes are colored by their sign instead. The adapter only reads logs, so its
 * owner decides what the list holds.
 */
package app.counter.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrolio.counter.R;
import com.syrolio.counter.db.entity.CounterLog;

import java.util.ArrayList;

import app.ui.CounterUtils;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 로그 리스트를 표시하는 어댑터
 */
public final class LogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<CounterLog> logs = new ArrayList<>();
    public final int textColor;

    public LogAdapter(Context context) {
        final TypedValue tv = new TypedValue();
        // With resolveRefs set to true, references are followed to the final value, so tv.data is
        // the packed color whenever the attribute holds a color.
        context.getTheme().resolveAttribute(R.attr.colorOnSurface, tv, true);
        textColor = tv.data;
    }

    @Override
    public final int getItemCount() {
        return logs.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.log_list_item, parent, false);
        LogViewHolder holder = new LogViewHolder(v);
        holder.dateView = v.findViewById(R.id.log_date);
        holder.changeView = v.findViewById(R.id.log_change);
        holder.valueView = v.findViewById(R.id.log_value);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LogViewHolder h = (LogViewHolder) viewHolder;
        CounterLog log = logs.get(position);
        h.dateView.setText(CounterUtils.DATE_FORMAT.format(log.getCreatedAt()));
        // The combined automatic-and-reset case must be tested first, since either single check
        // below would otherwise catch it.
        if (log.isAutomatic() && log.isReset()){
            h.changeView.setText(R.string.automatic_and_reset);
            h.changeView.setTextColor(textColor);
        } else if (log.isAutomatic()) {
            h.changeView.setText(R.string.automatic_change);
            h.changeView.setTextColor(textColor);
        } else if (log.isReset()) {
            h.changeView.setText(R.string.reset_value);
            h.changeView.setTextColor(textColor);
        } else {
            final int change = log.getDelta();
            // %+d always prints a sign, so 5 shows as +5 and -2 as -2; zero shows as +0 and gets
            // the same color as negative changes, because only change > 0 takes the first color.
            h.changeView.setText(String.format("%+d", change));
            h.changeView.setTextColor(Color.parseColor(change > 0 ? "#388E3C" : "#D32F2F"));
        }
        h.valueView.setText(String.valueOf(log.getValue()));
    }
}
