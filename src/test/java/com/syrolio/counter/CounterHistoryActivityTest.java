package com.syrolio.counter;

import static com.syrolio.counter.CounterDetailActivityTest.app;
import static com.syrolio.counter.CounterDetailActivityTest.counter;
import static com.syrolio.counter.CounterDetailActivityTest.insert;
import static com.syrolio.counter.CounterDetailActivityTest.queryInt;
import static com.syrolio.counter.CounterDetailActivityTest.text;
import static com.syrolio.counter.CounterDetailActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.syrolio.counter.db.AppDatabase;

import app.counter.ui.LogBottomSheet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The history screen, opened from the detail screen's menu as a user would. */
@RunWith(RobolectricTestRunner.class)
public class CounterHistoryActivityTest {
    static final long DAY = 86_400_000L;

    @After
    public void closeDatabase() {
        if (AppDatabase.INSTANCE != null) AppDatabase.INSTANCE.close();
        AppDatabase.INSTANCE = null;
    }

    static CounterHistoryActivity openHistory(long id) throws Exception {
        CounterDetailActivity detail = CounterDetailActivityTest.open(id);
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
        insert("counter_log", "counterId", id, "value", 1, "delta", 1, "isAutomatic", 0, "isReset", 0, "createdAt", now - 3 * DAY);
        insert("counter_log", "counterId", id, "value", 7, "delta", 6, "isAutomatic", 0, "isReset", 0, "createdAt", now - DAY);
        insert("counter_log", "counterId", id, "value", 3, "delta", -4, "isAutomatic", 0, "isReset", 0, "createdAt", now);
        CounterHistoryActivity history = openHistory(id);

        assertEquals(3, history.adapter.getItemCount());
        RecyclerView list = history.findViewById(R.id.history_list);
        CounterDetailActivityTest.layOut(list);
        assertEquals("3", text(history, R.id.log_value));
        assertEquals("-4", text(history, R.id.log_change));
        assertTrue(text(history, R.id.min).startsWith("1\n"));
        assertTrue(text(history, R.id.max).startsWith("7\n"));
        assertTrue(text(history, R.id.lastUpdate).length() > 0);
        // Three days of entries: the period is days, with one point per day, oldest first.
        assertEquals(2, history.periodSpinner.getSelectedItemPosition());
        assertEquals(3, history.chart.getData().dataSets.get(0).entries.size());
        assertEquals(3f, history.chart.getData().dataSets.get(0).entries.get(2).y, 0f);

        history.periodSpinner.setSelection(5);
        waitFor(() -> history.chart.getData().dataSets.get(0).entries.size() == 1);
        assertEquals(3f, history.chart.getData().dataSets.get(0).entries.get(0).y, 0f);
    }

    @Test
    public void logSheetAndDeleteHistory() throws Exception {
        long id = counter("Pushups", 2);
        insert("counter_log", "counterId", id, "value", 2, "delta", 2, "isAutomatic", 0, "isReset", 0, "createdAt", 5);
        long other = counter("Other", 1);
        insert("counter_log", "counterId", other, "value", 1, "delta", 1, "isAutomatic", 0, "isReset", 0, "createdAt", 5);
        CounterHistoryActivity history = openHistory(id);

        history.findViewById(R.id.buttonShowLogs).performClick();
        waitFor(() -> history.getSupportFragmentManager().findFragmentByTag("log_bottomsheet") != null);
        LogBottomSheet sheet = (LogBottomSheet) history.getSupportFragmentManager().findFragmentByTag("log_bottomsheet");
        assertEquals(id, sheet.counterId);
        RecyclerView logs = sheet.requireView().findViewById(R.id.log_recycler_view);
        waitFor(() -> logs.getAdapter().getItemCount() == 1);
        sheet.dismiss();

        history.findViewById(R.id.buttonDeleteHistory).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> queryInt("SELECT COUNT(*) FROM counter_log WHERE counterId = ?", id) == 0);
        assertTrue(history.isFinishing());
        assertEquals(app.getString(R.string.msg_counter_deleted), ShadowToast.getTextOfLatestToast());
        assertEquals(1, queryInt("SELECT COUNT(*) FROM counter_log WHERE counterId = ?", other));
    }
}
