package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for Groupie's GroupAdapter: a RecyclerView adapter over a list of groups, whose rows'
 * view types are their layout ids. It observes its groups and passes their changes to the list.
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupieViewHolder> implements GroupDataObserver {
    public final ArrayList<Group> items = new ArrayList<>();

    /** Replaces all groups with the given ones. */
    public void updateItems(Collection<? extends Group> groups) {
        // Refreshes the whole list at once; Groupie's update instead diffs old and new groups and
        // notifies only the changes.
        for (Group group : items) {
            group.unregisterGroupDataObserver(this);
        }
        items.clear();
        items.addAll(groups);
        for (Group group : items) {
            group.registerGroupDataObserver(this);
        }
        notifyDataSetChanged();
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    public Item getItem(int position) {
        int count = 0;
        for (Group group : items) {
            int size = group.getItemCount();
            if (position < count + size) {
                return group.getItem(position - count);
            }
            count += size;
        }
        throw new IndexOutOfBoundsException("Requested position " + position + " in group adapter but there are only " + count + " items");
    }

    public int getAdapterPosition(Group group) {
        int count = 0;
        for (Group g : items) {
            if (g == group) return count;
            count += g.getItemCount();
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return GroupUtils.getItemCount(items);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getLayoutId();
    }

    @Override
    public GroupieViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
        // Every row gets a plain GroupieViewHolder, whereas in Groupie the row's item makes its
        // holder with createViewHolder.
        return new GroupieViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupieViewHolder holder, int position) {
        getItem(position).bind(holder);
    }

    @Override
    public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
        notifyItemRangeInserted(getAdapterPosition(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
        notifyItemRangeRemoved(getAdapterPosition(group) + positionStart, itemCount);
    }

    @Override
    public void onItemChanged(Group group, int position) {
        notifyItemChanged(getAdapterPosition(group) + position);
    }
}
