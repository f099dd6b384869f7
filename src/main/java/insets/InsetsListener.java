/*
 * Implements three callbacks in one class: padding a view by the system-bar insets, switching
 * night mode from a theme preference value, and making a preference's EditText numeric and masked.
 * Each object acts in whichever role its caller registers it for.
 */
package insets;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

/**
 * index picks the callback: 8 to 13 pad a screen's root view by the system bars, 14 applies the
 * chosen theme_preference, 15 makes the private-mode PIN field a numeric password.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener, Preference.OnPreferenceChangeListener,
        EditTextPreference.OnBindEditTextListener {
    public final int index;

    public InsetsListener(int index) {
        this.index = index;
    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Replaces any padding set in the layout. The insets are returned unconsumed, so child
        // views still receive them.
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    @Override
    public boolean onPreferenceChange(@NonNull Preference preference, Object newValue) {
        // Calling equals on the literal handles a null newValue. Any value other than "dark" or
        // "light" leaves the night mode unchanged.
        if ("dark".equals(newValue)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if ("light".equals(newValue)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // Returning true lets the preference store newValue.
        return true;
    }

    @Override
    public void onBindEditText(@NonNull EditText editText) {
        // The number class combined with the password variation shows a numeric keypad and hides
        // the typed digits.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }
}
