/*
 * Drives the home-screen widget through Robolectric's widget shadow: configuration, the increment,
 * reset and open buttons, and redraws on the update and delete broadcasts. It also holds the
 * static helpers that EventActionListenerServiceTest imports: addCounter seeds rows, count reads
 * row counts, await polls a condition while idling the main looper, and awaitDatabaseWork drains
 * the database executor. Both setUp methods drain the executor before clearing the database
 * singleton, and both tearDown methods drain it again before closing. showing binds a widget to a
 * counter through the same preference key that the configuration screen saves.
 */
package com.syrolio.counter.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.syrolio.counter.CounterActivity;
import com.syrolio.counter.R;
import com.syrolio.counter.db.AppDatabase;
import com.syrolio.counter.db.entity.Counter;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen widget: configuration, buttons, and the refresh broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class CounterWidgetTest {
    private Application app;
    private AppWidgetManager manager;
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        awaitDatabaseWork();
        AppDatabase.INSTANCE = null;
        manager = AppWidgetManager.getInstance(app);
        widgets = shadowOf(manager);
        // Counter 1 sits one below its maximum of 5, so the second increment tap meets the limit;
        // counter 3 is private and must not appear in the configuration list.
        addCounter(1, "Laps", 4, 5, false);
        addCounter(2, "Steps", 7, null, false);
        addCounter(3, "Secret", 1, null, true);
    }

    @After
    public void tearDown() {
        awaitDatabaseWork();
        AppDatabase.INSTANCE.close();
        AppDatabase.INSTANCE = null;
    }

    /** Adds a counter (step 1, reset to 0) once the database has seeded its default category. */
    public static void addCounter(long id, String title, int value, Integer max, boolean isPrivate) {
        // Every counter is put in category 1, so the insert waits until the database has seeded
        // that row.
        await(() -> count("SELECT * FROM category WHERE id = 1") == 1);
        // A null max is bound as SQL NULL, meaning no maximum; isPrivate is stored as 0 or 1.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO counter (id, title, value, maxValue, incrementValue, decrementValue, resetValue, categoryId, isPrivate, isPinned, isView) VALUES (?, ?, ?, ?, 1, 1, 0, 1, ?, 0, 0)",
                new Object[]{id, title, value, max, isPrivate ? 1 : 0});
    }

    public static int count(String sql, Object... args) {
        // Queries go through the writable database; try-with-resources closes the cursor even if
        // getCount throws.
        try (Cursor c = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase().query(sql, args)) {
            return c.getCount();
        }
    }

    /** Waits for work the app does on its background threads, running the main looper meanwhile. */
    public static void await(BooleanSupplier done) {
        // A 30-second deadline; each pass advances the main looper by 50 ms and then sleeps 25 ms
        // of real time so the background threads can progress.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(25); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // The condition is checked once more, so a timeout fails the test here instead of
        // returning quietly.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Waits until the database executor has run every task submitted so far (and any it queued in turn),
     * running the main looper meanwhile. One marker per pool thread: while all of them are parked no
     * other task is running, and if none is queued behind them either, nothing is left to run.
     */
    public static void awaitDatabaseWork() {
        ThreadPoolExecutor executor = (ThreadPoolExecutor) AppDatabase.databaseWriteExecutor;
        // One marker per possible pool thread: with fewer markers a free thread could still be
        // running other work while the markers are parked.
        int threads = executor.getMaximumPoolSize();
        // The whole probe repeats until a round finds nothing queued behind the markers and
        // nothing pending on the main looper.
        await(() -> {
            CountDownLatch parked = new CountDownLatch(threads);
            CountDownLatch release = new CountDownLatch(1);
            for (int i = 0; i < threads; i++) {
                executor.execute(() -> {
                    parked.countDown();
                    // Restores the interrupt flag so the pool thread can see it.
                    try { release.await(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
                });
            }
            try {
                // This nested wait also runs the main looper, so executor tasks waiting on
                // main-thread work can finish and let the markers start.
                await(() -> parked.getCount() == 0);
                // Read while every pool thread holds a marker: anything still in the queue was
                // queued behind them and has not run yet, so the round counts as not done.
                return executor.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle();
            } finally {
                // Released in finally so the markers never keep the pool threads blocked, even if
                // the inner wait fails.
                release.countDown();
            }
        });
    }

    private String text(int widgetId, int viewId) {
        // Reads the text from the view tree that Robolectric inflated for this widget id.
        return ((TextView) widgets.getViewFor(widgetId).findViewById(viewId)).getText().toString();
    }

    /** Taps a widget view once the redraws are done: a redraw shows the texts before it wires the buttons. */
    private void tap(int widgetId, int viewId) {
        awaitDatabaseWork();
        widgets.getViewFor(widgetId).findViewById(viewId).performClick();
    }

    private int showing(long counterId) {
        // The id comes from the widget shadow, and the widget starts with no counter stored for
        // it.
        int id = widgets.createWidget(CounterWidgetProvider.class, R.layout.widget_layout);
        // commit writes synchronously, so updateWidget reads the counter id from the key the
        // configuration screen also uses.
        app.getSharedPreferences("CounterWidgetPrefs", 0).edit().putLong("widget_counter_" + id, counterId).commit();
        CounterWidgetProvider.updateWidget(app, manager, id);
        return id;
    }

    @Test
    public void configureListsPublicCountersAndSavesTheChoice() {
        int id = widgets.createWidget(CounterWidgetProvider.class, R.layout.widget_layout);
        CounterWidgetConfigActivity activity = Robolectric.buildActivity(CounterWidgetConfigActivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
        Spinner spinner = activity.findViewById(R.id.spinnerCounters);
        await(() -> spinner.getAdapter() != null);
        // Two of the three counters are listed, because counter 3 is private.
        assertEquals(2, spinner.getAdapter().getCount());
        Counter chosen = (Counter) spinner.getItemAtPosition(1);
        spinner.setSelection(1);
        // The selection reaches the activity through its listener on the main looper, so the test
        // waits for it before saving.
        await(() -> activity.selectedCounterId == chosen.getId());
        activity.findViewById(R.id.btnSave).performClick();

        assertEquals(chosen.getId(), app.getSharedPreferences("CounterWidgetPrefs", 0).getLong("widget_counter_" + id, -1));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertTrue(activity.isFinishing());
        // Saving also redraws the widget with the chosen counter's title and value.
        await(() -> text(id, R.id.widget_title).equals(chosen.getTitle()) && text(id, R.id.widget_value).equals("" + chosen.getValue()));
    }

    @Test
    public void buttonsChangeTheCounterWithinItsLimitsAndOpenStartsTheApp() {
        int id = showing(1);
        await(() -> text(id, R.id.widget_value).equals("4"));
        tap(id, R.id.widget_increment);
        await(() -> text(id, R.id.widget_value).equals("5"));
        tap(id, R.id.widget_increment);
        // Two rows with value 5 and delta 1: the tap at the limit is logged like the first one,
        // while the counter stays at 5.
        await(() -> count("SELECT * FROM counter_log WHERE counterId = 1 AND value = 5 AND delta = 1 AND isAutomatic = 0") == 2);
        assertEquals(1, count("SELECT * FROM counter WHERE id = 1 AND value = 5"));
        // Counter 1 resets to its resetValue 0, which is logged with isReset set.
        tap(id, R.id.widget_reset);
        await(() -> text(id, R.id.widget_value).equals("0"));
        assertEquals(1, count("SELECT * FROM counter_log WHERE counterId = 1 AND value = 0 AND isReset = 1"));

        // A tap on the widget body opens the app's main activity.
        tap(id, R.id.widget_root);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CounterActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void updateAndDeleteBroadcastsRedrawTheWidgets() {
        int first = showing(1);
        int second = showing(2);
        await(() -> text(second, R.id.widget_value).equals("7"));
        // Both first draws finish before counter 1 changes, so neither can land after the redraw below.
        awaitDatabaseWork();
        // The raw update goes around the app, so only the broadcast below tells the widgets to
        // redraw.
        AppDatabase.getInstance(app).getOpenHelper().getWritableDatabase().execSQL("UPDATE counter SET value = 9 WHERE id = 1");
        // The extra lists counter 1 only; the widget showing counter 2 has no reason to change.
        app.sendBroadcast(new Intent(app, CounterWidgetProvider.class).setAction("com.syrolio.counter.ACTION_COUNTER_UPDATED")
                .putExtra("extra_counter_ids", new long[]{1}));
        await(() -> text(first, R.id.widget_value).equals("9"));

        AppDatabase.getInstance(app).getOpenHelper().getWritableDatabase().execSQL("DELETE FROM counter WHERE id = 2");
        // The delete broadcast carries no ids; the widget of the removed counter must show the
        // missing-counter title.
        app.sendBroadcast(new Intent(app, CounterWidgetProvider.class).setAction("com.syrolio.counter.ACTION_COUNTER_DELETED"));
        await(() -> text(second, R.id.widget_title).equals(app.getString(R.string.widget_counter_missing)));
        // The redraw after the delete still shows counter 1's updated value.
        assertEquals("9", text(first, R.id.widget_value));
    }
}
