/*
 * Drives CounterActivity under Robolectric against a real Room database. Each test writes rows
 * straight into SQLite with raw SQL, starts the activity and then checks both what the
 * RecyclerView shows and what the database holds. The app does its database work on background
 * threads, so most checks go through waitFor, which repeats settle until the condition holds.
 * settle alternates draining the main looper with short sleeps and then lays the window out. Views
 * are found by walking the visible tree by id, so hidden rows are not seen.
 */
package com.syrolio.counter;

import static com.syrolio.counter.widget.CounterWidgetTest.awaitDatabaseWork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.B1_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.syrolio.counter.db.AppDatabase;

import app.sync.SyncQueue;
import app.util.ClipboardHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The counter list, driven as a user would: list, count, search, sort, private mode, options, menu, banner. */
@RunWith(RobolectricTestRunner.class)
public class CounterActivityTest {
    /**
     * Default shared preferences of the test application; tests set keys such as view_mode,
     * layout_type and sort_order here before start, so the activity reads them on creation.
     */
    private SharedPreferences prefs;
    /**
     * Kept so that a test can fetch the current activity instance again after a result recreates
     * it.
     */
    private ActivityController<CounterActivity> controller;
    private CounterActivity activity;

    @Before
    public void setUp() {
        awaitDatabaseWork();
        // Clearing INSTANCE lets the next getInstance call create the database anew.
        AppDatabase.INSTANCE = null;
        // Resets SyncQueue's static scheduled flag so that its value does not depend on earlier
        // tests.
        SyncQueue.scheduled = false;
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The new database seeds the default category (id 1) on its write thread.
        for (int i = 0; i < 100 && query("SELECT COUNT(*) FROM category WHERE id = 1") == 0; i++) sleep();
    }

    /**
     * A fixed 40 ms pause that gives the background threads time to run; an interrupt fails the
     * test instead of being swallowed.
     */
    private static void sleep() {
        try {
            Thread.sleep(40);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Raw access through Room's open helper, used to seed and inspect rows without going through
     * the app's DAOs.
     */
    private static SupportSQLiteDatabase db() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase();
    }

    private void sql(String sql, Object... args) {
        db().execSQL(sql, args);
    }

    /**
     * Returns the first column of the first row as a long, or -1 when the query yields no row. It
     * serves both COUNT queries and id lookups.
     */
    private long query(String sql, Object... args) {
        try (Cursor c = db().query(sql, args)) {
            return c.moveToFirst() ? c.getLong(0) : -1;
        }
    }

    /**
     * Inserts without an id so SQLite assigns one, then looks the row up by title, so titles must
     * differ within a test.
     */
    private long category(String title) {
        sql("INSERT INTO category (title, isExpanded, createdAt) VALUES (?, 1, 1000)", title);
        return query("SELECT id FROM category WHERE title = ?", title);
    }

    /** A counter with steps +2 / -1, minimum 0 and the given maximum. */
    private long counter(String title, int value, Integer max, long category, boolean isPrivate, boolean pinned, long createdAt) {
        // Columns that are not listed, such as unit, expression and updatedAt, are left to their
        // table defaults, and a null max is stored as NULL.
        sql("INSERT INTO counter (title, value, minValue, maxValue, incrementValue, decrementValue, resetValue, color, categoryId, "
                + "isPrivate, isPinned, isView, createdAt) VALUES (?, ?, 0, ?, 2, 1, 0, '#FFC8E6C9', ?, ?, ?, 0, ?)",
                title, value, max, category, isPrivate ? 1 : 0, pinned ? 1 : 0, createdAt);
        return query("SELECT id FROM counter WHERE title = ?", title);
    }

    /** A view counter "Double" whose formula is twice the given counter. */
    private void viewCounter(long id) {
        // The expression names the counter as c followed by its id, for example c7*2 for id 7, and
        // the link row ties the view to that counter.
        sql("INSERT INTO counter (title, value, incrementValue, decrementValue, resetValue, color, categoryId, isPrivate, isPinned, "
                + "isView, expression, createdAt) VALUES ('Double', 0, 1, 1, 0, '#FFBBDEFB', 1, 0, 0, 1, ?, 2)", "c" + id + "*2");
        // Finds the view counter by isView = 1, so only one view counter may exist when this runs.
        sql("INSERT INTO view_counter_link (viewId, counterId) VALUES (?, ?)", query("SELECT id FROM counter WHERE isView = 1"), id);
    }

    /**
     * Stored value of a counter, or -1 once its row has been deleted.
     */
    private long value(long id) {
        return query("SELECT value FROM counter WHERE id = ?", id);
    }

    /**
     * setup drives the activity through creation to resume; settle then lets the first database
     * load reach the list.
     */
    private void start() {
        controller = Robolectric.buildActivity(CounterActivity.class).setup();
        activity = controller.get();
        settle();
    }

    /** Lets the database threads and the main looper run, then lays the screen out. */
    private void settle() {
        // Five rounds of looper draining with 40 ms sleeps let a background load and the
        // main-thread callback it posts both finish.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring and laying out at 1080 by 2340 makes the RecyclerView create and position its
        // rows, so collect can find them and their widths are non-zero.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
    }

    private void waitFor(BooleanSupplier condition) {
        // Up to 100 settle rounds, which is at most about 20 s given five 40 ms sleeps per round.
        // The final assert fails when the condition never became true.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) settle();
        assertTrue(condition.getAsBoolean());
    }

    private static void collect(View view, int id, List<View> out) {
        // Only visible views are collected, and a hidden parent hides its whole subtree. Because
        // the walk is depth-first, nested lists are searched too.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.getId() == id) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    private List<String> texts(int id) {
        List<View> views = new ArrayList<>();
        // Searches only inside the main RecyclerView, including the nested lists of category
        // sections, and treats each match as a TextView.
        collect(activity.recyclerView, id, views);
        List<String> out = new ArrayList<>();
        for (View view : views) out.add(((TextView) view).getText().toString());
        return out;
    }

    /** The titles shown on counter cards, top to bottom. */
    private List<String> titles() {
        return texts(R.id.counter_item_name);
    }

    /** The row whose text view of this id shows this text. */
    private View row(int id, String text) {
        List<View> views = new ArrayList<>();
        collect(activity.recyclerView, id, views);
        for (View view : views) {
            if (text.contentEquals(((TextView) view).getText())) {
                // Climbs from the text view either to the card or to the direct child of a
                // RecyclerView, which covers rows without a card, such as section headers.
                while (view.getId() != R.id.counter_card_view && !(view.getParent() instanceof RecyclerView)) {
                    view = (View) view.getParent();
                }
                return view;
            }
        }
        throw new AssertionError("not shown: " + text);
    }

    private View card(String title) {
        return row(R.id.counter_item_name, title);
    }

    private String shown(String title) {
        return ((TextView) card(title).findViewById(R.id.counter_item_value)).getText().toString();
    }

    private MenuItem item(int id) {
        return ((MaterialToolbar) activity.findViewById(R.id.topAppBar)).getMenu().findItem(id);
    }

    private void menu(int id) {
        // performIdentifierAction returns false when no menu item handles the id, so a missing
        // menu entry fails the test here.
        assertTrue(((MaterialToolbar) activity.findViewById(R.id.topAppBar)).getMenu().performIdentifierAction(id, 0));
        settle();
    }

    private void flat() {
        // commit writes synchronously, so the activity created afterwards reads these values.
        prefs.edit().putString("view_mode", "flat").putString("layout_type", "list").commit();
    }

    @Test
    public void categorizedListShowsSectionsPinnedFirstAndKeepsCollapse() {
        long work = category("Work");
        long home = category("Home");
        // Dishes is pinned and Diary is private; creation times 1 to 3 fix the order wherever the
        // sort uses dates.
        long emails = counter("Emails", 3, null, work, false, false, 1);
        counter("Dishes", 1, null, home, false, true, 2);
        counter("Diary", 9, null, home, true, false, 3);
        start();

        // The Pinned section (no header) comes first, then the categories by title; private ones stay hidden.
        waitFor(() -> titles().size() == 3);
        // Dishes appears twice: once in the Pinned section and once under its own category Home,
        // which comes before Work by title.
        assertEquals(List.of("Dishes", "Dishes", "Emails"), titles());
        assertEquals(List.of("Home", "Work"), texts(R.id.tx_item_title));

        // A tap on a header collapses its section and stores that; another expands it again.
        row(R.id.tx_item_title, "Home").performClick();
        settle();
        // With Home collapsed, only its own Dishes row disappears; the pinned copy stays.
        assertEquals(List.of("Dishes", "Emails"), titles());
        // The collapse is stored as isExpanded = 0 on the category row, written in the background.
        waitFor(() -> query("SELECT isExpanded FROM category WHERE id = ?", home) == 0);
        row(R.id.tx_item_title, "Home").performClick();
        settle();
        assertEquals(List.of("Dishes", "Dishes", "Emails"), titles());

        // Long press on a header: its sheet resets the section's counters.
        row(R.id.tx_item_title, "Work").performLongClick();
        // On the header sheet, btn_share_category resets the counters of Work, so Emails drops
        // from 3 to its reset value 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_category).performClick();
        waitFor(() -> value(emails) == 0);
        assertEquals(activity.getString(R.string.msg_counters_updated), ShadowToast.getTextOfLatestToast());

        // After the layout changes, a refresh binds the same rows again and their lists follow it.
        prefs.edit().putString("layout_type", "list").commit();
        activity.refreshCounters();
        waitFor(() -> {
            List<View> lists = new ArrayList<>();
            collect(activity.recyclerView, R.id.list, lists);
            return !lists.isEmpty() && lists.stream().noneMatch(list -> ((RecyclerView) list).getLayoutManager() instanceof GridLayoutManager);
        });
    }

    @Test
    public void flatListPutsPinnedFirstAndFollowsLayoutAndTemplate() {
        // Grid layout with item template 2; Beta is pinned even though it was created later.
        prefs.edit().putString("view_mode", "flat").putString("layout_type", "grid").putString("item_template", "2").commit();
        counter("Alpha", 0, null, 1, false, false, 1);
        counter("Beta", 0, null, 1, false, true, 2);
        start();

        waitFor(() -> titles().size() == 2);
        // The pinned Beta comes before Alpha even though Alpha was created first.
        assertEquals(List.of("Beta", "Alpha"), titles());
        assertTrue(activity.recyclerView.getLayoutManager() instanceof GridLayoutManager);
        // Template "2" is the layout the activity's table maps it to.
        assertEquals(R.layout.counter_card_layout_compact, activity.recyclerView.getAdapter().getItemViewType(0));
        assertEquals(2131492929, R.layout.counter_card_layout_compact);
    }

    @Test
    public void looksChosenInSettingsApplyAndTheRowShowsTheTitle() {
        counter("Alpha", 0, null, 1, false, false, 1);
        start();
        waitFor(() -> titles().size() == 1);

        // Opens Settings for a result, then builds that activity from the recorded intent.
        menu(R.id.action_settings);
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
        SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment) settings.getSupportFragmentManager()
                .findFragmentById(R.id.settings_frag);
        ((ListPreference) fragment.findPreference("view_mode")).setValueIndex(1);
        ((ListPreference) fragment.findPreference("layout_type")).setValueIndex(1);
        ((ListPreference) fragment.findPreference("item_template")).setValueIndex(1);
        // Back finishes SettingsActivity; its result code and intent are then passed to
        // CounterActivity by hand through receiveResult.
        settings.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(settings.isFinishing());
        shadowOf(activity).receiveResult(open, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The result may recreate the activity, so the current instance is fetched from the
        // controller again.
        activity = controller.get();

        waitFor(() -> titles().size() == 1);
        // After index 1 is chosen in each list preference, the list is no longer a grid and the
        // rows use the list card layout.
        assertFalse(activity.recyclerView.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(R.layout.counter_card_layout_list, activity.recyclerView.getAdapter().getItemViewType(0));
        // A positive width shows that the title view was laid out on the new row.
        assertTrue(card("Alpha").findViewById(R.id.counter_item_name).getWidth() > 0);
    }

    @Test
    public void plusAndMinusStepWithinLimitsLogAndTellTheWidget() {
        flat();
        // Value 3 with maximum 4 and step +2, so one increment would overshoot the maximum.
        long id = counter("Laps", 3, 4, 1, false, false, 1);
        // The view counter Double computes 3 * 2 = 6 from Laps.
        viewCounter(id);
        start();
        // A view counter shows its formula's value.
        waitFor(() -> "6".equals(shown("Double")));

        card("Laps").findViewById(R.id.counter_item_increment).performClick();
        // The step is 2, so the maximum 4 stops it and a toast says so.
        waitFor(() -> value(id) == 4);
        // The toast confirms the step was cut short: 3 + 2 = 5 exceeds 4, so the value stops at 4.
        assertEquals(activity.getString(R.string.counter_over_limit), ShadowToast.getTextOfLatestToast());
        // The log row records the configured step 2 as its delta, not the actual change of 1.
        waitFor(() -> query("SELECT COUNT(*) FROM counter_log WHERE counterId = ? AND value = 4 AND delta = 2", id) == 1);
        waitFor(() -> "4".equals(shown("Laps")));

        card("Laps").findViewById(R.id.counter_item_decrement).performClick();
        // A decrement by 1 takes the value from 4 back to 3.
        waitFor(() -> value(id) == 3);
        // A second later the widgets are told which counters changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Keeps the last matching broadcast, so the ids checked come from the most recent update.
        Intent update = null;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.syrolio.counter.ACTION_COUNTER_UPDATED".equals(sent.getAction())) update = sent;
        }
        assertEquals(id, update.getLongArrayExtra("extra_counter_ids")[0]);
    }

    @Test
    public void searchFiltersByTitleAndClosingRestores() {
        flat();
        // A sort order whose query binds the search text itself.
        prefs.edit().putString("sort_order", "date_desc").commit();
        // Running is older than Reading, so date_desc lists Reading first.
        counter("Running", 0, null, 1, false, false, 1);
        counter("Reading", 0, null, 1, false, false, 2);
        start();
        waitFor(() -> titles().equals(List.of("Reading", "Running")));

        MenuItem search = item(R.id.action_search);
        search.expandActionView();
        SearchView view = (SearchView) search.getActionView();
        // setQuery changes the text without submitting it, and the list filters as the text
        // changes; run matches Running despite the different case.
        view.setQuery("run", false);
        waitFor(() -> titles().equals(List.of("Running")));
        // Text made only of blanks counts as no search and brings both counters back.
        view.setQuery("   ", false);
        waitFor(() -> titles().size() == 2);
        view.setQuery("read", false);
        waitFor(() -> titles().equals(List.of("Reading")));
        // Collapsing the search view clears the filter.
        search.collapseActionView();
        waitFor(() -> titles().size() == 2);
    }

    @Test
    public void sortSheetStoresAndAppliesTheOrder() {
        flat();
        // Apple is created after Banana, so title order and newest-first order agree, while Z to A
        // reverses them.
        counter("Apple", 0, null, 1, false, false, 2);
        counter("Banana", 0, null, 1, false, false, 1);
        start();
        waitFor(() -> titles().equals(List.of("Apple", "Banana")));

        menu(R.id.action_sort);
        // Picking a radio button applies the order, stores it as sort_order and dismisses the
        // sheet.
        ShadowDialog.getLatestDialog().findViewById(R.id.radioZA).performClick();
        waitFor(() -> titles().equals(List.of("Banana", "Apple")));
        assertEquals("title_desc", prefs.getString("sort_order", null));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        menu(R.id.action_sort);
        ShadowDialog.getLatestDialog().findViewById(R.id.radioNewest).performClick();
        waitFor(() -> titles().equals(List.of("Apple", "Banana")));
        assertEquals("date_desc", prefs.getString("sort_order", null));
    }

    @Test
    public void privateModeAsksForThePinAndShowsPrivateCounters() {
        flat();
        counter("Open", 0, null, 1, false, false, 1);
        // Secret is private and stays hidden until private mode is on.
        counter("Secret", 0, null, 1, true, false, 2);
        start();
        waitFor(() -> titles().equals(List.of("Open")));

        // Digits on the clipboard are no PIN: only the one stored from Settings opens private mode.
        activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("pin", "9999"));
        menu(R.id.action_private_mode);
        assertEquals(activity.getString(R.string.clipboard_empty_message), ShadowToast.getTextOfLatestToast());

        // After ClipboardHelper.copy with 1234, the menu shows a PIN dialog instead of the
        // empty-clipboard toast; 9999 is rejected there and 1234 is accepted.
        ClipboardHelper.copy(activity, "1234");
        enterPin("9999");
        assertEquals(activity.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        enterPin("1234");
        waitFor(() -> titles().equals(List.of("Open", "Secret")));
        assertEquals(activity.getString(R.string.title_private_mode_on), item(R.id.action_private_mode).getTitle().toString());

        // Choosing the menu entry again leaves private mode at once, without a dialog, and hides
        // Secret.
        menu(R.id.action_private_mode);
        waitFor(() -> titles().equals(List.of("Open")));
        assertEquals(activity.getString(R.string.title_private_mode_off), item(R.id.action_private_mode).getTitle().toString());
    }

    /**
     * Finds each visible EditText in the latest dialog by collecting views that have no id, types
     * the PIN and confirms. An input that has an id would be missed.
     */
    private void enterPin(String pin) {
        menu(R.id.action_private_mode);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<View> inputs = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), View.NO_ID, inputs);
        for (View view : inputs) if (view instanceof EditText) ((EditText) view).setText(pin);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void counterOptionsPinResetUndoEditAndOpen() {
        flat();
        // Value 7 is the value that undo must bring back.
        long id = counter("Steps", 7, null, 1, false, false, 1);
        start();
        waitFor(() -> titles().contains("Steps"));

        card("Steps").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pin_counter).performClick();
        waitFor(() -> query("SELECT isPinned FROM counter WHERE id = ?", id) == 1);

        card("Steps").performLongClick();
        // On this sheet, btn_view_counter resets the counter to 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_view_counter).performClick();
        waitFor(() -> value(id) == 0);
        // Lets the snackbar appear before its action is clicked; that action restores the value 7.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        waitFor(() -> value(id) == 7);

        card("Steps").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_history).performClick();
        // btn_history starts NewCounterActivity with the counter's id as an extra.
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewCounterActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getLongExtra("counter_id", -1));

        // A plain tap opens CounterDetailActivity for the same id.
        card("Steps").performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(CounterDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getLongExtra("counter_id", -1));
    }

    @Test
    public void deleteWarnsOfDependentViewCountersAndTellsTheWidget() {
        flat();
        // Base has the view counter Double depending on it.
        long id = counter("Base", 1, null, 1, false, false, 1);
        viewCounter(id);
        start();
        waitFor(() -> titles().contains("Base"));

        card("Base").performLongClick();
        // On this sheet, btn_add_widget starts deletion with a confirmation dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_widget).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The warning appears asynchronously, so the test waits until the latest dialog is no
        // longer the confirmation.
        waitFor(() -> ShadowDialog.getLatestDialog() != confirm);
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message ends with one line per dependent view counter, here "- Double".
        assertTrue(shadowOf(warning).getMessage().toString().endsWith("\n- Double"));
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The count of all counters reaching 0 shows that both Base and Double are gone.
        waitFor(() -> query("SELECT COUNT(*) FROM counter") == 0);
        assertEquals(activity.getString(R.string.counter_deleted), ShadowToast.getTextOfLatestToast());
        // The first broadcast of the test is the deletion notice, which carries the deleted id.
        Intent deleted = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.syrolio.counter.ACTION_COUNTER_DELETED", deleted.getAction());
        assertEquals(id, deleted.getLongExtra("counter_id", -1));
    }

    @Test
    public void menuOpensScreensOkResultRecreatesAndFabScrollsToTop() {
        flat();
        start();
        menu(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        menu(R.id.action_new_counter);
        Intent create = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(NewCounterActivity.class.getName(), create.getComponent().getClassName());

        // RESULT_OK from NewCounterActivity makes the activity recreate itself, which the
        // destroyed or changing-configurations check observes.
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isDestroyed() || activity.isChangingConfigurations());

        // The FAB scrolls a long list back to the top.
        for (int i = 0; i < 30; i++) counter("C" + (char) ('a' + i), 0, null, 1, false, false, i);
        // Starting again builds a new activity that loads the thirty counters.
        start();
        waitFor(() -> !titles().isEmpty());
        activity.recyclerView.scrollToPosition(29);
        settle();
        LinearLayoutManager manager = (LinearLayoutManager) activity.recyclerView.getLayoutManager();
        assertTrue(manager.findFirstVisibleItemPosition() > 0);
        // The click is followed by three seconds of looper time so the scroll can finish before
        // the first visible position is read.
        activity.findViewById(R.id.fabAddCounter).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
        assertEquals(0, manager.findFirstVisibleItemPosition());
    }

    @Test
    public void bannerIsRequestedAfterConsentUnlessPremium() throws Exception {
        start();
        // The stand-in ad server has no fill, so the banner hides (and an empty list shows its message).
        assertNotNull(activity.adView.getAdListener());
        assertEquals(View.GONE, activity.adView.getVisibility());
        // The empty-list message shows that the load finished with no counters.
        waitFor(() -> activity.findViewById(R.id.emptyListAlert).getVisibility() == View.VISIBLE);

        // Premium: no banner is requested.
        B1_2.c(RuntimeEnvironment.getApplication()).onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                List.of(new Purchase("{\"productId\":\"premium\"}", "")));
        // A new activity starts after the premium purchase has been reported, so its creation sees
        // premium and sets no ad listener.
        start();
        assertNull(activity.adView.getAdListener());
        assertEquals(View.GONE, activity.adView.getVisibility());
    }
}
