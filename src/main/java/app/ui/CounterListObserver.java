/*
 * Rebuilds the main counter list each time the observed list of CounterBundle changes, and shows
 * the empty alert instead of the list when there are no counters. With groupByCategory set,
 * bundles are grouped into CounterSection items per category (pinned counters also go into the
 * activity's pinned category), sorted with CategorySortComparator and shown in a linear layout.
 * Otherwise flat CounterItem rows are built with pinned counters moved to the front, in a grid or
 * a linear layout. Both modes take the item layout from the "item_template" preference through
 * CounterActivity.themeResIds.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.xwray.groupie.GroupAdapter;
import app.counters.CounterBundle;
import app.counter.ui.CounterSection;
import app.counter.ui.CounterItem;
import app.counter.actions.ChipTextMapper;

import com.syrolio.counter.CounterActivity;
import com.syrolio.counter.R;
import com.syrolio.counter.db.entity.Category;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/** @noinspection ALL*/
public final class CounterListObserver implements androidx.lifecycle.Observer {
    public final CounterActivity activity;
    public final boolean groupByCategory;
    public final boolean gridLayout;

    public CounterListObserver(CounterActivity activity, boolean groupByCategory, boolean gridLayout) {
        this.activity = activity;
        this.groupByCategory = groupByCategory;
        this.gridLayout = gridLayout;
    }

    @Override
    public void onChanged(Object _counters) {
        List<CounterBundle> counters = (List)_counters;

        CounterActivity activity = this.activity;
        View emptyListAlert = activity.findViewById(R.id.emptyListAlert);

        // ChipTextMapper(22) yields one entry per bundle, so this test is the same as checking
        // counters for null or empty.
        List chipBundles = (List)(counters == null ? null : counters.stream().map(new ChipTextMapper(22)).collect(Collectors.toList()));
        if (chipBundles == null || chipBundles.isEmpty()) {
            activity.recyclerView.setVisibility(View.GONE);
            emptyListAlert.setVisibility(View.VISIBLE);
        } else {
            activity.recyclerView.setVisibility(View.VISIBLE);
            emptyListAlert.setVisibility(View.GONE);
        }

        if (((groupByCategory))) {
            GroupAdapter adapter = activity.counterAdapter;

            String templateKey = activity.prefs.getString("item_template", "0");
            // A template key missing from themeResIds falls back to counter_card_layout.
            int templateResId = (Integer) CounterActivity.themeResIds.getOrDefault(templateKey, R.layout.counter_card_layout);

            // Sections come out of this HashMap in no fixed order; the sort below sets the final
            // order.
            HashMap groupedLists = new HashMap<>();

            // Pinned counters appear both in their own category and in the pinned category
            for (CounterBundle b : counters) {
                // The value created for a new category is cast to List and collects that
                // category's bundles.
                List<CounterBundle> list = (List)groupedLists.computeIfAbsent(b.category, new ChipTextMapper(23));
                list.add(b);

                if (b.counter.isPinned()) {
                    // A pinned counter is added to both lists, so in grouped mode it appears
                    // twice: once under its own category and once under the pinned category.
                    List<CounterBundle> pinnedList = (List)groupedLists.computeIfAbsent(activity.pinnedCategory, new ChipTextMapper(24));
                    pinnedList.add(b);
                }
            }

            ArrayList finalItems = new ArrayList<>();

            for (Map.Entry entry : (Set<Map.Entry>) groupedLists.entrySet()) {
                Category category = (Category) entry.getKey();
                Collection groupBundles = (List) entry.getValue();

                // Both lists map the same bundles, one entry per bundle each, through
                // ChipTextMapper(20) and ChipTextMapper(21).
                List counterIds = (List)groupBundles.stream().map(new ChipTextMapper(20)).collect(Collectors.toList());
                List bundles = (List)groupBundles.stream().map(new ChipTextMapper(21)).collect(Collectors.toList());
                finalItems.add(new CounterSection(category, counterIds, bundles, this.gridLayout, activity.counterViewModel, activity.categoryViewModel, activity.logViewModel, templateResId));
            }

            String mySort = activity.prefs.getString("sort_order", "title_asc");
            // The sort key is read from the "sort_order" preference, defaulting to "title_asc";
            // the pinned section is always placed first.
            finalItems.sort(new CategorySortComparator(activity, mySort));

            adapter.updateItems(new ArrayList<>(finalItems));

            // Grouped mode always uses a linear layout. The manager is replaced only when it is
            // missing or is a grid, so an existing linear manager is kept.
            if (activity.recyclerView.getLayoutManager() == null || (activity.recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
                activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            }
        } else {
            GroupAdapter adapter1 = activity.counterAdapter;
            String templateKey2 = activity.prefs.getString("item_template", "0");
            int templateResId2 = (Integer) CounterActivity.themeResIds.getOrDefault(templateKey2, R.layout.counter_card_layout);

            ArrayList items = new ArrayList<>(counters.size());
            ArrayList pinnedItems = new ArrayList<>();

            for (CounterBundle bundle1 : counters) {
                boolean hasItems;
                List itemsList = bundle1.items;
                // hasItems is true only when the bundle's items list is non-null and non-empty.
                hasItems = itemsList != null && !itemsList.isEmpty();

                if (bundle1.counter.isPinned()) {
                    // Pinned rows are built with a final argument of true and collected
                    // separately.
                    pinnedItems.add(new CounterItem(bundle1.counter, activity.counterViewModel, activity.logViewModel, hasItems, templateResId2, true));
                } else {
                    items.add(new CounterItem(bundle1.counter, activity.counterViewModel, activity.logViewModel, hasItems, templateResId2, false));
                }
            }

            if (!pinnedItems.isEmpty()) {
                // The pinned block goes to the front and keeps its relative order; for example A,
                // P1, B, P2, with the P rows pinned, becomes P1, P2, A, B.
                items.addAll(0, pinnedItems);
            }

            adapter1.updateItems(items);

            if (this.gridLayout) {
                // The grid span comes from CounterUtils.getSpanCount only when a grid manager is
                // created; an existing grid manager is kept as it is.
                if (activity.recyclerView.getLayoutManager() == null || (!(activity.recyclerView.getLayoutManager() instanceof GridLayoutManager))) {
                    activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, CounterUtils.getSpanCount(activity)));
                }
            } else if (activity.recyclerView.getLayoutManager() == null || (activity.recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
                activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            }

        }
    }
}
