package app.tasks;

import android.content.Context;
import android.content.Intent;

import app.sync.SyncQueue;

import com.syrolio.counter.widget.CounterWidgetProvider;

/**
 * Main-thread steps posted by applyCounterChange. Kind 19 (arg: the Application) sends the ids
 * collected in SyncQueue to the widgets in one ACTION_COUNTER_UPDATED broadcast. Kind 18 (arg: the
 * counter view model) is a step whose content the tree does not show; it does nothing.
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object arg;

    public PostedTask(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        // Only kind 19 does work; any other kind returns at once.
        if (kind != 19) {
            return;
        }
        long[] ids;
        // Copying, clearing and resetting scheduled under one lock lets a change that arrives
        // afterwards schedule a fresh refresh for its id.
        synchronized (SyncQueue.class) {
            ids = new long[SyncQueue.pendingIds.size()];
            int i = 0;
            for (Long id : SyncQueue.pendingIds) {
                ids[i++] = id;
            }
            SyncQueue.pendingIds.clear();
            SyncQueue.scheduled = false;
        }
        // arg must be a Context here, or the cast throws.
        Context context = (Context) arg;
        Intent intent = new Intent(context, CounterWidgetProvider.class);
        intent.setAction("com.syrolio.counter.ACTION_COUNTER_UPDATED");
        // An empty set still sends the broadcast, with a zero-length array.
        intent.putExtra("extra_counter_ids", ids);
        context.sendBroadcast(intent);
    }
}
