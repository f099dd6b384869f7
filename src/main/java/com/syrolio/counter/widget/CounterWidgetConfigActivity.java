/*
 * Configures a newly placed widget by letting the user pick which counter it shows. The widget id
 * comes from the launching intent, and the activity finishes at once if the id is missing or
 * invalid. Counters from CounterViewModel are observed into the spinner. Selection and save clicks
 * go to listener objects that receive this activity. The result starts as RESULT_CANCELED, so
 * leaving without saving makes the host drop the widget.
 */
package com.syrolio.counter.widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Spinner;

import com.syrolio.counter.R;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.ViewModelProvider;

import app.counter.ui.ClickDispatcher;

import app.counter.CounterActionHandler;

import app.counter.viewmodel.CounterViewModel;

import widgetsupport.IndexedSelectionListener;

public class CounterWidgetConfigActivity extends AppCompatActivity {

    /**
     * Equal to AppWidgetManager.INVALID_APPWIDGET_ID (0), so an intent without the extra takes the
     * finish path.
     */
    public static final int NO_WIDGET = 0;

    public int appWidgetId = NO_WIDGET;
    /**
     * Stays -1 until a spinner selection changes it.
     */
    public long selectedCounterId = -1L;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_config);

        // Imposta il risultato iniziale come CANCELED
        setResult(RESULT_CANCELED);

        // Recupera l'ID del widget dall'intent
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, NO_WIDGET);
        }

        // Se l'ID non è valido, chiudi l'activity
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // Finishing here keeps the RESULT_CANCELED result set above.
            finish();
            return;
        }

        // Inizializza la view
        Spinner spinner = findViewById(R.id.spinnerCounters);
        Button btnSave = findViewById(R.id.btnSave);

        // Osserva i contatori disponibili
        CounterViewModel viewModel = new ViewModelProvider(this).get(CounterViewModel.class);
        // The observer is bound to this activity's lifecycle, so spinner updates stop once the
        // activity is destroyed.
        viewModel.counters.observe(this, new CounterActionHandler(2, this, spinner));

        // Gestisci la selezione nello spinner
        spinner.setOnItemSelectedListener(new IndexedSelectionListener(0, this));

        // Gestisci il click su "Salva"
        btnSave.setOnClickListener(new ClickDispatcher(2, this));
    }
}
