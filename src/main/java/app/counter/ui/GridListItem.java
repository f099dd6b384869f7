/*
 * Hosts a nested RecyclerView that shows one section's items through a shared adapter, laid out as
 * a grid or a single-column list. The item id comes from the section's category. Equality compares
 * only the layout mode and the section, so the adapter plays no part in deciding whether two items
 * match.
 */
package app.counter.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrolio.counter.R;

import java.util.Objects;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;
import app.ui.CounterUtils;

public final class GridListItem extends Item {
    public final GroupAdapter adapter;
    public final boolean grid;
    public final CounterSection source;

    public GridListItem(GroupAdapter groupList, boolean grid, CounterSection counterSection) {
        // Using the category id keeps the same id for a given category each time the item is
        // rebuilt.
        super(counterSection.category.getId());
        this.adapter = groupList;
        this.grid = grid;
        this.source = counterSection;
    }

    @Override
    public final void bind(GroupieViewHolder itemHolder) {
        View view = itemHolder.itemView;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        // GridLayoutManager extends LinearLayoutManager, so one variable holds either kind; the
        // grid's column count comes from CounterUtils.getSpanCount for the view's context.
        LinearLayoutManager gridLayoutManager = this.grid ? new GridLayoutManager(view.getContext(), CounterUtils.getSpanCount(view.getContext())) : new LinearLayoutManager(view.getContext());
        // A new manager is built on every bind but installed only when none is set or the set one
        // is of the other kind, so a rebound view keeps its manager while the mode stays the same.
        if (recyclerView.getLayoutManager() == null || (recyclerView.getLayoutManager() instanceof GridLayoutManager) != this.grid) {
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        // The adapter is set on every bind, so a recycled view always shows this item's adapter.
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_grid_view;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GridListItem.class != obj.getClass()) {
            return false;
        }
        GridListItem gridListItem = (GridListItem) obj;
        return this.grid == gridListItem.grid && Objects.equals(this.source, gridListItem.source);
    }
}
