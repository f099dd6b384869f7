/*
 * post() enqueues (counterId, value, rules) triples on a blocking queue. loop() takes them one at
 * a time and applies each rule through apply(); it blocks, so it needs its own thread. apply
 * re-reads the counter and tests the event against a copy that holds the posted value. It then
 * runs the action: value changes go through setValue, which stores the change and broadcasts a
 * widget update, and notifications go through notify. loop ends when running is false or its
 * thread is interrupted.
 */
package processing;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.syrolio.counter.MyApplication;
import com.syrolio.counter.R;
import com.syrolio.counter.db.entity.Counter;
import com.syrolio.counter.db.entity.CounterEventAction;
import com.syrolio.counter.widget.CounterWidgetProvider;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import app.counter.action.ActionTypeLabel;
import app.counter.action.CounterReference;
import app.counter.action.TextEventTargetType;
import app.counter.actions.ActionTypeFactory;
import app.counter.actions.EventTypeFactory;
import app.counter.CounterDaoImpl;
import app.counter.CounterLogStore;
import app.ui.CounterUtils;

/**
 * Runs the event→action rules of the counters the user changes, on its own thread: each rule whose
 * event matches the value the counter was given runs its action, and value changes are written and
 * logged as automatic. A rule that cannot run is skipped without stopping the others.
 */
public final class CounterEventProcessor {
    public final CounterDaoImpl counterDao;
    public final CounterLogStore counterLogDao;
    /**
     * Each element is {Long counterId, Integer value, List rules}. The queue is unbounded, so add
     * never blocks.
     */
    public final LinkedBlockingQueue<Object[]> events = new LinkedBlockingQueue<>();
    /**
     * volatile, so a write from another thread is seen by the loop. The loop checks it only
     * between events, so a thread waiting in take() also needs an interrupt to stop.
     */
    public volatile boolean running = true;
    public Thread thread;

    public CounterEventProcessor(CounterDaoImpl counterDao, CounterLogStore counterLogDao) {
        this.counterDao = counterDao;
        this.counterLogDao = counterLogDao;
    }

    /**
     * Queues the rules of a counter that has just been given value.
     */
    public void post(long counterId, int value, List<CounterEventAction> rules) {
        // counterId and value are autoboxed; loop casts them back with (Long) and (Integer).
        events.add(new Object[]{counterId, value, rules});
    }

    public void loop() {
        while (running) {
            Object[] event;
            try {
                // take() waits until an event arrives. An interrupt ends the loop at once, and
                // events still queued are not processed.
                event = events.take();
            } catch (InterruptedException e) {
                return;
            }
            for (CounterEventAction rule : (List<CounterEventAction>) event[2]) {
                // Only RuntimeException is caught: a failing rule is logged and the rest of its
                // batch still runs.
                try {
                    apply(rule, (Long) event[0], (Integer) event[1]);
                } catch (RuntimeException e) {
                    Log.w("CounterServiceTag", "Regola " + rule.getId() + " non applicata", e);
                }
            }
        }
    }

    void apply(CounterEventAction rule, long counterId, int value) {
        // The counter is re-read when the rule runs, so actions work on the stored state, which
        // can differ from the posted value.
        Counter counter = counterDao.getById(counterId);
        if (counter == null) return;
        Counter changed = counter.copy();
        // The event is matched against the copy set to the posted value, not against the stored
        // value.
        changed.setValue(value);
        if (!EventTypeFactory.create(rule.getEventType(), rule.getEventParameter()).matches(changed)) return;
        ActionTypeLabel action = ActionTypeFactory.create(rule.getActionType(), rule.getActionParameter());
        // Actions without a parameter get "", so only a null parameter of a parameterised action
        // stops the rule.
        Object parameter = action instanceof TextEventTargetType ? ((TextEventTargetType) action).parameter : "";
        if (parameter == null) return;
        switch (action.key) {
            case "ResetCounter":
                counter.reset();
                // Passes a delta of 0 with the reset flag set.
                setValue(counter, 0, true);
                break;
            case "DoubleCounterValue":
                // delta is the value read before the change; for a counter at 7, the logged delta
                // is 7.
                int delta = counter.getValue();
                counter.increment(delta);
                setValue(counter, delta, false);
                break;
            case "IncrementAnotherCounter":
            case "DecrementAnotherCounter":
                Counter target = counterDao.getById(((CounterReference) parameter).counterId);
                if (target == null) return;
                // The delta's sign follows the direction: increments log +incrementValue,
                // decrements log -decrementValue.
                boolean up = action.key.equals("IncrementAnotherCounter");
                if (up) target.increment(); else target.decrement();
                setValue(target, up ? target.getIncrementValue() : -target.getDecrementValue(), false);
                break;
            case "SetCounterColor":
                counter.setColor((String) parameter);
                // Color and title changes are only updated; they add no log entry and send no
                // widget broadcast.
                counterDao.update(counter);
                break;
            case "SetCounterTitle":
                counter.setTitle((String) parameter);
                counterDao.update(counter);
                break;
            case "ShowNotification":
                // The rule id serves as the notification id, so a rule's repeat notification
                // replaces its previous one; the (int) cast truncates ids beyond int range.
                notify(rule.getId(), counter.getTitle(), (String) parameter);
        }
    }

    void setValue(Counter counter, int delta, boolean reset) {
        CounterUtils.updateCounterValue(counterDao, counterLogDao, counter.getId(), counter.getValue(), delta, reset);
        Context context = MyApplication.instance;
        // The broadcast is addressed to CounterWidgetProvider and names only the one changed
        // counter id.
        context.sendBroadcast(new Intent(context, CounterWidgetProvider.class).setAction("com.syrolio.counter.ACTION_COUNTER_UPDATED")
                .putExtra("extra_counter_ids", new long[]{counter.getId()}));
    }

    void notify(long ruleId, String title, String text) {
        Context context = MyApplication.instance;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from API 26 on. Creating a channel with an existing id
        // updates it, so this call keeps a single channel.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("counter_events", context.getString(R.string.event_action_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify((int) ruleId, new NotificationCompat.Builder(context, "counter_events")
                .setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle(title).setContentText(text).build());
    }
}
