/*
 * Builds the rule editor's parameter input in one of two layouts, chosen in the constructor. With
 * a counter list, it shows a spinner plus an empty TextInputLayout used only for errors.
 * Otherwise, it shows a hinted text field with the given input type. getValue reads whichever
 * widget exists, returning either the selected counter's id as text or the typed text, and
 * setError and clear act only on the parts each layout has.
 */
package app.counter.input;

import android.content.Context;
import android.text.InputType;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrolio.counter.db.entity.Counter;

import java.util.List;

/**
 * The parameter field of the rule editor: a text field, or, when the parameter is another counter,
 * a spinner of the counters whose value is the chosen counter's id.
 */
public final class ActionInputView extends LinearLayout {
    public TextInputLayout layout;
    /**
     * Null when a counter list was given; spinner is null otherwise.
     */
    public EditText editText;
    public Spinner spinner;

    public ActionInputView(Context context, int hint, int inputType, List<Counter> counters) {
        super(context);
        if (counters != null) {
            spinner = new Spinner(context);
            spinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, counters));
            addView(spinner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // An empty input layout under the spinner shows the spinner's error.
            setOrientation(VERTICAL);
            layout = new TextInputLayout(context);
            addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // Returning here skips the text field and its hint, so editText stays null in spinner
            // mode.
            return;
        }
        layout = new TextInputLayout(context);
        layout.setHint(context.getString(hint));
        editText = new TextInputEditText(layout.getContext());
        editText.setInputType(inputType);
        layout.addView(editText);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getValue() {
        if (spinner != null) {
            Counter counter = (Counter) spinner.getSelectedItem();
            // With no counters the selection is null and the value is an empty string, which
            // TextEventSourceType.parse rejects for the counter kind.
            return counter == null ? "" : String.valueOf(counter.getId());
        }
        return editText.getText().toString();
    }

    public void setError(CharSequence error) {
        // In text mode this is the field's own layout; in spinner mode it is the empty layout
        // under the spinner.
        if (layout != null) {
            layout.setError(error);
        }
    }

    public void clear() {
        // In spinner mode there is no text to clear, so the selection is left as it is.
        if (editText != null) {
            editText.setText("");
        }
    }
}
