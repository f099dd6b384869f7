/*
 * Orders CounterSection objects for the grouped counter list. A section whose category id matches
 * the activity's pinned category sorts ahead of any other section. Every other pair is ordered by
 * the stored sort key: "date_asc" and "date_desc" compare creation dates, "title_desc" compares
 * titles in reverse ignoring case, and any other key gives ascending case-insensitive title order.
 */
package app.ui;

import app.counter.ui.CounterSection;

import com.syrolio.counter.CounterActivity;

import java.util.Comparator;

public final class CategorySortComparator implements Comparator {
    public final CounterActivity activity;
    public final String sortOrder;

    public CategorySortComparator(CounterActivity activity, String sortOrder) {
        this.activity = activity;
        this.sortOrder = sortOrder;
    }

    @Override
    public int compare(Object o1, Object o2) {
        CounterActivity activity = this.activity;
        CounterSection groupedItem1 = (CounterSection) o1;
        CounterSection groupedItem2 = (CounterSection) o2;

        // When both sections are pinned, or neither is, the two early returns below do not fire
        // and the sort key decides the order.
        boolean pinned1 = groupedItem1.category.getId() == activity.pinnedCategory.getId();
        boolean pinned2 = groupedItem2.category.getId() == activity.pinnedCategory.getId();

        // The pinned category always comes first
        if (pinned1 && !pinned2) {
            return -1;
        }
        if (!pinned1 && pinned2) {
            return 1;
        }

        String sortOrder = this.sortOrder;

        switch (sortOrder) {
            case "date_asc":
                // Older categories come first here; "date_desc" swaps the operands to put the
                // newest first.
                return groupedItem1.category.getCreatedAt().compareTo(groupedItem2.category.getCreatedAt());

            case "date_desc":
                return groupedItem2.category.getCreatedAt().compareTo(groupedItem1.category.getCreatedAt());

            case "title_desc":
                return groupedItem2.category.getTitle().compareToIgnoreCase(groupedItem1.category.getTitle());
        }

        // Reached for "title_asc" and for any key the switch does not name; for example "apples"
        // sorts before "Banana" because case is ignored.
        return groupedItem1.category.getTitle().compareToIgnoreCase(groupedItem2.category.getTitle());
    }
}
