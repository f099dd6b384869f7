package app.sync;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Counter ids changed since the last widget refresh; applyCounterChange collects them and
 * schedules one refresh (PostedTask kind 19) for all of them.
 */
public final class SyncQueue {
    /**
     * Both fields are read and reset by PostedTask under the SyncQueue class lock.
     */
    public static final Set<Long> pendingIds = new HashSet<>();
    public static boolean scheduled = false;
    /**
     * Posts to the main thread, where PostedTask kind 19 runs.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
