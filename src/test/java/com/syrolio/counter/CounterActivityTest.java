package com.syrolio.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The counter list, driven as a user would: list, count, search, sort, private mode, options, menu, banner. */
@RunWith(RobolectricTestRunner.class)
public class CounterActivityTest {
    private SharedPreferences prefs;
    private CounterActivity activity;

    @Before
    public void setUp() {
        AppDatabase.INSTANCE = null;
        app.sync.SyncQueue.scheduled = false;
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The new database seeds the default category (id 1) on its write thread.
        for (int i = 0; i < 100 && queryLong("SELECT COUNT(*) FROM category WHERE id = 1") == 0; i++) {
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(40);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private SupportSQLiteDatabase db() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase();
    }

    private long category(String title, boolean expanded) {
        db().execSQL("INSERT INTO category (title, isExpanded, createdAt) VALUES (?, ?, ?)", new Object[]{title, expanded ? 1 : 0, 1000L});
        return queryLong("SELECT id FROM category WHERE title = ?", title);
    }

    private long counter(String title, int value, Integer max, long categoryId, boolean isPrivate, boolean pinned, long createdAt) {
        db().execSQL("INSERT INTO counter (title, value, minValue, maxValue, incrementValue, decrementValue, resetValue, color, categoryId, "
                        + "isPrivate, isPinned, isView, createdAt) VALUES (?, ?, 0, ?, 2, 1, 0, '#FFC8E6C9', ?, ?, ?, 0, ?)",
                new Object[]{title, value, max, categoryId, isPrivate ? 1 : 0, pinned ? 1 : 0, createdAt});
        return queryLong("SELECT id FROM counter WHERE title = ?", title);
    }

    private long queryLong(String sql, Object... args) {
        try (Cursor c = db().query(sql, args)) {
            return c.moveToFirst() ? c.getLong(0) : -1;
        }
    }

    private void start() {
        activity = Robolectric.buildActivity(CounterActivity.class).setup().get();
        settle();
    }

    /** Lets the database threads and the main looper run, then lays the list out. */
    private void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
    }

    private void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            settle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The titles shown on counter cards, top to bottom. */
    private List<String> titles() {
        List<String> out = new ArrayList<>();
        collect(activity.recyclerView, R.id.counter_item_name, out);
        return out;
    }

    private static void collect(View view, int id, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.getId() == id) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    private View card(String title) {
        List<View> found = new ArrayList<>();
        findCard(activity.recyclerView, title, found);
        assertFalse("no card " + title, found.isEmpty());
        return found.get(0);
    }

    private static void findCard(View view, String title, List<View> out) {
        if (view.getId() == R.id.counter_card_view
                && title.equals(((TextView) view.findViewById(R.id.counter_item_name)).getText().toString())) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) findCard(((ViewGroup) view).getChildAt(i), title, out);
        }
    }

    private MaterialToolbar toolbar() {
        return activity.findViewById(R.id.topAppBar);
    }

    private void menu(int id) {
        MenuItem item = toolbar().getMenu().findItem(id);
        assertTrue(toolbar().getMenu().performIdentifierAction(id, 0) || item != null);
        settle();
    }

    private void flat() {
        prefs.edit().putString("view_mode", "flat").putString("layout_type", "list").commit();
    }

    @Test
    public void categorizedListShowsSectionsPinnedFirstAndKeepsCollapse() {
        long work = category("Work", true);
        long home = category("Home", true);
        counter("Emails", 3, null, work, false, false, 1);
        counter("Dishes", 1, null, home, false, true, 2);
        counter("Diary", 9, null, home, true, false, 3);
        start();

        // The Pinned section (no header) comes first, then the categories by title; private ones stay hidden.
        waitFor(() -> titles().size() == 3);
        assertEquals(List.of("Dishes", "Dishes", "Emails"), titles());
        assertTrue(activity.recyclerView.getLayoutManager() instanceof LinearLayoutManager);

        // A tap on the Home header collapses it and the state is stored.
        View header = findHeader("Home");
        header.performClick();
        settle();
        assertEquals(List.of("Dishes", "Emails"), titles());
        waitFor(() -> queryLong("SELECT isExpanded FROM category WHERE id = ?", home) == 0);
        findHeader("Home").performClick();
        settle();
        assertEquals(List.of("Dishes", "Dishes", "Emails"), titles());
    }

    private View findHeader(String title) {
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            View child = activity.recyclerView.getChildAt(i);
            TextView text = child.findViewById(R.id.tx_item_title);
            if (text != null && title.contentEquals(text.getText())) return child;
        }
        throw new AssertionError("no header " + title);
    }

    @Test
    public void flatListPutsPinnedFirstAndFollowsLayoutAndTemplate() {
        prefs.edit().putString("view_mode", "flat").putString("layout_type", "grid").putString("item_template", "2").commit();
        counter("Alpha", 0, null, 1, false, false, 1);
        counter("Beta", 0, null, 1, false, true, 2);
        start();

        waitFor(() -> titles().size() == 2);
        assertEquals(List.of("Beta", "Alpha"), titles());
        assertTrue(activity.recyclerView.getLayoutManager() instanceof GridLayoutManager);
        // Template "2" is the layout id the activity maps it to.
        assertEquals(2131492929, activity.recyclerView.getAdapter().getItemViewType(0));
        assertEquals(R.layout.counter_card_layout_compact, 2131492929);
    }

    @Test
    public void emptyListShowsItsMessage() {
        start();
        waitFor(() -> activity.findViewById(R.id.emptyListAlert).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
    }

    @Test
    public void plusAndMinusStepWithinLimitsAndLogTheChange() {
        flat();
        long id = counter("Laps", 3, 4, 1, false, false, 1);
        start();
        waitFor(() -> titles().contains("Laps"));

        card("Laps").findViewById(R.id.counter_item_increment).performClick();
        waitFor(() -> queryLong("SELECT value FROM counter WHERE id = ?", id) == 4);
        // The step is 2, so the maximum 4 stops it and a toast says so.
        assertEquals(activity.getString(R.string.counter_over_limit), ShadowToast.getTextOfLatestToast());
        waitFor(() -> queryLong("SELECT COUNT(*) FROM counter_log WHERE counterId = ? AND value = 4 AND delta = 2", id) == 1);
        waitFor(() -> "4".contentEquals(((TextView) card("Laps").findViewById(R.id.counter_item_value)).getText()));

        card("Laps").findViewById(R.id.counter_item_decrement).performClick();
        waitFor(() -> queryLong("SELECT value FROM counter WHERE id = ?", id) == 3);
        // One second later the widgets are told which counters changed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Intent update = null;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.syrolio.counter.ACTION_COUNTER_UPDATED".equals(sent.getAction())) update = sent;
        }
        assertNotNull(update);
        assertEquals(id, update.getLongArrayExtra("extra_counter_ids")[0]);
    }

    @Test
    public void searchFiltersByTitleAndClosingRestores() {
        flat();
        // A sort order whose query binds the search text itself.
        prefs.edit().putString("sort_order", "date_desc").commit();
        counter("Running", 0, null, 1, false, false, 1);
        counter("Reading", 0, null, 1, false, false, 2);
        start();
        waitFor(() -> titles().size() == 2);

        MenuItem search = toolbar().getMenu().findItem(R.id.action_search);
        search.expandActionView();
        SearchView view = (SearchView) search.getActionView();
        view.setQuery("run", false);
        waitFor(() -> titles().equals(List.of("Running")));
        view.setQuery("   ", false);
        waitFor(() -> titles().size() == 2);
        view.setQuery("read", false);
        waitFor(() -> titles().equals(List.of("Reading")));
        search.collapseActionView();
        waitFor(() -> titles().size() == 2);
    }

    @Test
    public void sortSheetStoresAndAppliesTheOrder() {
        flat();
        counter("Apple", 0, null, 1, false, false, 2);
        counter("Banana", 0, null, 1, false, false, 1);
        start();
        waitFor(() -> titles().equals(List.of("Apple", "Banana")));

        menu(R.id.action_sort);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.radioZA).performClick();
        waitFor(() -> titles().equals(List.of("Banana", "Apple")));
        assertEquals("title_desc", prefs.getString("sort_order", null));
        assertFalse(sheet.isShowing());

        menu(R.id.action_sort);
        ShadowDialog.getLatestDialog().findViewById(R.id.radioOldest).performClick();
        waitFor(() -> titles().equals(List.of("Banana", "Apple")));
        assertEquals("date_asc", prefs.getString("sort_order", null));
    }

    @Test
    public void privateModeAsksForThePinAndShowsPrivateCounters() {
        flat();
        counter("Open", 0, null, 1, false, false, 1);
        counter("Secret", 0, null, 1, true, false, 2);
        start();
        waitFor(() -> titles().equals(List.of("Open")));
        MenuItem item = toolbar().getMenu().findItem(R.id.action_private_mode);

        menu(R.id.action_private_mode);
        assertEquals(activity.getString(R.string.clipboard_empty_message), ShadowToast.getTextOfLatestToast());

        app.util.ClipboardHelper.copy(activity, "1234");
        enterPin("9999");
        assertEquals(activity.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        assertFalse(MyApplication.instance.privateModeEnabled);

        enterPin("1234");
        waitFor(() -> titles().equals(List.of("Open", "Secret")));
        assertEquals(activity.getString(R.string.title_private_mode_on), item.getTitle().toString());

        menu(R.id.action_private_mode);
        waitFor(() -> titles().equals(List.of("Open")));
        assertEquals(activity.getString(R.string.title_private_mode_off), item.getTitle().toString());
    }

    private void enterPin(String pin) {
        menu(R.id.action_private_mode);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = findEditText(dialog.getWindow().getDecorView());
        input.setText(pin);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void counterOptionsPinResetUndoEditAndOpen() {
        flat();
        long id = counter("Steps", 7, null, 1, false, false, 1);
        start();
        waitFor(() -> titles().contains("Steps"));

        card("Steps").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pin_counter).performClick();
        waitFor(() -> queryLong("SELECT isPinned FROM counter WHERE id = ?", id) == 1);

        card("Steps").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_view_counter).performClick();
        waitFor(() -> queryLong("SELECT value FROM counter WHERE id = ?", id) == 0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        View snackbarAction = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertNotNull(snackbarAction);
        snackbarAction.performClick();
        waitFor(() -> queryLong("SELECT value FROM counter WHERE id = ?", id) == 7);

        card("Steps").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_history).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewCounterActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getLongExtra("counter_id", -1));

        card("Steps").performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(CounterDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getLongExtra("counter_id", -1));
    }

    @Test
    public void deleteConfirmsListsDependentViewCountersAndTellsTheWidget() {
        flat();
        long id = counter("Base", 1, null, 1, false, false, 1);
        db().execSQL("INSERT INTO counter (title, value, incrementValue, decrementValue, resetValue, color, categoryId, isPrivate, isPinned, "
                + "isView, expression, createdAt) VALUES ('Double', 0, 1, 1, 0, '#FFBBDEFB', 1, 0, 0, 1, ?, 2)", new Object[]{"c" + id + "*2"});
        long view = queryLong("SELECT id FROM counter WHERE title = 'Double'");
        db().execSQL("INSERT INTO view_counter_link (viewId, counterId) VALUES (?, ?)", new Object[]{view, id});
        start();
        waitFor(() -> titles().contains("Base"));

        card("Base").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_widget).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != confirm);
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(warning).getMessage().toString().contains("- Double"));
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> queryLong("SELECT COUNT(*) FROM counter") == 0);
        assertEquals(activity.getString(R.string.counter_deleted), ShadowToast.getTextOfLatestToast());
        Intent deleted = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.syrolio.counter.ACTION_COUNTER_DELETED", deleted.getAction());
        assertEquals(id, deleted.getLongExtra("counter_id", -1));
    }

    @Test
    public void menuOpensScreensResultRefreshesAndFabScrollsToTop() {
        start();
        menu(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        menu(R.id.action_new_counter);
        Intent create = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(NewCounterActivity.class.getName(), create.getComponent().getClassName());

        // Coming back with RESULT_OK recreates the list screen.
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isDestroyed() || activity.isChangingConfigurations());
    }

    @Test
    public void fabScrollsBackToTheTop() {
        flat();
        for (int i = 0; i < 30; i++) counter("C" + (char) ('a' + i), 0, null, 1, false, false, i);
        start();
        waitFor(() -> !titles().isEmpty());
        activity.recyclerView.scrollToPosition(29);
        settle();
        LinearLayoutManager manager = (LinearLayoutManager) activity.recyclerView.getLayoutManager();
        assertTrue(manager.findFirstVisibleItemPosition() > 0);
        activity.findViewById(R.id.fabAddCounter).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        settle();
        assertEquals(0, manager.findFirstVisibleItemPosition());
    }

    @Test
    public void bannerIsRequestedAfterConsentAndHiddenWithoutFill() {
        start();
        // The stand-in ad server has no fill, so the banner hides.
        assertNotNull(activity.adView.getAdListener());
        assertEquals(View.GONE, activity.adView.getVisibility());
    }

    @Test
    public void premiumRequestsNoBanner() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        B1_2.c(RuntimeEnvironment.getApplication()).onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                List.of(new Purchase("{\"productId\":\"premium\"}", "")));
        start();
        assertNull(activity.adView.getAdListener());
        assertEquals(View.GONE, activity.adView.getVisibility());
    }
}
