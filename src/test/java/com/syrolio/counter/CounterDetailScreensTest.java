/*
 * Exercises the counter detail screen and the history screen it opens under Robolectric, seeding
 * rows with raw inserts into the app database instead of going through the DAOs. Each test builds
 * rows with counter, insert or log, opens a screen with open or openHistory, then drives views,
 * menu items or key events and polls with waitFor. Results arrive through the database executor
 * and the main looper, so waitFor idles that looper between checks. openDatabase and closeDatabase
 * bracket every test: both first wait for pending database work, then clear the singleton so the
 * next getInstance call builds a new instance.
 */
package com.syrolio.counter;

import static com.syrolio.counter.widget.CounterWidgetTest.awaitDatabaseWork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.syrolio.counter.db.AppDatabase;
import com.syrolio.counter.db.entity.Counter;

import app.counter.ui.LogBottomSheet;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The counter detail screen and the history screen it opens, driven through their views and menus. */
@RunWith(RobolectricTestRunner.class)
public class CounterDetailScreensTest {
    /**
     * Application used as the context for intents, string lookups and every database call in the
     * helpers.
     */
    static final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void openDatabase() throws Exception {
        // Writes queued by the previous test are finished before the singleton is replaced, so
        // none of them run while a new instance is being created.
        awaitDatabaseWork();
        // With the singleton cleared, the queryInt call inside the waitFor below is what creates
        // the new database.
        AppDatabase.INSTANCE = null;
        // The new database seeds the default category on its write thread.
        waitFor(() -> queryInt("SELECT COUNT(*) FROM category WHERE id = 1") == 1);
    }

    @After
    public void closeDatabase() throws Exception {
        // Pending writes and the list refreshes they start finish before the database closes.
        awaitDatabaseWork();
        // The null check lets teardown run even when no instance is left to close.
        if (AppDatabase.INSTANCE != null) AppDatabase.INSTANCE.close();
        AppDatabase.INSTANCE = null;
    }

    /**
     * Takes alternating column names and values; an odd count throws
     * ArrayIndexOutOfBoundsException when it reads the missing value. Returns the id of the new
     * row.
     */
    static long insert(String table, Object... pairs) {
        ContentValues values = new ContentValues();
        // Every value goes in as its String.valueOf form, so the int 1 is put as "1" and a long id
        // as its decimal digits.
        for (int i = 0; i < pairs.length; i += 2) values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        return AppDatabase.getInstance(app).getOpenHelper().getWritableDatabase()
                .insert(table, SQLiteDatabase.CONFLICT_NONE, values);
    }

    /** A counter in its own category "Work" + title; extra pairs override the defaults. */
    static long counter(String title, int value, Object... extra) {
        // Each counter gets a category of its own, so counter("Steps", ...) shows the subtitle
        // "WorkSteps".
        long category = insert("category", "title", "Work" + title, "isExpanded", 1, "createdAt", 0);
        // Defaults: steps of 1, reset to 0, not private, not pinned and not a view counter.
        Object[] pairs = {"title", title, "value", value, "incrementValue", 1, "decrementValue", 1,
                "resetValue", 0, "color", "#3366CC", "categoryId", category, "isPrivate", 0, "isPinned", 0,
                "isView", 0, "createdAt", System.currentTimeMillis()};
        // Extra pairs come after the defaults, and ContentValues.put replaces an existing key, so
        // "incrementValue", 2 overrides the default 1.
        return insert("counter", java.util.stream.Stream.concat(Arrays.stream(pairs), Arrays.stream(extra)).toArray());
    }

    /**
     * Reads the first column of the first row on the calling thread, and returns -1 when the query
     * yields no row.
     */
    static int queryInt(String sql, Object... args) {
        try (Cursor c = AppDatabase.getInstance(app).getOpenHelper().getReadableDatabase().query(sql, args)) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    /**
     * Up to 300 rounds of idle, check and 20 ms sleep, about six seconds in all. Idling comes
     * before the check, so main-thread callbacks posted by background work have run before the
     * condition is read.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition not reached");
    }

    /**
     * setup() takes the activity through create, start and resume. The helper returns only once
     * volumeKeyController is set; tests that expect the screen to close build the activity
     * themselves.
     */
    static CounterDetailActivity open(long id) throws InterruptedException {
        Intent intent = new Intent(app, CounterDetailActivity.class).putExtra("counter_id", id);
        CounterDetailActivity activity = Robolectric.buildActivity(CounterDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.volumeKeyController != null);
        return activity;
    }

    /**
     * Accepts an Activity or a View as the root; any other type fails the cast to View.
     */
    static String text(Object root, int id) {
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    @Test
    public void showsTheCounterAndStepsItWithButtonsAndVolumeKeys() throws Exception {
        // Value 5, a step up of 2, a maximum of 7 and the actions string "2 -3", which holds two
        // space-separated entries.
        long id = counter("Steps", 5, "unit", "km", "actions", "2 -3", "incrementValue", 2, "maxValue", 7);
        CounterDetailActivity activity = open(id);

        assertEquals("Steps", text(activity, R.id.textCounterTitle));
        assertEquals("WorkSteps", text(activity, R.id.textCounterSubtitle));
        assertEquals("5", text(activity, R.id.textCounterCreated));
        assertEquals("km", text(activity, R.id.textTotalEvents));
        assertEquals("+2", activity.incrementButton.getText().toString());
        // Two history adapter items, one for each entry in "2 -3".
        assertEquals(2, activity.historyAdapter.getItemCount());

        // 5 + 2 = 7 lands exactly on the maximum, so the step is accepted and logged with delta 2.
        activity.incrementButton.performClick();
        waitFor(() -> text(activity, R.id.textCounterCreated).equals("7"));
        // The log row is written by its own task on the database executor.
        waitFor(() -> queryInt("SELECT COUNT(*) FROM counter_log WHERE counterId = ? AND value = 7 AND delta = 2", id) == 1);
        // onKeyDown returns true when the key is consumed; volume down applies decrementValue 1,
        // giving 7 - 1 = 6.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        waitFor(() -> text(activity, R.id.textCounterCreated).equals("6"));
        // Above the maximum the change is refused with a toast.
        activity.incrementButton.performClick();
        // 6 + 2 = 8 exceeds maxValue 7. String.valueOf turns a missing toast into "null" instead
        // of throwing, so the poll keeps going.
        waitFor(() -> app.getString(R.string.counter_over_limit).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void viewCounterShowsItsComputedValueOrTheErrorHeader() throws Exception {
        long a = counter("A", 4), b = counter("B", 6);
        // c<id> refers to a linked counter, and multiplication binds first: 4 + 6 * 2 = 16.
        long view = counter("Sum", 0, "isView", 1, "expression", "c" + a + "+c" + b + "*2");
        // Both counters are linked to the view as well as named in the expression.
        insert("view_counter_link", "viewId", view, "counterId", a);
        insert("view_counter_link", "viewId", view, "counterId", b);
        CounterDetailActivity activity = open(view);
        waitFor(() -> text(activity, R.id.textCounterCreated).equals("16"));
        // A view counter shows tvValue but hides the increment button and the reset menu item.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvValue).getVisibility());
        assertEquals(View.GONE, activity.incrementButton.getVisibility());
        assertFalse(activity.optionsMenu.findItem(R.id.action_reset).isVisible());

        // Dividing by zero makes evaluation fail, so the value view shows error_view_header in
        // place of a number.
        long broken = counter("Broken", 0, "isView", 1, "expression", "c" + a + "/0");
        insert("view_counter_link", "viewId", broken, "counterId", a);
        CounterDetailActivity failing = open(broken);
        waitFor(() -> text(failing, R.id.textCounterCreated).equals(app.getString(R.string.error_view_header)));
    }

    @Test
    public void menuResetsWithUndoKeepsTheScreenOnAndOpensOtherScreens() throws Exception {
        long id = counter("Laps", 9);
        CounterDetailActivity activity = open(id);
        MaterialToolbar toolbar = activity.findViewById(R.id.topAppBar);

        // Reset takes the value from 9 to resetValue 0, and the snackbar's undo action restores 9.
        toolbar.getMenu().performIdentifierAction(R.id.action_reset, 0);
        waitFor(() -> text(activity, R.id.textCounterCreated).equals("0"));
        // The undo button is found by Material's snackbar_action id.
        View undo = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        undo.performClick();
        waitFor(() -> text(activity, R.id.textCounterCreated).equals("9"));

        // The first toggle sets FLAG_KEEP_SCREEN_ON, shows a toast and switches the icon; the
        // second toggle clears the flag.
        toolbar.getMenu().performIdentifierAction(R.id.action_keep_screen_on, 0);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(app.getString(R.string.keep_screen_on_on), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_screen_lock_on,
                shadowOf(toolbar.getMenu().findItem(R.id.action_keep_screen_on).getIcon()).getCreatedFromResId());
        toolbar.getMenu().performIdentifierAction(R.id.action_keep_screen_on, 0);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertEquals(app.getString(R.string.keep_screen_on_off), ShadowToast.getTextOfLatestToast());

        // History passes the whole Counter as a Serializable "counter" extra, while edit passes
        // only its id as the long "counter_id".
        toolbar.getMenu().performIdentifierAction(R.id.action_history, 0);
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(CounterHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(id, ((Counter) history.getSerializableExtra("counter")).getId());
        toolbar.getMenu().performIdentifierAction(R.id.action_edit, 0);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewCounterActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getLongExtra("counter_id", -1));

        // Clicking the toolbar's ImageButton children ends the screen with RESULT_OK.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void deleteAsksAndClosesTheScreen() throws Exception {
        long id = counter("Gone", 1);
        CounterDetailActivity activity = open(id);
        ((MaterialToolbar) activity.findViewById(R.id.topAppBar)).getMenu().performIdentifierAction(R.id.action_delete, 0);
        // This screen uses a framework AlertDialog, so the shadow's latest alert dialog is the
        // confirmation; its positive button confirms the delete.
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        // The delete runs on the database executor, after the screen has closed.
        awaitDatabaseWork();
        // No counter row is left with that id.
        assertEquals(0, queryInt("SELECT COUNT(*) FROM counter WHERE id = ?", id));
    }

    @Test
    public void sheetsListTheRulesAndTheFormulaBreakdown() throws Exception {
        long a = counter("Apples", 4);
        // A rule pairing the CounterEvenValue event with the ResetCounter action, both without
        // parameters.
        insert("counter_event_action", "counterId", a, "eventType", "CounterEvenValue", "eventParameter", "",
                "actionType", "ResetCounter", "actionParameter", "", "foregroundRequired", 0);
        CounterDetailActivity activity = open(a);
        activity.findViewById(R.id.show_items_button).performClick();
        RecyclerView rules = ShadowDialog.getLatestDialog().findViewById(R.id.statList);
        // RecyclerView creates its child views only when laid out, so getChildAt(0) would return
        // null without this call.
        layOut(rules);
        assertEquals(1, rules.getAdapter().getItemCount());
        View row = rules.getChildAt(0);
        assertEquals(app.getString(R.string.event_even), text(row, R.id.eventType));
        assertEquals(app.getString(R.string.action_reset_counter), text(row, R.id.actionType));

        // The formula c<id>*2 is shown back with the letter A in place of the id.
        long view = counter("Total", 0, "isView", 1, "expression", "c" + a + "*2");
        insert("view_counter_link", "viewId", view, "counterId", a);
        CounterDetailActivity viewActivity = open(view);
        viewActivity.findViewById(R.id.show_aggregate_button).performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // Polled until the sheet's searchInput shows "A*2"; the rows below then map A to Apples
        // and its value 4.
        waitFor(() -> "A*2".equals(text(sheet.getWindow().getDecorView(), R.id.searchInput)));
        RecyclerView stats = sheet.findViewById(R.id.itemList);
        layOut(stats);
        View stat = stats.getChildAt(0);
        assertEquals("A", text(stat, R.id.type));
        assertEquals("Apples", text(stat, R.id.parameter));
        assertEquals("4", text(stat, R.id.count));
    }

    /**
     * Measures at exactly 1000 px wide and at most 1000 px tall, then lays the view out at its
     * measured height.
     */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1000, view.getMeasuredHeight());
    }

    @Test
    public void privateOrMissingCounterClosesTheScreen() throws Exception {
        // With private mode off, a private counter closes the screen and shows the
        // password-required toast.
        MyApplication.instance.privateModeEnabled = false;
        long id = counter("Secret", 1, "isPrivate", 1);
        CounterDetailActivity activity = Robolectric.buildActivity(CounterDetailActivity.class,
                new Intent(app, CounterDetailActivity.class).putExtra("counter_id", id)).setup().get();
        waitFor(activity::isFinishing);
        assertEquals(app.getString(R.string.currey_password_required_access), ShadowToast.getTextOfLatestToast());

        // An intent without counter_id finds no counter, and the screen finishes with RESULT_OK.
        CounterDetailActivity missing = Robolectric.buildActivity(CounterDetailActivity.class,
                new Intent(app, CounterDetailActivity.class)).setup().get();
        waitFor(missing::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(missing).getResultCode());
    }

    @Test
    public void bannerStaysHiddenWhenNoAdIsServed() throws Exception {
        CounterDetailActivity activity = open(counter("Ads", 1));
        // No ad is served in this environment, and the test polls until adView is GONE.
        waitFor(() -> activity.adView.getVisibility() == View.GONE);
    }

    /**
     * A manual log row: neither automatic nor a reset.
     */
    static void log(long counterId, int value, int delta, long createdAt) {
        insert("counter_log", "counterId", counterId, "value", value, "delta", delta, "isAutomatic", 0, "isReset", 0,
                "createdAt", createdAt);
    }

    /**
     * Goes through the detail screen's history menu, so the intent carries the Counter extra
     * exactly as that screen builds it. The helper returns once logs has loaded.
     */
    static CounterHistoryActivity openHistory(long id) throws Exception {
        CounterDetailActivity detail = open(id);
        ((MaterialToolbar) detail.findViewById(R.id.topAppBar)).getMenu().performIdentifierAction(R.id.action_history, 0);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        CounterHistoryActivity history = Robolectric.buildActivity(CounterHistoryActivity.class, intent).setup().get();
        waitFor(() -> history.logs != null);
        return history;
    }

    @Test
    public void showsLogsNewestFirstWithStatsAndAChartPerPeriod() throws Exception {
        long id = counter("Runs", 3);
        long now = System.currentTimeMillis();
        // Logs from three days ago, one day ago and now, with values 1, 7 and 3.
        log(id, 1, 1, now - 3 * 86_400_000L);
        log(id, 7, 6, now - 86_400_000L);
        log(id, 3, -4, now);
        CounterHistoryActivity history = openHistory(id);

        assertEquals(3, history.adapter.getItemCount());
        RecyclerView list = history.findViewById(R.id.history_list);
        layOut(list);
        // Newest first: the top row shows value 3 and change -4. Min 1 and max 7 each come first,
        // followed by a newline.
        assertEquals("3", text(history, R.id.log_value));
        assertEquals("-4", text(history, R.id.log_change));
        assertTrue(text(history, R.id.min).startsWith("1\n"));
        assertTrue(text(history, R.id.max).startsWith("7\n"));
        assertTrue(text(history, R.id.lastUpdate).length() > 0);
        // Three days of entries: the period is days, with one point per day, oldest first.
        assertEquals(2, history.periodSpinner.getSelectedItemPosition());
        // The logged days give three points, and the last one (index 2) carries the newest value,
        // 3.
        assertEquals(3, history.chart.getData().dataSets.get(0).entries.size());
        assertEquals(3f, history.chart.getData().dataSets.get(0).entries.get(2).y, 0f);

        // At position 5 the three logs collapse into a single point whose value is 3, the latest.
        history.periodSpinner.setSelection(5);
        waitFor(() -> history.chart.getData().dataSets.get(0).entries.size() == 1);
        assertEquals(3f, history.chart.getData().dataSets.get(0).entries.get(0).y, 0f);
    }

    @Test
    public void logSheetAndDeleteHistory() throws Exception {
        long id = counter("Pushups", 2);
        // The other counter's log checks that the sheet and the delete only touch this counter.
        log(id, 2, 2, 5);
        long other = counter("Other", 1);
        log(other, 1, 1, 5);
        CounterHistoryActivity history = openHistory(id);

        // The button adds LogBottomSheet under the tag "log_bottomsheet", and its list shows this
        // counter's single log.
        history.findViewById(R.id.buttonShowLogs).performClick();
        waitFor(() -> history.getSupportFragmentManager().findFragmentByTag("log_bottomsheet") != null);
        LogBottomSheet sheet = (LogBottomSheet) history.getSupportFragmentManager().findFragmentByTag("log_bottomsheet");
        assertEquals(id, sheet.counterId);
        RecyclerView logs = sheet.requireView().findViewById(R.id.log_recycler_view);
        waitFor(() -> logs.getAdapter().getItemCount() == 1);
        sheet.dismiss();

        history.findViewById(R.id.buttonDeleteHistory).performClick();
        // This screen uses an androidx AlertDialog, so it is taken from ShadowDialog and cast.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Delete removes only this counter's logs: the screen closes with msg_counter_deleted, and
        // the other counter keeps its 1 row.
        waitFor(() -> queryInt("SELECT COUNT(*) FROM counter_log WHERE counterId = ?", id) == 0);
        assertTrue(history.isFinishing());
        assertEquals(app.getString(R.string.msg_counter_deleted), ShadowToast.getTextOfLatestToast());
        assertEquals(1, queryInt("SELECT COUNT(*) FROM counter_log WHERE counterId = ?", other));
    }
}
