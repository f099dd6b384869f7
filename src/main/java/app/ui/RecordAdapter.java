/*
 * One adapter serves two lists, chosen by mode. Mode 0 shows event-action rows from a
 * CounterDetailActivity's volumeKeyController.items using LogViewHolder. Other modes show
 * StatEntry rows from a ParsedPayload using StatViewHolder. All three overrides switch on the same
 * final mode, so the holder type that is created always matches the cast used when binding.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrolio.counter.CounterDetailActivity;
import com.syrolio.counter.R;

import app.counter.actions.ActionTypeFactory;
import app.counter.actions.EventTypeFactory;
import app.counter.action.ActionTypeLabel;
import app.counter.action.EventSourceType;
import androidx.recyclerview.widget.RecyclerView;

public final class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int mode;
    /**
     * The runtime type of the source must fit the mode: CounterDetailActivity for 0 and
     * ParsedPayload otherwise, or every override throws ClassCastException.
     */
    public final Object source;

    public RecordAdapter(int mode, Object source) {
    this.mode = mode;
    this.source = source;
}

    @Override public final int getItemCount() {
        switch (this.mode) {
    case 0:
                // The count is read from the source list on each call, so changes to that list
                // show once the adapter is notified.
                return ((CounterDetailActivity) this.source).volumeKeyController.items.size();
            default:
                return ((ParsedPayload) this.source).items.size();
        }
    }

    @Override public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.mode) {
    case 0:
                LogViewHolder holder = (LogViewHolder) viewHolder;
        com.syrolio.counter.db.entity.CounterEventAction action = (com.syrolio.counter.db.entity.CounterEventAction) ((CounterDetailActivity) this.source).volumeKeyController.items.get(position);
        // Both factories receive the fixed string "FAKE_PARAMETER". Only the label of the returned
        // object is used, and the parameters shown in the row come from the action itself.
        EventSourceType eventType = EventTypeFactory.create(action.getEventType(), "FAKE_PARAMETER");
        ActionTypeLabel actionType = ActionTypeFactory.create(action.getActionType(), "FAKE_PARAMETER");
        View itemView = holder.itemView;
        String eventTypeString = eventType.getLabel(itemView.getContext());
        holder.eventTypeView.setText(eventTypeString);
        holder.eventParamView.setText(action.getEventParameter());
        String actionTypeString = actionType.getLabel(itemView.getContext());
        holder.actionTypeView.setText(actionTypeString);
        holder.actionParamView.setText(action.getActionParameter());
        break;
            default:
                StatViewHolder holder1 = (StatViewHolder) viewHolder;
                StatEntry stat = (StatEntry) ((ParsedPayload) this.source).items.get(position);
                String statName = stat.name;
                holder1.nameView.setText(statName);
                holder1.detailView.setText(stat.detail);
                // The count is converted to text first because TextView.setText(int) would treat
                // it as a string resource id.
                String strCount = String.valueOf(stat.count);
                holder1.countView.setText(strCount);
                break;
        }
    }

    /**
     * viewType is ignored because each mode has a single row layout.
     */
    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
    case 0:
                return new LogViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_counter_log, parent, false));
            default:
                return new StatViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_stat, parent, false));
        }
    }
}
