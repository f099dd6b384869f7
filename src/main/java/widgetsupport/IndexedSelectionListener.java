/*
 * Stores the id of the Counter picked in a spinner into selectedCounterId of the
 * CounterWidgetConfigActivity given as target, so the adapter's items must be Counter objects.
 * Clearing the selection leaves the last chosen id unchanged.
 */
package widgetsupport;

import android.view.View;
import android.widget.AdapterView;

import com.syrolio.counter.db.entity.Counter;
import com.syrolio.counter.widget.CounterWidgetConfigActivity;

/**
 * Spinner selection listener; kind 0 keeps the counter chosen in the widget configuration.
 */
public final class IndexedSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public IndexedSelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ((CounterWidgetConfigActivity) target).selectedCounterId = ((Counter) parent.getItemAtPosition(position)).getId();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
