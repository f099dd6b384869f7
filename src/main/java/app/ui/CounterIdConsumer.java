/*
 * Runs once a counter id is supplied after a new counter is saved. It gives every pending editor
 * action that id and queues its insert. When the flag given at construction is set, it also queues
 * one link per distinct value that ChipTextMapper yields for the formula chips.
 */
package app.ui;

import com.syrolio.counter.NewCounterActivity;
import com.syrolio.counter.db.AppDatabase;
import com.syrolio.counter.db.entity.CounterEventAction;
import com.syrolio.counter.db.entity.ViewCounterLink;

import app.counter.actions.ChipTextMapper;
import app.counter.ui.CounterChip;
import app.counter.viewmodel.SaveEventActionTask;
import app.counter.viewmodel.UiTask;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public final class CounterIdConsumer implements Consumer<Long> {

    public final NewCounterActivity activity;
    public final boolean linkToViews;

    public CounterIdConsumer(NewCounterActivity activity, boolean linkToViews) {
        this.activity = activity;
        this.linkToViews = linkToViews;
    }

    @Override
    public void accept(Long counterId) {
        for (CounterEventAction item : activity.getItems()) {
            item.setCounterId(counterId);
            AppDatabase.databaseWriteExecutor.execute(new SaveEventActionTask(activity.getEntryViewModel(), item, 1));
        }
        // The flag is the editor's reminder switch value, so only reminder counters get links.
        if (linkToViews) {
            ArrayList<CounterChip> formulaValues = activity.getFormulaValues();
            if (!formulaValues.isEmpty()) {
                List links = (List) formulaValues.stream()
                        .map(new ChipTextMapper(27))
                        .distinct()
                        .map(id -> new ViewCounterLink(counterId, (Long) id))
                        .collect(Collectors.toList());
                AppDatabase.databaseWriteExecutor.execute(new UiTask(2, activity.getSharedViewModel(), links));
            }
        }
    }
}
