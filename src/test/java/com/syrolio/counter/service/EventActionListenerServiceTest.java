/*
 * Checks that the rules stored in counter_event_action fire when counter 1 is changed the way the
 * list screen changes it, and that they stop once the service is destroyed. Each test seeds two
 * counters, inserts its rules with raw SQL, calls increment, and then polls the database, the
 * notification shadow or the thread with the shared helpers from CounterWidgetTest. setUp must not
 * return before Room's temp triggers on counter_log exist, or a change could be written before the
 * service watches for it.
 */
package com.syrolio.counter.service;

import static com.syrolio.counter.widget.CounterWidgetTest.addCounter;
import static com.syrolio.counter.widget.CounterWidgetTest.await;
import static com.syrolio.counter.widget.CounterWidgetTest.awaitDatabaseWork;
import static com.syrolio.counter.widget.CounterWidgetTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import app.counter.viewmodel.CounterRepository;
import app.counter.viewmodel.CounterViewModel;
import app.ui.CounterUtils;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.syrolio.counter.db.AppDatabase;
import com.syrolio.counter.db.entity.Counter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Event→action rules run by the event-action service on the user's counter changes. */
@RunWith(RobolectricTestRunner.class)
public class EventActionListenerServiceTest {
    private Application app;
    private ServiceController<EventActionListenerService> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs any executor task left from an earlier test before the singleton is dropped, so
        // none of them uses the old database afterwards.
        awaitDatabaseWork();
        // With INSTANCE cleared, the next getInstance call opens a fresh database for this test's
        // application.
        AppDatabase.INSTANCE = null;
        // Counter 1 starts at 4 with maximum 10, so one increment reaches 5 and a later doubling
        // runs into the maximum; counter 2 starts at 0 with no maximum.
        addCounter(1, "Laps", 4, 10, false);
        addCounter(2, "Target", 0, null, false);
        controller = Robolectric.buildService(EventActionListenerService.class).create();
        // Rules written before the service listens would see no change, so each test starts only
        // after the triggers exist.
        await(EventActionListenerServiceTest::listening);
    }

    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
        awaitDatabaseWork();
        AppDatabase.INSTANCE.close();
        AppDatabase.INSTANCE = null;
    }

    /** The listener is ready once Room watches counter_log for it (temp triggers, on the writing connection). */
    private static boolean listening() {
        SupportSQLiteDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase();
        // Temp triggers belong to one connection; inside a transaction the query in count runs on
        // the writing connection, whose sqlite_temp_master holds them.
        db.beginTransaction();
        try {
            return count("SELECT * FROM sqlite_temp_master WHERE type = 'trigger' AND name LIKE '%counter_log%'") > 0;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Every rule targets counter 1 and needs no foreground; the values are bound arguments, so a
     * null parameter is stored as SQL NULL.
     */
    private static void rule(String event, String eventParameter, String action, String actionParameter) {
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO counter_event_action (counterId, eventType, eventParameter, actionType, actionParameter, foregroundRequired) VALUES (1, ?, ?, ?, ?, 0)",
                new Object[]{event, eventParameter, action, actionParameter});
    }

    /** The user adds one to counter 1 on the list screen. */
    private void increment() throws Exception {
        // Uses the same view model, repository and change helper as the UI, so the change is
        // logged as manual (isAutomatic 0).
        CounterViewModel counters = new CounterViewModel(app);
        // The DAO read runs on the database executor, and get() blocks until the counter is
        // loaded.
        Counter counter = AppDatabase.databaseWriteExecutor.submit(() -> counters.counterDao.getById(1)).get();
        CounterUtils.applyCounterChange(counter, counters, new CounterRepository(app), 1, false);
    }

    @Test
    public void matchingRulesRunAndBrokenOnesDoNotStopTheOthers() throws Exception {
        // A known colour lets the test prove the rule with an invalid colour left it unchanged.
        AppDatabase.getInstance(app).getOpenHelper().getWritableDatabase().execSQL("UPDATE counter SET color = '#00FF00' WHERE id = 1");
        rule("CounterReachedValue", "five", "ResetCounter", null);
        rule("CounterReachedValue", "5", "IncrementAnotherCounter", "99");
        rule("CounterReachedValue", "5", "SetCounterColor", "not a colour");
        rule("CounterReachedValue", "5", "IncrementAnotherCounter", "2");
        rule("CounterOddValue", null, "SetCounterTitle", "Odd");
        rule("CounterReachedValue", "5", "ShowNotification", "Five laps");
        rule("CounterEvenValue", null, "DoubleCounterValue", null);
        // 4 becomes 5: the numeric "5" rules and the odd rule fire, while the "five" reset and the
        // even doubling must not.
        increment();

        // Value 5 shows the reset did not run, title 'Odd' comes from the odd rule, and counter 2
        // got one automatic +1 even though the rule aimed at counter 99 fired earlier.
        await(() -> count("SELECT * FROM counter WHERE id = 1 AND value = 5 AND title = 'Odd' AND color = '#00FF00'") == 1
                && count("SELECT * FROM counter_log WHERE counterId = 2 AND value = 1 AND delta = 1 AND isAutomatic = 1") == 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> shadowOf(notifications).size() == 1);
        assertEquals("Five laps", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText());

        // 5 becomes 6, so only the even rule fires; the expected row shows doubling 6 as delta 6
        // with the value held at counter 1's maximum of 10.
        increment();
        await(() -> count("SELECT * FROM counter_log WHERE counterId = 1 AND value = 10 AND delta = 6 AND isAutomatic = 1") == 1);
        // The reached-5 rules do not fire again at 6, so counter 2 is still 1.
        assertEquals(1, count("SELECT * FROM counter WHERE id = 2 AND value = 1"));
    }

    @Test
    public void stoppingTheServiceEndsItsThreadAndListener() throws Exception {
        EventActionListenerService service = controller.get();
        // The thread is taken before destroy so the test can check afterwards that it ended.
        Thread thread = service.processor.thread;
        controller.destroy();
        // Cleared so tearDown does not destroy the service a second time.
        controller = null;
        thread.join(2000);
        assertFalse(thread.isAlive());
        assertTrue(service.serviceJob.isCancelled());

        // This rule is added after the service stopped; a live listener would rename the counter.
        rule("CounterUpdated", null, "SetCounterTitle", "Changed");
        increment();
        // The manual log row proves the change was written before the test checks that no rule
        // acted on it.
        await(() -> count("SELECT * FROM counter_log WHERE counterId = 1 AND isAutomatic = 0") == 1);
        // Gives a listener that is still running time to act before the title is checked.
        Thread.sleep(500);
        assertEquals(1, count("SELECT * FROM counter WHERE id = 1 AND title = 'Laps'"));
    }
}
