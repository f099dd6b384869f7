/*
 * Binds a list of CounterEventAction entries to rows inflated from actions_list_item.
 * onCreateViewHolder inflates a row and caches its five child views in an ActionViewHolder.
 * onBindViewHolder fills those views from the action at that position, turning the stored event
 * and action types into labels through EventTypeFactory and ActionTypeFactory. Each row's delete
 * button gets an EventActionClickListener of kind 0, which reaches back through listener to the
 * editing activity to remove the entry.
 */
package app.counter.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrolio.counter.MyApplication;
import com.syrolio.counter.R;
import com.syrolio.counter.db.entity.CounterEventAction;

import java.util.ArrayList;

import app.counter.actions.ActionTypeFactory;
import app.counter.actions.EventTypeFactory;
import app.counter.action.ActionTypeLabel;
import app.counter.action.EventSourceType;
import app.ui.NewCounterCallbacks;
import androidx.recyclerview.widget.RecyclerView;

// 이벤트 액션 어댑터. `actions_list_item` 리소스
public final class ActionAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final NewCounterCallbacks listener;
    /**
     * Stored as given, without a copy; getItemCount and onBindViewHolder read it directly, so its
     * current size decides how many rows exist.
     */
    public final ArrayList<CounterEventAction> actions;

    public ActionAdapter(ArrayList<CounterEventAction> actions,
                  NewCounterCallbacks listener) {
        this.listener = listener;
        this.actions = actions;
    }

    @Override
    public final int getItemCount() {
        return actions.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.actions_list_item, parent, false);
        ActionViewHolder holder = new ActionViewHolder(v);
        // Child views are looked up once per created holder, so binding only has to set text,
        // visibility and the listener.
        holder.eventName = v.findViewById(R.id.event_name);
        holder.actionName = v.findViewById(R.id.action_name);
        holder.eventParameter = v.findViewById(R.id.event_parameter);
        holder.actionParameter = v.findViewById(R.id.action_parameter);
        holder.deleteButton = v.findViewById(R.id.button_delete_item);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ActionViewHolder holder = (ActionViewHolder) viewHolder;
        CounterEventAction action = actions.get(position);

        EventSourceType eventType = EventTypeFactory.create(action.getEventType(), action.getEventParameter());
        ActionTypeLabel actionType = ActionTypeFactory.create(action.getActionType(), action.getActionParameter());

        holder.eventName.setText(eventType.getLabel(MyApplication.instance));
        holder.actionName.setText(actionType.getLabel(MyApplication.instance));
        // Both parameters must be non-null, because isEmpty is called on them directly; an empty
        // one hides its view, and the placeholder is written only while that view is gone.
        holder.eventParameter.setVisibility(action.getEventParameter().isEmpty() ? View.GONE : View.VISIBLE);
        holder.eventParameter.setText(action.getEventParameter().isEmpty() ? "-" : action.getEventParameter());
        holder.actionParameter.setVisibility(action.getActionParameter().isEmpty() ? View.GONE : View.VISIBLE);
        holder.actionParameter.setText(action.getActionParameter().isEmpty() ? "-" : action.getActionParameter());

        // Kind 0 selects the delete branch of EventActionClickListener, and this adapter is passed
        // as the owner so that branch can reach listener.activity.
        EventActionClickListener eventListener = new EventActionClickListener(0, this, action);
        holder.deleteButton.setOnClickListener(eventListener);
    }
}
