/*
 * Handles clicks on the counter editor's buttons, and the int given at construction picks the job.
 * The jobs are formula keypad entry, adding a formula counter row, a backspace that removes whole
 * counter symbols, clearing the formula, opening the new-category dialog, saving the counter, and,
 * for any other value, adding an event action to the pending list. Every branch reads or changes
 * state held by NewCounterActivity: the formula field, the chip list and its container views, the
 * symbol counter, and the lists of pending and deleted actions. Saving queues its database writes
 * on AppDatabase.databaseWriteExecutor.
 */
package app.ui;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ezylang.evalex.Expression;
import com.syrolio.counter.NewCounterActivity;
import com.syrolio.counter.R;
import com.syrolio.counter.db.AppDatabase;
import com.syrolio.counter.db.entity.Category;
import com.syrolio.counter.db.entity.Counter;
import com.syrolio.counter.db.entity.CounterEventAction;
import com.syrolio.counter.db.entity.ViewCounterLink;

import app.counter.ui.CounterChip;
import app.counter.action.ActionTypeLabel;
import app.counter.action.EventSourceType;
import app.counter.action.TextEventSourceType;
import app.counter.action.TextEventTargetType;
import app.counter.expr.ExpressionPatterns;
import app.counter.input.ActionInputView;
import app.counter.link.CounterLinkUpdateTask;
import app.counter.viewmodel.CounterOperation;
import app.counter.viewmodel.ExpressionTask;
import app.counter.viewmodel.SaveEventActionTask;
import app.counter.viewmodel.UiTask;
import app.util.ClipboardHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class CounterEditorClickListener implements View.OnClickListener {

    public final NewCounterActivity activity;
    /**
     * Picks the branch of onClick: 0 to 5 are fixed jobs, and every other value adds an event
     * action.
     */
    public final int mode;

    public CounterEditorClickListener(NewCounterActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // Insert the pressed button's text at the cursor
                String symbol = ((Button) v).getText().toString();
                int selectionStart = activity.getFormulaInput().getSelectionStart();
                activity.getFormulaInput().getText().insert(selectionStart, symbol);
                break;
            case 1:
                activity.addCounterRow(activity.getContainerLayout(), null, activity.getButtonList(), activity.getFormulaValues());
                break;
            case 2:
                String fVal = activity.getFormulaInput().getText().toString();
                // Empty text or a cursor at position 0 leaves the formula untouched.
                if (!fVal.isEmpty()) {
                    int cursorPos = activity.getFormulaInput().getSelectionStart();
                    if (cursorPos > 0) {
                        String leftText = fVal.substring(0, cursorPos);
                        // Matches the run of capital letters that ends exactly at the cursor; for
                        // "A+BC" with the cursor after C it finds "BC" starting at index 2.
                        Pattern p = Pattern.compile("([A-Z]+)$");
                        Matcher m = p.matcher(leftText);
                        if (m.find()) {
                            // A counter symbol sits before the cursor: delete it whole and drop its chips
                            int symbolStart = m.start();
                            String symbolToDelete = leftText.substring(symbolStart, cursorPos);
                            activity.getFormulaInput().getText().delete(symbolStart, cursorPos);
                            // The symbol counter drops by one for each deleted run, however many
                            // letters the run holds.
                            activity.getSymbolCounter().decrementAndGet();
                            // Each letter of the run removes the first chip with that symbol and
                            // the container view at the same index, so the chip list and the
                            // container children must stay in the same order for the two removals
                            // to match.
                            for (int i = 0; i < symbolToDelete.length(); i++) {
                                String symbolChar = symbolToDelete.substring(i, i + 1);
                                ViewGroup group = activity.getContainerLayout();
                                ArrayList<CounterChip> chips = activity.getFormulaValues();
                                for (int j = 0; j < chips.size(); j++) {
                                    if (chips.get(j).getSymbol().equals(symbolChar)) {
                                        chips.remove(j);
                                        group.removeViewAt(j);
                                        break;
                                    }
                                }
                            }
                        } else {
                            // With no capital letter just before the cursor, only the single
                            // character before it is deleted.
                            activity.getFormulaInput().getText().delete(cursorPos - 1, cursorPos);
                        }
                    }
                }
                break;
            case 3:
                // Resets everything the backspace branch tracks: the text, the chips, their views,
                // and the symbol counter back to 1.
                activity.getFormulaInput().setText("");
                activity.getSymbolCounter().set(1);
                activity.getContainerLayout().removeAllViews();
                activity.getFormulaValues().clear();
                break;
            case 4:
                EditText dialogInput = new EditText(activity);
                // ConfirmDialogListener in mode 1 gets the typed text when Add is pressed, and
                // Cancel only dismisses the dialog.
                new AlertDialog.Builder(activity).setTitle(R.string.title_new_category).setView(dialogInput)
                        .setPositiveButton(R.string.add, new ConfirmDialogListener(activity, dialogInput, 1))
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                break;
            case 5:
                boolean isPrivate = activity.getToggleSwitch().isChecked();
                if (isPrivate) {
                    // A private counter can only be saved once a private-mode PIN is stored.
                    // Otherwise saving stops here, before any other field is validated.
                    String clipText = app.util.ClipboardHelper.readText(activity);
                    if (clipText == null || clipText.trim().isEmpty()) {
                        Toast.makeText(activity, R.string.clipboard_invalid, Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                boolean reminder = activity.getReminderSwitch().isChecked();
                String formula = activity.getFormulaInput().getText().toString().trim();
                ArrayList<CounterChip> formulaValues = activity.getFormulaValues();
                // Formula checks run only when the reminder switch is on and the formula is
                // non-empty; otherwise the trimmed text is stored as typed.
                if (reminder && !formula.isEmpty()) {
                    try {
                        // Counter names in the formula are replaced using the chip list, and any
                        // exception here stops the save.
                        formula = CounterUtils.replaceCounterNames(formula, formulaValues);
                    } catch (Exception e) {
                        Toast.makeText(activity, R.string.formula_invalid, Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Trial evaluation with every referenced counter set to 1
                    boolean formulaOk = false;
                    try {
                        Expression expression = new Expression(formula);
                        Matcher matcher = ExpressionPatterns.VARIABLE_PATTERN.matcher(formula);
                        while (matcher.find()) {
                            // The first group of each match is read as a long, so "007" binds
                            // variable c7; a group that is not a number throws and is caught below
                            // as an invalid formula.
                            expression.with("c" + Long.parseLong(matcher.group(1)), java.math.BigDecimal.ONE);
                        }
                        // The formula passes only if it evaluates to a number; a non-numeric
                        // result or any exception during evaluation blocks the save.
                        formulaOk = expression.evaluate().isNumberValue();
                    } catch (Exception e) {
                        formulaOk = false;
                    }
                    if (!formulaOk) {
                        Toast.makeText(activity, R.string.error_save_invalid, Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // The single | runs every validateInput call even after one fails, so each bad
                // field shows its own error at once; || would stop at the first failure.
                boolean err = CounterUtils.validateInput(activity, activity.getNameInput(), true, false, null) |
                        CounterUtils.validateInput(activity, activity.getValueInput(), true, true, null) |
                        CounterUtils.validateInput(activity, activity.getDescriptionInput(), true, true, null) |
                        CounterUtils.validateInput(activity, activity.getNoteInput(), false, true, null) |
                        CounterUtils.validateInput(activity, activity.getTagInput(), false, true, null) |
                        CounterUtils.validateInput(activity, activity.getAmountInput(), true, true, null) |
                        CounterUtils.validateInput(activity, activity.getDateInput(), true, true, null);
                // Trimming and collapsing runs of spaces before the pattern check turns " 5   -3 "
                // into "5 -3", which the pattern for space-separated integers accepts; an empty
                // field is left as it is.
                if (!activity.getLimitInput().getText().toString().trim().isEmpty()) {
                    String value = activity.getLimitInput().getText().toString();
                    activity.getLimitInput().setText(value.trim().replaceAll(" +", " "));
                }
                err |= CounterUtils.validateInput(activity, activity.getLimitInput(), false, false, "^(-?[0-9]+)( -?[0-9]+)*$");
                if (err) {
                    Toast.makeText(activity, R.string.error_counter, Toast.LENGTH_SHORT).show();
                    break;
                }
                String name = activity.getNameInput().getText().toString().trim();
                String valueStr = activity.getValueInput().getText().toString().trim();
                String noteStr = activity.getNoteInput().getText().toString().trim();
                String tagStr = activity.getTagInput().getText().toString().trim();
                String amountStr = activity.getAmountInput().getText().toString().trim();
                String dateStr = activity.getDateInput().getText().toString().trim();
                String descriptionStr = activity.getDescriptionInput().getText().toString().trim();
                String unit = activity.getTargetInput().getText().toString().trim();
                String actions = activity.getLimitInput().getText().toString().trim();
                long categoryId = ((Category) activity.getCategorySpinner().getSelectedItem()).getId();

                // The note and tag fields become the minimum and maximum, and the amount, date and
                // description fields become the decrement, increment and reset values;
                // NewCounterCallbacks fills the same fields from those properties when editing.
                Integer minVal = NewCounterActivity.parseIntOrNull(noteStr);
                Integer maxVal = NewCounterActivity.parseIntOrNull(tagStr);
                Integer decr = NewCounterActivity.parseIntOrNull(amountStr);
                Integer incr = NewCounterActivity.parseIntOrNull(dateStr);
                Integer reset = NewCounterActivity.parseIntOrNull(descriptionStr);
                // A missing unit choice, or a minimum above the maximum such as 10 and 5, stops
                // the save; if either bound is empty, no comparison is made.
                if (activity.getSelectedUnit() == null || (minVal != null && maxVal != null && minVal > maxVal)) {
                    Toast.makeText(activity, R.string.error_counter, Toast.LENGTH_SHORT).show();
                    break;
                }
                int initialValue = Integer.parseInt(valueStr);
                Date curDate = new Date();
                // For a loaded counter, lastModified holds its creation date, so editing keeps
                // that value in the earlier date argument and only the last one is set to now.
                Counter counter = new Counter(name, initialValue, minVal, maxVal, decr, incr, reset, unit.isEmpty() ? null : unit, activity.getSelectedUnit(), categoryId, actions, isPrivate, activity.isPinned(), reminder, formula, activity.getLastModified() != null ? activity.getLastModified() : curDate, curDate);

                // -1 marks a new counter. Its actions and formula links are not written here;
                // CounterIdConsumer, passed to the task, writes them against the counter id it
                // receives.
                if (activity.getCounterId() == -1) {
                    AppDatabase.databaseWriteExecutor.execute(new ExpressionTask(activity.getCounterViewModel(), counter, new CounterIdConsumer(activity, reminder), 0));
                } else {
                    counter.setId(activity.getCounterId());
                    AppDatabase.databaseWriteExecutor.execute(new UiTask(1, activity.getCounterViewModel(), counter));
                    // For an existing counter, actions removed in the editor are deleted and
                    // actions with a positive id are updated. Actions with id 0, added by the
                    // default branch, get this counter's id and are inserted.
                    for (CounterEventAction deletedItem : activity.getDeletedItems()) {
                        AppDatabase.databaseWriteExecutor.execute(new CounterOperation(activity.getEntryViewModel(), deletedItem.getId(), 0));
                    }
                    for (CounterEventAction item : activity.getItems()) {
                        if (item.getId() > 0) {
                            AppDatabase.databaseWriteExecutor.execute(new SaveEventActionTask(activity.getEntryViewModel(), item, 0));
                        } else {
                            item.setCounterId(activity.getCounterId());
                            AppDatabase.databaseWriteExecutor.execute(new SaveEventActionTask(activity.getEntryViewModel(), item, 1));
                        }
                    }
                    // The reminder switch is disabled while editing, so reminder matches the
                    // loaded counter; links are rebuilt from the chips through ViewLinkMapper mode
                    // 2.
                    if (reminder && !formulaValues.isEmpty()) {
                        List<ViewCounterLink> links = (List<ViewCounterLink>) formulaValues.stream()
                                .map(new ViewLinkMapper(activity, 2))
                                .collect(Collectors.toList());
                        AppDatabase.databaseWriteExecutor.execute(new CounterLinkUpdateTask(2, activity.getCounterId(), activity.getSharedViewModel(), links));
                    }
                }
                // The saved flag is set before any ad shows. With no ad loaded, including when
                // NewCounterCallbacks skipped loading, the activity finishes at once.
                activity.setSaved(true);
                if (activity.getInterstitialAd() != null) {
                    activity.logEvent("interstitial_show_called");
                    activity.getInterstitialAd().show(activity);
                } else {
                    activity.logEvent("interstitial_null_on_show");
                    Log.d("ADMOB_TAG", "The interstitial ad wasn't ready yet.");
                    activity.finishWithResult();
                }
                break;
            default: {
                EventSourceType sourceType = (EventSourceType) activity.getLeftSpinner().getSelectedItem();
                ActionTypeLabel targetType = (ActionTypeLabel) activity.getRightSpinner().getSelectedItem();

                // An invalid target type stops the add before any input is read.
                if (!targetType.isValid(activity)) {
                    Toast.makeText(activity, R.string.error_action, Toast.LENGTH_SHORT).show();
                    return;
                }

                ActionInputView eventSourceInput = null;
                ActionInputView actionTargetInput = null;
                boolean hasError = false;

                // An input is read only when the type needs a value and its panel is visible and
                // has a child. SpinnerSelectionListener hides the panel for types without an input
                // view, so such a side keeps an empty value.
                if (sourceType.needsValue() && activity.getLeftPanel().getVisibility() == View.VISIBLE && activity.getLeftPanel().getChildCount() > 0) {
                    eventSourceInput = (ActionInputView) activity.getLeftPanel().getChildAt(0);
                }

                if (targetType.needsValue() && activity.getRightPanel().getVisibility() == View.VISIBLE && activity.getRightPanel().getChildCount() > 0) {
                    actionTargetInput = (ActionInputView) activity.getRightPanel().getChildAt(0);
                }

                // Old errors are cleared first, so a field fixed since the last try no longer
                // shows one.
                if (eventSourceInput != null) eventSourceInput.setError(null);
                if (actionTargetInput != null) actionTargetInput.setError(null);
                final CharSequence requiredErrorMsg = activity.getString(R.string.error_required);
                final CharSequence numberFormatErrorMsg = activity.getString(R.string.error_invalid_format);
                String eventSourceValue = "";
                String actionTargetValue = "";

                if (eventSourceInput != null) {
                    eventSourceValue = eventSourceInput.getValue().trim();
                }
                if (actionTargetInput != null) {
                    actionTargetValue = actionTargetInput.getValue().trim();
                }

                // Both sides are checked before deciding, so both errors can show together. A
                // non-empty value goes to the type's validate, and any exception, including a
                // failed cast when the type is not a TextEventSourceType, sets the format error.
                if (sourceType.needsValue() && eventSourceInput != null) {
                    if (eventSourceValue.isEmpty()) {
                        eventSourceInput.setError(requiredErrorMsg);
                        hasError = true;
                    } else {
                        try {
                            TextEventSourceType counterEventSourceType = (TextEventSourceType) sourceType;
                            counterEventSourceType.validate(eventSourceValue);
                        } catch (Exception e) {
                            eventSourceInput.setError(numberFormatErrorMsg);
                            hasError = true;
                        }
                    }
                }

                if (targetType.needsValue() && actionTargetInput != null) {
                    if (actionTargetValue.isEmpty()) {
                        actionTargetInput.setError(requiredErrorMsg);
                        hasError = true;
                    } else {
                        try {
                            TextEventTargetType counterEventTargetType = (TextEventTargetType) targetType;
                            counterEventTargetType.validate(actionTargetValue);
                        } catch (Exception e) {
                            actionTargetInput.setError(numberFormatErrorMsg);
                            hasError = true;
                        }
                    }
                }

                if (!hasError) {
                    curDate = new Date();
                    // Id 0 marks the action as unsaved, so the save branch inserts it rather than
                    // updating it; the inputs are cleared only after a successful add.
                    activity.getItems().add(new CounterEventAction(0, sourceType.getKey(), eventSourceValue, targetType.getKey(), actionTargetValue, false, curDate, curDate));
                    activity.getPageAdapter().notifyDataSetChanged();
                    if (eventSourceInput != null) {
                        eventSourceInput.clear();
                    }
                    if (actionTargetInput != null) {
                        actionTargetInput.clear();
                    }
                }
                break;
            }
        }
    }
}
