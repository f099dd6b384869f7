/*
 * Groupie group that lays out one category as an optional header, child groups, and an optional
 * summary group that is attached when the category starts expanded. Flat positions run header,
 * then children, then summary; getGroup, getGroupCount, getPositionOf, getItem and getItemCount
 * all walk that order and honor visible. The category's counters do not become children: they are
 * wrapped in CounterItems inside a separate GroupAdapter that is handed to the summary group. As
 * an observer, the section shifts a child's local positions to its own and forwards them to its
 * observers.
 */
package app.counter.ui;

import com.syrolio.counter.db.entity.Category;
import com.syrolio.counter.db.entity.Counter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.counter.viewmodel.CategoryViewModel;
import app.counter.viewmodel.CounterRepository;
import app.counter.viewmodel.CounterViewModel;
import com.xwray.groupie.*;

// 카테고리 헤더, 자식 그룹, 펼쳤을 때 보이는 하단 그룹으로 이루어진 섹션
public final class CounterSection implements Group, GroupDataObserver
{
    public final Category category;
    public final CategoryViewModel controller;
    /**
     * Always built in the constructor; it becomes summary only when the category starts expanded.
     */
    public final GridListItem summaryGroup;
    /**
     * Separate adapter holding this section's CounterItems; each item registers this adapter, not
     * the section, as its observer.
     */
    public final GroupAdapter groups;
    // List<CounterItem>
    public final ArrayList<CounterItem> items = new ArrayList<>();
    public final ArrayList<Group> children = new ArrayList<>();
    public final GroupDataObservable observable = new GroupDataObservable();
    // CategoryItem or null
    public CategoryItem header;
    // 하단 그룹 또는 null
    public Group summary;
    public boolean expanded;
    // 헤더와 하단 그룹의 표시 여부
    public boolean visible = true;

    /**
     * counters and editors are read pairwise by index, so editors must be at least as long as
     * counters; editors.get(i) becomes item i's selectable flag, and a missing or null entry
     * throws.
     */
    public CounterSection(
            Category category, List<Counter> counters, List<Boolean> editors,
            boolean showSummary, CounterViewModel counterViewModel,
            CategoryViewModel categoryViewModel, CounterRepository logViewModel,
            int viewType)
    {
        // 초기 자식 그룹 목록 (비어 있음)
        ArrayList<Group> initialGroups = new ArrayList<>();
        if (!initialGroups.isEmpty()) {
            for (Group group : initialGroups) {
                group.registerGroupDataObserver(this);
            }
            int position = getSummaryPosition();
            children.addAll(initialGroups);
            notifyInserted(position, GroupUtils.getItemCount(initialGroups));
            updateVisibility();
        }
        this.category = category;
        expanded = category.isExpanded();
        this.controller = categoryViewModel;
        // id가 -10인 카테고리에는 헤더를 두지 않는다
        boolean noHeader = category.getId() == -10L;
        if (!noHeader) {
            CategoryItem newHeader = new CategoryItem(category, this);
            if (header != null) {
                header.parentDataObserver = null;
            }
            // Leading counts are taken before and after the header swap, so observers hear the old
            // header row removed and the new one inserted; on first build oldCount is 0, and only
            // the insert at 0 is sent.
            int oldCount = getLeadingCount();
            header = newHeader;
            newHeader.parentDataObserver = this;
            int newCount = getLeadingCount();
            if (oldCount > 0) {
                observable.onItemRangeRemoved(this, 0, oldCount);
            }
            if (newCount > 0) {
                notifyInserted(0, newCount);
            }
        }
        groups = new GroupAdapter();
        for (int i = 0; i < counters.size(); i++) {
            items.add(new CounterItem(counters.get(i), counterViewModel, logViewModel,
                    editors.get(i), viewType, noHeader));
        }
        if (!items.isEmpty()) {
            if (items.contains(null)) {
                throw new RuntimeException("List of groups can't contain null!");
            }
            // Items are appended after whatever the adapter already holds, so with 3 existing rows
            // and 2 new single-row items, the insert is reported as start 3, count 2.
            ArrayList adapterGroups = groups.items;
            int start = GroupUtils.getItemCount(adapterGroups);
            int added = 0;
            for (CounterItem item : items) {
                added += item.getItemCount();
                item.registerGroupDataObserver(groups);
            }
            adapterGroups.addAll(items);
            groups.notifyItemRangeInserted(start, added);
        }
        summaryGroup = new GridListItem(groups, showSummary, this);
        // The summary is attached only for an expanded category; as with the header, any old
        // summary is unregistered and its rows reported removed before the new rows are reported
        // inserted at getSummaryPosition.
        if (expanded) {
            if (summary != null) {
                summary.unregisterGroupDataObserver(this);
            }
            int oldCount = getSummaryCount();
            summary = summaryGroup;
            summaryGroup.registerGroupDataObserver(this);
            int newCount = getSummaryCount();
            if (oldCount > 0) {
                observable.onItemRangeRemoved(this, getSummaryPosition(), oldCount);
            }
            if (newCount > 0) {
                notifyInserted(getSummaryPosition(), newCount);
            }
        }
    }

    public final void notifyInserted(final int position, final int count) {
        observable.onItemRangeInserted(this, position, count);
    }

    public final int getLeadingCount()
    {
        return getHeaderCount() == 0 ? 0 : 1;
    }

    // 하단 그룹의 항목 수
    public final int getSummaryCount()
    {
        return summary != null && visible ? summary.getItemCount() : 0;
    }

    public final int getHeaderCount()
    {
        return header != null && visible ? 1 : 0;
    }

    public final int getSummaryPosition()
    {
        // The summary starts after the header row and every child row; with a header and children
        // of 2 and 3 rows, it starts at 1 + 5 = 6.
        return getLeadingCount() + GroupUtils.getItemCount(children);
    }

    public final void updateVisibility()
    {
        // Whether or not the children have rows, a false visible is set back to true and the
        // header and summary rows are reported inserted again; a true visible is left alone.
        if (!children.isEmpty() && GroupUtils.getItemCount(children) != 0) {
            if (!visible) {
                visible = true;
                notifyInserted(0, getLeadingCount());
                notifyInserted(getSummaryPosition(), getSummaryCount());
            }
        } else if (!visible) {
            visible = true;
            notifyInserted(0, getLeadingCount());
            notifyInserted(getSummaryPosition(), getSummaryCount());
        }
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CounterSection items = (CounterSection) o;
        return this.category.equals(items.category) && Objects.equals(this.items, items.items);
    }

    @Override
    public final void onItemRangeInserted(Group child, int start, int count)
    {
        // A child's local start is shifted by that child's first flat row before being forwarded,
        // so a child starting at row 4 that reports start 1 is forwarded as 5.
        observable.onItemRangeInserted(this, getPositionOf(child) + start, count);
        updateVisibility();
    }

    @Override
    public final void onItemRangeRemoved(Group child, int start, int count)
    {
        observable.onItemRangeRemoved(this, getPositionOf(child) + start, count);
        updateVisibility();
    }

    @Override
    public final Item getItem(int position)
    {
        int lastCount = 0;
        // Keeps a running row total over the groups; the first group whose total exceeds position
        // holds it. With groups of 1, 2 and 3 rows, position 2 goes to the second group at local
        // index 1.
        for(int i = 0; i < getGroupCount(); i++) {
            Group group = getGroup(i);
            int currentCount = lastCount + group.getItemCount();
            if(currentCount > position) {
                return group.getItem(position - lastCount);
            }
            lastCount = currentCount;
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + getItemCount() + " items");
    }

    @Override
    public final int getItemCount()
    {
        int count = 0;
        for(int i = 0; i < getGroupCount(); i++) {
            count += getGroup(i).getItemCount();
        }
        return count;
    }

    @Override
    public final void onItemChanged(Group group, int position)
    {
        int changed = getPositionOf(group) + position;
        ArrayList<GroupDataObserver> registered = observable.observers;
        for (int i = registered.size() - 1; i >= 0; i--) {
            registered.get(i).onItemChanged(this, changed);
        }
    }

    public final int getPositionOf(Group group)
    {
        int groupIndex;
        // The header maps to group index 0, a child to its index after the header, a visible
        // summary to the slot after the last child, and anything else to -1; rows of all earlier
        // groups are then summed, so -1 yields 0.
        if (getHeaderCount() > 0 && group == header) {
            groupIndex = 0;
        } else {
            int headerCount = getHeaderCount();
            int index = children.indexOf(group);
            if (index >= 0) {
                groupIndex = headerCount + index;
            } else {
                groupIndex = headerCount + children.size();
                if (summary == null || !visible || summary != group) {
                    groupIndex = -1;
                }
            }
        }
        int position = 0;
        for(int i = 0; i < groupIndex; i++) {
            position += getGroup(i).getItemCount();
        }
        return position;
    }

    public final Group getGroup(int position)
    {
        if(getHeaderCount() > 0) {
            if(position == 0) {
                return header;
            }
            position -= getHeaderCount();
        }
        // Once the header is skipped, index children.size() names the summary, which exists only
        // while it is set and visible; any other index goes to children.get.
        if(position == children.size()) {
            if(summary != null && visible) {
                return summary;
            } else {
                throw new IndexOutOfBoundsException("Wanted group at position " + position + " but there are only " + getGroupCount() + " groups");
            }
        } else {
            return children.get(position);
        }
    }

    public final int getGroupCount()
    {
        return getHeaderCount() + (summary != null && visible ? 1 : 0) + children.size();
    }

    @Override
    public final void registerGroupDataObserver(GroupDataObserver observer)
    {
        synchronized (observable.observers) {
            if (observable.observers.contains(observer)) {
                throw new IllegalStateException("Observer " + observer + " is already registered.");
            }
            observable.observers.add(observer);
        }
    }

    @Override
    public final void unregisterGroupDataObserver(GroupDataObserver observer)
    {
        synchronized (observable.observers) {
            // indexOf returns -1 for an unknown observer, and remove(-1) throws
            // IndexOutOfBoundsException, so only registered observers may be passed.
            int index = observable.observers.indexOf(observer);
            observable.observers.remove(index);
        }
    }
}
