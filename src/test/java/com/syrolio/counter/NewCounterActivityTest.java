/*
 * Drives NewCounterActivity for new and existing counters: field validation, private counters,
 * categories, event-action rules, formula counters and the interstitial ad. It also checks
 * EventTypeFactory's events directly. Database access goes through onDb, which runs a job on
 * AppDatabase.databaseWriteExecutor and blocks on its result; await polls a condition while idling
 * the main looper. freshDatabase waits for earlier work, drops the singleton and waits until the
 * seeded category exists, so the tests can use category id 1.
 */
package com.syrolio.counter;

import androidx.room.EntityInsertionAdapter;
import static com.syrolio.counter.widget.CounterWidgetTest.awaitDatabaseWork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.syrolio.counter.db.AppDatabase;
import com.syrolio.counter.db.entity.Category;
import com.syrolio.counter.db.entity.Counter;
import com.syrolio.counter.db.entity.CounterEventAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.counter.action.EventSourceType;
import app.counter.action.TextEventSourceType;
import app.counter.actions.EventTypeFactory;
import app.counter.input.ActionInputView;
import app.ui.EvaluateExpressionTask;
import app.util.ClipboardHelper;

/** The new/edit counter screen, driven through its views. */
@RunWith(RobolectricTestRunner.class)
public class NewCounterActivityTest {

    @Before
    public void freshDatabase() throws InterruptedException {
        awaitDatabaseWork();
        AppDatabase.INSTANCE = null;
        // The default category (id 1) is seeded when the database is created.
        await(() -> !onDb(() -> db().categoryDao().getAllCategories()).isEmpty());
    }

    private static AppDatabase db() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    private static <T> T onDb(Callable<T> job) {
        try {
            return AppDatabase.databaseWriteExecutor.submit(job).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // The check runs before each idle. After 300 rounds, about three seconds of sleep, the
        // final assertTrue fails.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static List<Counter> counters() {
        return onDb(() -> db().counterDao().getAllCounters());
    }

    private static List<CounterEventAction> rules() {
        return onDb(() -> db().counterEventActionDao().getAll());
    }

    private static CounterEventAction rule(String eventType) {
        // Returns the first match; get() throws NoSuchElementException when there is none.
        return rules().stream().filter(r -> r.getEventType().equals(eventType)).findFirst().get();
    }

    private static Counter counter(String title) {
        return counters().stream().filter(c -> c.getTitle().equals(title)).findFirst().get();
    }

    /**
     * Every counter inserted here has color #4CAF50, category 1 and created and updated times of
     * 1000 ms.
     */
    private static long insert(String title, int value, boolean view, String expression) {
        Counter counter = new Counter(title, value, null, 10, 1, 1, 0, null, "#4CAF50", 1, "", false, true, view,
                expression, new Date(1000), new Date(1000));
        // The DAO's insertion adapter is cast to the raw type so insertAndReturnId can hand back
        // the new row id.
        return onDb(() -> ((EntityInsertionAdapter) db().counterDao().insertAdapter).insertAndReturnId(counter));
    }

    /**
     * An id of -1 opens an empty form; any other id is passed as counter_id to edit that counter.
     * The helper returns once the category spinner has loaded.
     */
    private static NewCounterActivity open(long counterId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCounterActivity.class);
        if (counterId != -1) {
            intent.putExtra("counter_id", counterId);
        }
        NewCounterActivity activity = Robolectric.buildActivity(NewCounterActivity.class, intent).setup().get();
        await(() -> activity.categorySpinner.getCount() > 0);
        return activity;
    }

    private static CharSequence errorOf(EditText field) {
        // The error is set on the TextInputLayout, which is the EditText's grandparent.
        return ((TextInputLayout) field.getParent().getParent()).getError();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Matches items by toString(). Idling lets the selection listener run before the test goes on.
     */
    private static void select(Spinner spinner, String label) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(label)) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(label);
    }

    private static void key(NewCounterActivity activity, String label) {
        // The keypad is drop_button's parent; every child is cast to Button and matched by its
        // label.
        ViewGroup keypad = (ViewGroup) activity.findViewById(R.id.drop_button).getParent();
        for (int i = 0; i < keypad.getChildCount(); i++) {
            if (((Button) keypad.getChildAt(i)).getText().toString().equals(label)) {
                keypad.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(label);
    }

    @Test
    public void createRefusesInvalidFieldsThenStoresTheCounter() throws Exception {
        NewCounterActivity activity = open(-1);
        activity.saveButton.performClick();
        assertEquals(text(R.string.empty_field), errorOf(activity.nameInput));

        activity.nameInput.setText("Laps");
        // 3000000000 is above the int maximum of 2147483647, so the value is refused as out of
        // range.
        activity.valueInput.setText("3000000000");
        activity.saveButton.performClick();
        assertEquals(text(R.string.out_of_range_message), errorOf(activity.valueInput));

        activity.valueInput.setText("5");
        // A min of 10 with a max of 2 is refused; with 20 in tagInput the save later stores min 10
        // and max 20.
        activity.noteInput.setText("10");
        activity.tagInput.setText("2");
        activity.saveButton.performClick();
        assertEquals(text(R.string.error_counter), ShadowToast.getTextOfLatestToast());

        // A private counter needs the private-mode PIN first.
        activity.tagInput.setText("20");
        activity.toggleSwitch.setChecked(true);
        activity.saveButton.performClick();
        assertEquals(text(R.string.clipboard_invalid), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(counters().isEmpty());

        // With "1234" on the clipboard, the same private save goes through.
        ClipboardHelper.copy(activity, "1234");
        // dateInput 2 becomes incrementValue 2 and targetInput "km" becomes the unit.
        activity.dateInput.setText("2");
        activity.amountInput.setText("3");
        activity.descriptionInput.setText("1");
        activity.targetInput.setText("km");
        RecyclerView colours = activity.findViewById(R.id.units_list);
        // Taps the third colour row, so the stored color is unitList.get(2).
        colours.findViewHolderForAdapterPosition(2).itemView.performClick();
        activity.saveButton.performClick();

        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The insert runs on the executor, so the count is polled even after the screen has
        // finished.
        await(() -> counters().size() == 1);
        Counter counter = counters().get(0);
        assertEquals("Laps", counter.getTitle());
        assertEquals(5, counter.getValue());
        assertEquals(Integer.valueOf(10), counter.getMinValue());
        assertEquals(Integer.valueOf(20), counter.getMaxValue());
        assertEquals(2, counter.getIncrementValue());
        assertEquals("km", counter.getUnit());
        assertEquals(activity.unitList.get(2), counter.getColor());
        assertEquals(1, counter.getCategoryId());
        assertTrue(counter.isPrivate());
        assertFalse(counter.isView());
    }

    @Test
    public void cancelClosesWithoutStoring() throws Exception {
        NewCounterActivity activity = open(-1);
        activity.nameInput.setText("Laps");
        // Cancel finishes the screen without an insert and records the cancel event in the
        // analytics instance's eventNames.
        activity.cancelButton.performClick();
        assertTrue(activity.isFinishing());
        assertTrue(FirebaseAnalytics.getInstance(activity).eventNames.contains("new_counter_activity_closed_cancelled"));
        assertTrue(counters().isEmpty());
    }

    @Test
    public void newCategoryIsAddedAndChosenButAnExistingNameIsRefused() throws Exception {
        NewCounterActivity activity = open(-1);
        // Both rounds add "Work". The first creates and selects it; the second is refused with a
        // toast, while Work stays selected and the spinner keeps 2 entries, the default plus Work.
        for (int attempt = 0; attempt < 2; attempt++) {
            activity.findViewById(R.id.add_category_button).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText("Work");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            await(() -> "Work".equals(((Category) activity.categorySpinner.getSelectedItem()).getTitle()));
        }
        await(() -> text(R.string.error_load_counters_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, activity.categorySpinner.getCount());

        activity.nameInput.setText("Hours");
        activity.saveButton.performClick();
        await(() -> counters().size() == 1);
        // The new counter takes the selected category's id.
        assertEquals(((Category) activity.categorySpinner.getSelectedItem()).getId(), counters().get(0).getCategoryId());
    }

    @Test
    public void editShowsTheCounterAndSaveUpdatesIt() throws Exception {
        long id = insert("Steps", 7, false, "");
        NewCounterActivity activity = open(id);
        // The form is filled asynchronously; tagInput shows 10, and the colour adapter selects the
        // index of #4CAF50.
        await(() -> "Steps".equals(activity.nameInput.getText().toString()));
        assertEquals("10", activity.tagInput.getText().toString());
        assertEquals(activity.unitList.indexOf("#4CAF50"), activity.unitAdapter.selected);

        activity.nameInput.setText("Walk");
        activity.saveButton.performClick();
        await(() -> "Walk".equals(counters().get(0).getTitle()));
        Counter counter = counters().get(0);
        // Saving a rename keeps the pinned flag and the creation time of 1000 ms.
        assertTrue(counter.isPinned());
        assertEquals(1000, counter.getCreatedAt().getTime());
    }

    @Test
    public void rulesAreCheckedByTypeStoredWithTheCounterAndRemoved() throws Exception {
        // With no other counter to pick, the counter field says so.
        NewCounterActivity lonely = open(-1);
        // The increment-other action has no counter to pick, so its input shows error_required and
        // no rule is added.
        select(lonely.rightSpinner, text(R.string.action_increment_other));
        lonely.addButton.performClick();
        assertEquals(text(R.string.error_required), ((ActionInputView) lonely.rightPanel.getChildAt(0)).layout.getError());
        assertTrue(lonely.items.isEmpty());

        long other = insert("Other", 0, false, "");
        NewCounterActivity activity = open(-1);
        // After Other is inserted, buttonList holds one entry for it.
        await(() -> activity.buttonList.size() == 1);
        activity.nameInput.setText("Goals");

        select(activity.leftSpinner, text(R.string.event_greater));
        select(activity.rightSpinner, text(R.string.action_reset_counter));
        ActionInputView value = (ActionInputView) activity.leftPanel.getChildAt(0);
        // "many" is not a number and is refused as an invalid format; "5" is accepted as the event
        // parameter.
        value.editText.setText("many");
        activity.addButton.performClick();
        assertEquals(text(R.string.error_invalid_format), value.layout.getError());
        value.editText.setText("5");
        activity.addButton.performClick();
        assertEquals(1, activity.items.size());

        select(activity.leftSpinner, text(R.string.event_even));
        select(activity.rightSpinner, text(R.string.action_increment_other));
        // The even event takes no parameter, so its input panel is hidden.
        assertEquals(View.GONE, activity.leftPanel.getVisibility());
        activity.addButton.performClick();
        assertEquals(2, activity.pageAdapter.getItemCount());
        activity.saveButton.performClick();

        await(() -> rules().size() == 2);
        long id = counter("Goals").getId();
        CounterEventAction greater = rule("CounterReachedGreaterValue");
        assertEquals(id, greater.getCounterId());
        assertEquals("5", greater.getEventParameter());
        assertEquals("ResetCounter", greater.getActionType());
        assertEquals("IncrementAnotherCounter", rule("CounterEvenValue").getActionType());
        // The action parameter is the other counter's id, stored as text.
        assertEquals(String.valueOf(other), rule("CounterEvenValue").getActionParameter());

        NewCounterActivity edit = open(id);
        await(() -> edit.items.size() == 2);
        RecyclerView list = edit.findViewById(R.id.counters_list);
        // Idling lets the list bind its view holders before one is looked up by position.
        shadowOf(Looper.getMainLooper()).idle();
        int row = edit.items.indexOf(greater);
        // Deleting the greater-value rule's row and saving leaves only the even-value rule.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.button_delete_item).performClick();
        edit.saveButton.performClick();
        await(() -> rules().size() == 1);
        assertEquals("CounterEvenValue", rules().get(0).getEventType());
    }

    @Test
    public void formulaCounterIsStoredWithItsLinksAndAnInvalidFormulaIsRefused() throws Exception {
        long apples = insert("Apples", 3, false, "");
        long pears = insert("Pears", 4, false, "");
        NewCounterActivity activity = open(-1);
        await(() -> activity.buttonList.size() == 2);
        activity.nameInput.setText("Fruit");
        // With reminderSwitch on, the saved counter is a view counter with a formula.
        activity.reminderSwitch.setChecked(true);
        // The keypad opens when the formula field is tapped.
        View keypad = (View) activity.findViewById(R.id.drop_button).getParent();
        assertEquals(View.GONE, keypad.getVisibility());
        activity.formulaInput.performClick();
        assertEquals(View.VISIBLE, keypad.getVisibility());

        // A formula row followed by the "+" key does not save: a toast appears and the count stays
        // at 2.
        activity.findViewById(R.id.plusButton).performClick();
        key(activity, "+");
        activity.saveButton.performClick();
        assertEquals(text(R.string.error_save_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals(2, counters().size());

        activity.findViewById(R.id.plusButton).performClick();
        // A second formula row makes the formula read "A+B".
        assertEquals("A+B", activity.formulaInput.getText().toString());
        ViewGroup rows = activity.findViewById(R.id.container);
        ((Spinner) rows.getChildAt(1).findViewById(R.id.spinner_counter)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        activity.saveButton.performClick();

        await(() -> counters().size() == 3);
        Counter fruit = counter("Fruit");
        assertTrue(fruit.isView());
        assertEquals("c" + apples + "+c" + pears, fruit.getExpression());
        // The links are written on their own after the counter, so their count is polled.
        await(() -> onDb(() -> db().viewCounterLinkDao().getLinkedCounterIds(fruit.getId())).size() == 2);

        // Its value is computed from the linked counters.
        List<Object> results = new ArrayList<>();
        onDb(() -> {
            // Both the result and the error callbacks add to results; the first entry, 3 + 4 = 7,
            // shows that evaluation succeeded.
            new EvaluateExpressionTask(activity, fruit.getId(), fruit.getExpression(), results::add, results::add).run();
            return null;
        });
        await(() -> !results.isEmpty());
        assertEquals(7, results.get(0));

        // Editing shows the formula with its letters again.
        NewCounterActivity edit = open(fruit.getId());
        await(() -> "A+B".equals(edit.formulaInput.getText().toString()));
        assertEquals(2, edit.formulaValues.size());
        // formulaValues keeps the row order, so index 1 is Pears.
        assertEquals(pears, edit.formulaValues.get(1).counterId);
    }

    @Test
    public void interstitialWithoutFillStillClosesTheScreenAfterSave() throws Exception {
        List<String> events = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).eventNames;
        // eventNames is shared by the whole application, so the count taken before opening is the
        // baseline.
        int failed = Collections.frequency(events, "interstitial_failed_to_load");
        NewCounterActivity activity = open(-1);
        await(() -> Collections.frequency(events, "interstitial_failed_to_load") > failed);
        // An extra idle after the first failure shows that no second request follows.
        shadowOf(Looper.getMainLooper()).idle();
        // One interstitial is requested per opening.
        assertEquals(failed + 1, Collections.frequency(events, "interstitial_failed_to_load"));
        assertNull(activity.getInterstitialAd());
        activity.nameInput.setText("Laps");
        activity.saveButton.performClick();
        // Without an ad loaded, saving still finishes the screen and records the created event.
        assertTrue(activity.isFinishing());
        assertTrue(FirebaseAnalytics.getInstance(activity).eventNames.contains("new_counter_activity_closed_created"));
    }

    private static boolean fires(String type, String parameter, int value, Integer max) {
        // Builds a counter with the given value and maximum and asks the event built from type and
        // parameter whether it matches.
        Counter counter = new Counter("c", value, null, max, 1, 1, 0, null, null, 1, "", false, false, null, null);
        return EventTypeFactory.create(type, parameter).matches(counter);
    }

    @Test
    public void eventsMatchTheValueTheirTypeDescribes() {
        // Both bounds are inclusive, so 20 matches "10 20" and 21 does not.
        assertTrue(fires("CounterBetweenValues", "10 20", 20, null));
        assertFalse(fires("CounterBetweenValues", "10 20", 21, null));
        // A multiple of 0 never matches, while -9 is a multiple of 3.
        assertFalse(fires("CounterMultipleValue", "0", 0, null));
        assertTrue(fires("CounterMultipleValue", "3", -9, null));
        // 13 is prime; 1 and 25 = 5 * 5 are not.
        assertTrue(fires("CounterPrimeValue", "", 13, null));
        assertFalse(fires("CounterPrimeValue", "", 1, null));
        assertFalse(fires("CounterPrimeValue", "", 25, null));
        assertTrue(fires("CounterValuePalindrome", "", 1221, null));
        // Reaching the maximum needs a maximum: 10 matches when max is 10 and fails when max is
        // null.
        assertTrue(fires("CounterReachedMaxValue", "", 10, 10));
        assertFalse(fires("CounterReachedMaxValue", "", 10, null));
        // A parameter that is not a number makes the event fail to match instead of throwing.
        assertFalse(fires("CounterReachedValue", "FAKE_PARAMETER", 0, null));
        EventSourceType between = EventTypeFactory.create("CounterBetweenValues", "FAKE_PARAMETER");
        // validate rejects a reversed range such as "20 10" and a parameter with three numbers.
        assertThrows(RuntimeException.class, () -> ((TextEventSourceType) between).validate("20 10"));
        assertThrows(RuntimeException.class, () -> ((TextEventSourceType) between).validate("1 2 3"));
    }
}
