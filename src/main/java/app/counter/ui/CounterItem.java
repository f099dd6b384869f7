/*
 * Groupie list item that draws one counter card and wires its controls. bind looks up the card's
 * child views and toggles the selection, private, drag-handle and view badges from this item's
 * flags and the counter. A view counter then has its expression evaluated on the database write
 * executor, with TextViewConsumer callbacks writing into the value text. A plain counter instead
 * shows its stored value and gets increment and decrement listeners. The click listeners later
 * read the counter, view model and repository through this item's fields.
 */
package app.counter.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.syrolio.counter.R;
import com.syrolio.counter.db.AppDatabase;
import com.syrolio.counter.db.entity.Counter;

import app.counter.viewmodel.CounterRepository;
import app.counter.viewmodel.CounterViewModel;
import app.ui.CounterUtils;
import app.ui.EvaluateExpressionTask;
import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

/**
 * 카운터 한 개를 표시하는 목록 항목
 */
public final class CounterItem extends Item {
    public final Counter counter;
    public final CounterViewModel controller;
    public final CounterRepository logViewModel;
    public final boolean selectable;
    public final int viewType;
    public final boolean draggable;

    public CounterItem(Counter counter,
                       CounterViewModel counterViewModel, CounterRepository logViewModel,
                       boolean selectable, int viewType,
                       boolean draggable)
    {
        // The counter id is handed to Item as this item's id, tying the item's identity to the
        // counter rather than to this object.
        super(counter.getId());
        this.counter = counter;
        this.controller = counterViewModel;
        this.logViewModel = logViewModel;
        this.selectable = selectable;
        this.viewType = viewType;
        this.draggable = draggable;
    }

    @Override
    public final int getLayoutId() {
        // viewType holds a layout resource id, so callers choose the card layout through it.
        return viewType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CounterItem item = (CounterItem) o;
        // Equal only when the counters match and this item is neither a view counter nor
        // draggable; such items never equal another instance, even with identical data.
        return counter.isEquals(item.counter) && !counter.isView() && !draggable;
    }

    @Override
    public final void bind(GroupieViewHolder h)
    {
        final View itemView = h.itemView;
        CardView cardView = itemView.findViewById(R.id.counter_card_view);
        TextView txt = itemView.findViewById(R.id.counter_item_name);
        TextView txt1 = itemView.findViewById(R.id.counter_item_value);
        View imageView = itemView.findViewById(R.id.counter_item_decrement);
        View imageView2 = itemView.findViewById(R.id.counter_item_increment);
        View imageView3 = itemView.findViewById(R.id.counter_item_check);
        View imageView4 = itemView.findViewById(R.id.counter_item_private);
        View imageView5 = itemView.findViewById(R.id.counter_item_handle);
        View imageView6 = itemView.findViewById(R.id.counter_item_view);

        imageView3.setVisibility(selectable ? View.VISIBLE : View.GONE);
        imageView4.setVisibility(counter.isPrivate() ? View.VISIBLE : View.GONE);
        imageView5.setVisibility(draggable ? View.VISIBLE : View.GONE);
        imageView6.setVisibility(counter.isView() ? View.VISIBLE : View.GONE);

        // A null unit leaves the bare title; otherwise a title of Weight with unit kg is shown as
        // Weight (kg).
        txt.setText(counter.getTitle() + (counter.getUnit() != null ? " (" + counter.getUnit() + ")" : ""));

        if (counter.isView()) {
            // Evaluation runs on the database write executor instead of during bind; per
            // TextViewConsumer, the mode 0 consumer writes a numeric value and the mode 1 consumer
            // writes the error string.
            AppDatabase.databaseWriteExecutor.execute(new EvaluateExpressionTask(
                    itemView.getContext(),
                    counter.getId(),
                    counter.getExpression(),
                    new TextViewConsumer(txt1, 0),
                    new TextViewConsumer(txt1, 1)));
        } else {
            txt1.setText(String.valueOf(counter.getValue()));
            imageView2.setOnClickListener(new CounterClickListener(this, 0)); // 증가 버튼
            imageView.setOnClickListener(new CounterClickListener(this, 1)); // 감소 버튼
        }

        // Child views tagged no_view are shown only for plain counters, and those tagged only_view
        // only for view counters.
        CounterUtils.setVisibilityByTag(cardView, "no_view", !counter.isView());
        CounterUtils.setVisibilityByTag(cardView, "only_view", counter.isView());
        // Kind 2 falls to CounterClickListener's default branch, so tapping the card body opens
        // the detail screen.
        itemView.setOnClickListener(new CounterClickListener(this, 2));
        itemView.setOnLongClickListener(new LongClickDispatcher(this, 1));
        // counter.getColor must return a string that Color.parseColor accepts, or bind throws.
        cardView.setCardBackgroundColor(Color.parseColor(counter.getColor()));
    }
}
