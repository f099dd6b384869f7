/*
 * Dialog button handler that saves a new PIN only when the user re-types the expected text. On a
 * match it passes the value to ClipboardHelper, shows a pin_saved toast and writes the value into
 * the EditTextPreference; otherwise it shows incorrect_pin and leaves the preference unchanged.
 */
package app.ui;

import com.syrolio.counter.R;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import androidx.preference.EditTextPreference;

import com.syrolio.counter.SettingsActivity;

import app.util.ClipboardHelper;

public final class ConfirmTextClickListener implements DialogInterface.OnClickListener {
    public final SettingsActivity.SettingsFragment settings;
    public final EditText editText;
    public final String expected;
    public final String value;
    public final EditTextPreference preference;

    public ConfirmTextClickListener(SettingsActivity.SettingsFragment settings, EditText editText, String expected, String value, EditTextPreference preference) {
        this.settings = settings;
        this.editText = editText;
        this.expected = expected;
        this.value = value;
        this.preference = preference;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SettingsActivity.SettingsFragment fragment = this.settings;
        // Input is trimmed but compared case-sensitively: " 1234 " matches an expected "1234",
        // "1234a" does not. The button index is ignored.
        if (this.editText.getText().toString().trim().equals(this.expected)) {
            Context context = fragment.requireContext();
            String newValue = this.value;
            // The new PIN is stored before being saved to the preference.
            ClipboardHelper.copy(context, newValue);
            Toast.makeText(fragment.requireContext(), R.string.pin_saved, Toast.LENGTH_SHORT).show();
            this.preference.setText(newValue);
            return;
        }
        Toast.makeText(fragment.requireContext(), R.string.incorrect_pin, Toast.LENGTH_SHORT).show();
    }
}
