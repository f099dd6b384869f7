/*
 * Keeps a formula chip's counter id in step with its spinner: the selected position indexes the
 * counter list, so that list must be in the same order as the spinner's items.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.syrolio.counter.db.entity.Counter;

import app.counter.ui.CounterChip;

import java.util.ArrayList;

public final class LinkCounterSelectionListener implements AdapterView.OnItemSelectedListener {

    public final CounterChip chip;
    public final ArrayList<Counter> counters;

    public LinkCounterSelectionListener(CounterChip chip, ArrayList<Counter> counters) {
        this.chip = chip;
        this.counters = counters;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        long counterId = counters.get(position).getId();
        chip.setCounterId(counterId);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
