package search;

import androidx.appcompat.widget.SearchView;

import com.syrolio.counter.CounterActivity;

/** Search box of the counter list: every change of the text filters the list by title. */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final int index;
    public final CounterActivity activity;

    public SearchQueryListener(int index, CounterActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit behaves like typing, and returning true keeps the SearchView from its default
        // submit handling.
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The text is stored as given, blank or not.
        activity.searchQuery = newText;
        activity.refreshCounters();
        return true;
    }
}
