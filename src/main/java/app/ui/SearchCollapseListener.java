/*
 * Clears the activity's search query and refreshes the counter list when the search action
 * collapses; expanding is always allowed.
 */
package app.ui;

import android.view.MenuItem;

import com.syrolio.counter.CounterActivity;

/** @noinspection ALL*/
public final class SearchCollapseListener implements MenuItem.OnActionExpandListener {

    public final CounterActivity activity;

    public SearchCollapseListener(CounterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        this.activity.searchQuery = null;
        this.activity.refreshCounters();
        // Returning true lets the collapse go ahead after the query has been reset.
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }
}
