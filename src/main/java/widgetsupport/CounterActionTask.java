/*
 * Loads the counter and lets Counter's own increment, decrement or reset change its value. It then
 * stores the new value with the current time, appends a log row and refreshes the widgets. The
 * steps run in this order so that the log and the widgets see the value already stored. If the
 * counter no longer exists, the task ends without writing anything.
 */
package widgetsupport;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import com.syrolio.counter.db.entity.Counter;
import com.syrolio.counter.db.entity.CounterLog;
import com.syrolio.counter.ui.EffectsManager;
import com.syrolio.counter.widget.CounterWidgetProvider;

import app.counter.CounterDaoImpl;
import app.counter.CounterLogStore;

import java.util.Date;

/**
 * Applies a widget button (increment, decrement or reset) to the counter within its limits, logs
 * the change, plays the effects and redraws the widgets; runs on the database executor.
 */
public final class CounterActionTask implements Runnable {
    public final CounterWidgetProvider provider;
    public final CounterDaoImpl counterDao;
    public final long counterId;
    public final String action;
    public final EffectsManager effectsManager;
    public final CounterLogStore counterLogDao;
    public final Context context;

    public CounterActionTask(CounterWidgetProvider provider, CounterDaoImpl counterDao, long counterId, String action, EffectsManager effectsManager, CounterLogStore counterLogDao, Context context) {
        this.provider = provider;
        this.counterDao = counterDao;
        this.counterId = counterId;
        this.action = action;
        this.effectsManager = effectsManager;
        this.counterLogDao = counterLogDao;
        this.context = context;
    }

    @Override
    public void run() {
        Counter counter = counterDao.getById(counterId);
        if (counter == null) return;
        // An action string other than the three known ones also takes the reset branch, but it is
        // logged with reset false.
        boolean reset = action.equals("com.syrolio.counter.widget.ACTION_RESET");
        int delta = 0;
        if (action.equals("com.syrolio.counter.widget.ACTION_INCREMENT")) {
            counter.increment();
            // Delta records the configured step, positive for increment and negative for
            // decrement, and stays 0 on reset. It is the step, not the measured change in value.
            delta = counter.getIncrementValue();
        } else if (action.equals("com.syrolio.counter.widget.ACTION_DECREMENT")) {
            counter.decrement();
            delta = -counter.getDecrementValue();
        } else {
            counter.reset();
        }
        int value = counter.getValue();
        counterDao.updateValue(value, counterId, System.currentTimeMillis());
        counterLogDao.addEntry(new CounterLog(counterId, value, delta, false, reset, new Date()));
        if (action.equals("com.syrolio.counter.widget.ACTION_INCREMENT")) {
            // A reset plays no effect; the increment and decrement effects receive the new value.
            effectsManager.startIncrementEffects(value);
        } else if (!reset) {
            effectsManager.startDecrementEffects(value);
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Redraws every widget instance of CounterWidgetProvider, not only the ones showing this
        // counter.
        provider.onUpdate(context, manager, manager.getAppWidgetIds(new ComponentName(context, CounterWidgetProvider.class)));
    }
}
