/*
 * Runs the screen for creating or editing a counter: the "counter_id" intent extra picks create
 * mode (-1, also the default when it is missing) or edit mode (any other id). onCreate binds the
 * form views, fills the event and action spinners and the unit list, and attaches listener objects
 * that each receive this activity and an int selector. It also queues loading work on
 * AppDatabase.databaseWriteExecutor. Those helpers reach the public fields and lists through the
 * getters and setters, so the fields act as state shared between the activity and them. The cancel
 * button and the Up arrow both close through finishWithResult.
 */
package com.syrolio.counter;

import consent.ConsentManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ui.CounterEditorClickListener;
import app.ui.CounterLoader;
import app.ui.CounterUtils;
import app.ui.LinkCounterSelectionListener;
import app.ui.NewCounterCallbacks;
import app.ui.SpinnerSelectionListener;
import app.ui.ViewLinkMapper;
import app.ui.VisibilityToggleListener;

import insets.InsetsListener;

import app.counter.action.ActionTypeLabel;
import app.counter.action.EventSourceType;
import app.counter.actions.ActionTypeFactory;
import app.counter.actions.EventTypeFactory;

import app.counter.ui.ActionAdapter;
import app.counter.ui.ColorAdapter;
import app.counter.ui.CounterChip;

import app.counter.viewmodel.CounterLinkRepository;
import app.counter.viewmodel.CounterViewModel;
import app.counter.viewmodel.EventActionViewModel;
import app.counter.viewmodel.UiTask;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.syrolio.counter.db.AppDatabase;
import com.syrolio.counter.db.entity.Counter;
import com.syrolio.counter.db.entity.CounterEventAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

public class NewCounterActivity extends AppCompatActivity {

    /**
     * Stay null until onCreate binds them with findViewById, so no helper given this activity
     * should read them before that point.
     */
    public EditText nameInput, valueInput, noteInput, tagInput, amountInput, dateInput;
    public EditText descriptionInput, targetInput, limitInput, formulaInput;
    public SwitchCompat toggleSwitch;
    public SwitchCompat reminderSwitch;
    public Spinner categorySpinner;
    public Spinner leftSpinner;
    public Spinner rightSpinner;
    public Button saveButton;
    public Button cancelButton;
    public Button addButton;
    public LinearLayout containerLayout;
    public CounterViewModel counterViewModel;
    public EventActionViewModel entryViewModel;
    public CounterLinkRepository sharedViewModel;
    /**
     * Holds the InterstitialAd exposed by getInterstitialAd and setInterstitialAd; null until
     * something calls the setter.
     */
    public InterstitialAd consentFormHelper;

    /**
     * -1 means create mode; onCreate overwrites it from the "counter_id" extra, and any other
     * value makes onCreate observe that counter instead.
     */
    public long counterId = -1;
    public FirebaseAnalytics analytics;

    /**
     * Sends an event with no parameters; it is skipped while analytics is null, which covers any
     * call made before onCreate assigns it.
     */
    public final void logEvent(String name) {
        if (analytics != null) {
            analytics.logEvent(name, null);
        }
    }

    /**
     * The event name comes from two flags: saved false gives "..._cancelled"; saved true with
     * counterId -1 gives "..._created", otherwise "..._updated". For example, editing counter 7
     * after a save logs new_counter_activity_closed_updated. The result code is RESULT_OK in every
     * case, so the caller cannot tell a cancel from a save by the code alone.
     */
    public final void finishWithResult() {
        logEvent("new_counter_activity_closed_" + (saved ? (counterId == -1 ? "created" : "updated") : "cancelled"));
        setResult(RESULT_OK);
        finish();
    }

    /**
     * items is passed to the ActionAdapter in onCreate; pendingItems is exposed as
     * getDeletedItems. Both are final, so any helper holding a reference keeps seeing the same
     * list.
     */
    public final ArrayList<CounterEventAction> items = new ArrayList<>();
    public final ArrayList<CounterEventAction> pendingItems = new ArrayList<>();

    /**
     * Flags set by helpers through the setters; saved decides which close event finishWithResult
     * logs.
     */
    public boolean autoSave = true;
    public boolean saved = false;
    public boolean isSaving = false;
    public boolean pinned = false;

    public Date lastModified = null;

    /**
     * Returns null instead of throwing for any text that is not an int, including "", null and
     * out-of-range values such as "3000000000".
     */
    public static Integer parseIntOrNull(String s) {
        try { return Integer.parseInt(s); }
        catch (NumberFormatException e) { return null; }
    }

    public LinearLayout leftPanel, rightPanel;
    public final ArrayList<Counter> buttonList = new ArrayList<>();
    /**
     * Created once and never replaced; addCounterRow appends one CounterChip per symbol row to the
     * list it is given.
     */
    public final ArrayList<CounterChip> formulaValues = new ArrayList<>();

    public RecyclerView counterRecyclerView;
    public ActionAdapter pageAdapter;

    public List<String> unitList;
    public ColorAdapter unitAdapter;
    /**
     * onCreate sets this to the first entry of my_units_array, so that array must not be empty or
     * unitList.get(0) throws.
     */
    public String selectedUnit;

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Next symbol index, starting at 1. Each addCounterRow call advances it by one, including when
     * an existing chip is restored, so restored rows consume indexes just as new ones do.
     */
    public final AtomicInteger symbolCounter = new AtomicInteger(1);

    public EditText getNameInput() { return nameInput; }
    public EditText getValueInput() { return valueInput; }
    public EditText getNoteInput() { return noteInput; }
    public EditText getTagInput() { return tagInput; }
    public EditText getAmountInput() { return amountInput; }
    public EditText getDateInput() { return dateInput; }
    public EditText getDescriptionInput() { return descriptionInput; }
    public EditText getTargetInput() { return targetInput; }
    public EditText getLimitInput() { return limitInput; }
    public EditText getFormulaInput() { return formulaInput; }
    public SwitchCompat getToggleSwitch() { return toggleSwitch; }
    public SwitchCompat getReminderSwitch() { return reminderSwitch; }
    public Spinner getCategorySpinner() { return categorySpinner; }
    public Spinner getLeftSpinner() { return leftSpinner; }
    public Spinner getRightSpinner() { return rightSpinner; }
    public LinearLayout getLeftPanel() { return leftPanel; }
    public LinearLayout getRightPanel() { return rightPanel; }
    public LinearLayout getContainerLayout() { return containerLayout; }
    public CounterViewModel getCounterViewModel() { return counterViewModel; }
    public EventActionViewModel getEntryViewModel() { return entryViewModel; }
    public CounterLinkRepository getSharedViewModel() { return sharedViewModel; }
    public InterstitialAd getInterstitialAd() { return consentFormHelper; }
    public void setInterstitialAd(InterstitialAd ad) { consentFormHelper = ad; }
    public long getCounterId() { return counterId; }
    public ArrayList<CounterEventAction> getItems() { return items; }
    public ArrayList<CounterEventAction> getDeletedItems() { return pendingItems; }
    public ArrayList<Counter> getButtonList() { return buttonList; }
    public ArrayList<CounterChip> getFormulaValues() { return formulaValues; }
    public AtomicInteger getSymbolCounter() { return symbolCounter; }
    public ActionAdapter getPageAdapter() { return pageAdapter; }
    public ColorAdapter getUnitAdapter() { return unitAdapter; }
    public List<String> getUnitList() { return unitList; }
    public String getSelectedUnit() { return selectedUnit; }
    public void setSelectedUnit(String unit) { selectedUnit = unit; }
    public Date getLastModified() { return lastModified; }
    public void setLastModified(Date date) { lastModified = date; }
    public boolean isAutoSave() { return autoSave; }
    public void setAutoSave(boolean value) { autoSave = value; }
    public void setSaved(boolean value) { saved = value; }
    public boolean isPinned() { return pinned; }
    public void setPinned(boolean value) { pinned = value; }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_counter_window);
        setSupportActionBar(findViewById(R.id.topAppBar));
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsListener(11));

        // The analytics instance is read before the first logEvent, so the "opened" event is not
        // dropped by the null check.
        analytics = MyApplication.instance.analytics;
        logEvent("new_counter_activity_opened");

        counterId = getIntent().getLongExtra("counter_id", -1);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            String title = getString(counterId == -1 ? R.string.new_counter_title : R.string.edit_counter_title);
            actionBar.setTitle(title);
            Drawable icon = getDrawable(R.drawable.arrow_back_24dp);
            TypedValue typedValue = new TypedValue();
            // The back arrow is tinted with the theme's colorOnSurface because the action bar is
            // made transparent and flat just below.
            getTheme().resolveAttribute(R.attr.colorOnSurface, typedValue, true);
            icon.setTint(typedValue.data);
            actionBar.setHomeAsUpIndicator(icon);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            actionBar.setElevation(0);
        }

        // All three ViewModels come from this activity's ViewModelProvider, so they outlive
        // configuration changes and are shared with anything else scoped to this activity.
        counterViewModel = new ViewModelProvider(this).get(CounterViewModel.class);
        entryViewModel = new ViewModelProvider(this).get(EventActionViewModel.class);
        sharedViewModel = new ViewModelProvider(this).get(CounterLinkRepository.class);

        nameInput = findViewById(R.id.counter_name);
        valueInput = findViewById(R.id.counter_min);
        noteInput = findViewById(R.id.counter_name_abbreviation);
        tagInput = findViewById(R.id.counter_tag);
        amountInput = findViewById(R.id.counter_amount);
        dateInput = findViewById(R.id.inputSD);
        descriptionInput = findViewById(R.id.counter_notes);
        targetInput = findViewById(R.id.counter_max);
        limitInput = findViewById(R.id.counter_limit);
        formulaInput = findViewById(R.id.formula_input);
        containerLayout = findViewById(R.id.container);
        categorySpinner = findViewById(R.id.spinnerCategory);
        saveButton = findViewById(R.id.save_button);
        cancelButton = findViewById(R.id.cancel_button);
        leftSpinner = findViewById(R.id.spinner_left);
        rightSpinner = findViewById(R.id.spinner_right);
        addButton = findViewById(R.id.add_button);
        counterRecyclerView = findViewById(R.id.counters_list);
        leftPanel = findViewById(R.id.left_panel);
        rightPanel = findViewById(R.id.right_panel);
        toggleSwitch = findViewById(R.id.counter_visible);
        reminderSwitch = findViewById(R.id.counter_reminder);

        ViewGroup rootView = findViewById(R.id.main);
        // A delayed AutoTransition is started on the root only when the switch turns on, so layout
        // changes in that frame animate; turning it off gets no transition.
        reminderSwitch.setOnCheckedChangeListener( (buttonView, isChecked) -> {if (isChecked) TransitionManager.beginDelayedTransition(rootView, new AutoTransition());} );

        // Without focus the soft keyboard cannot type into the formula field; its text changes
        // through code such as the insert in addCounterRow.
        formulaInput.setFocusable(false);
        formulaInput.setCursorVisible(false);

        // Loading runs on the database executor and can finish after onCreate returns; the views
        // it might touch are already bound above.
        AppDatabase.databaseWriteExecutor.execute(new CounterLoader(this, 0));

        ViewStub stub = findViewById(R.id.included_button_table);
        // inflate() replaces the stub in the hierarchy and returns the new GridLayout; a second
        // inflate on the same stub would throw, because the stub no longer has a parent.
        GridLayout layout = (GridLayout) stub.inflate();
        formulaInput.setOnClickListener(new VisibilityToggleListener(layout, 0));

        if (layout != null) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                // Keypad buttons except the special ones insert into the formula
                if (child instanceof Button
                        && child.getId() != R.id.my_buttons
                        && child.getId() != R.id.my_labels
                        && child.getId() != R.id.drop_button
                        && child.getId() != R.id.info_include) {
                    child.setOnClickListener(new CounterEditorClickListener(this, 0));
                }
            }
            // drop_button is excluded from the loop above, so its listener is set here, using the
            // same toggle class as the formula field but with selector 1.
            layout.findViewById(R.id.drop_button).setOnClickListener(new VisibilityToggleListener(layout, 1));
        }

        // The adapter is kept in pageAdapter so helpers can reach it through getPageAdapter.
        counterRecyclerView.setAdapter(pageAdapter = new ActionAdapter(items, new NewCounterCallbacks(this)));
        // This UiTask with selector 11 is queued for every counter; the create-mode branch further
        // down queues another one.
        AppDatabase.databaseWriteExecutor.execute(new UiTask(11, this, null));

        // Initialize RecyclerView
        RecyclerView recyclerView = findViewById(R.id.units_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Load units from XML
        unitList = Arrays.asList(getResources().getStringArray(R.array.my_units_array));

        // Set default unit as the first item
        selectedUnit = unitList.get(0);

        // Initialize adapter
        unitAdapter = new ColorAdapter(unitList, new NewCounterCallbacks(this));
        // unitList comes from Arrays.asList, so it is fixed-size: set works, but add or remove
        // would throw UnsupportedOperationException.
        recyclerView.setAdapter(unitAdapter);

        // Populate Spinners
// Get EventType parameters
        Set<String> eventTypes = EventTypeFactory.EVENTS.keySet();

        // Builds one sample EventSourceType per key of EventTypeFactory.EVENTS, each with the
        // "FAKE_PARAMETER" argument. The spinner therefore lists each event kind once. An
        // ArrayList is collected because the sort below works in place.
        List<EventSourceType> leftItems = eventTypes
                .stream()
                .map(type -> EventTypeFactory.create(type, "FAKE_PARAMETER"))
                .collect(Collectors.toCollection(ArrayList::new));

        // The spinner shows this sorted order, keyed by what ViewLinkMapper(this, 0) extracts. A
        // null key would throw NullPointerException during the sort.
        leftItems.sort(
                Comparator.comparing(
                        new ViewLinkMapper(this, 0)
                )
        );

        // Populate Spinner with sorted parameters
        ArrayAdapter<EventSourceType> leftAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                leftItems
        );
        // ArrayAdapter displays each item's toString() text in the dropdown.
        leftSpinner.setAdapter(leftAdapter);

        // Get ActionType parameters
        Set<String> actionTypes = ActionTypeFactory.ACTIONS.keySet();

        // Same steps as for events, using ActionTypeFactory and selector 1 on the mapper.
        List<ActionTypeLabel> rightItems = actionTypes
                .stream()
                .map(type -> ActionTypeFactory.create(type, "FAKE_PARAMETER"))
                .collect(Collectors.toCollection(ArrayList::new));

        rightItems.sort(
                Comparator.comparing(
                        new ViewLinkMapper(this, 1)
                )
        );

        // Populate Spinner with sorted parameters
        ArrayAdapter<ActionTypeLabel> rightAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                rightItems
        );
        rightSpinner.setAdapter(rightAdapter);
        // Setup Spinner selection listeners
        leftSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));

        // The two spinner listeners differ only in their int argument, 0 for the event side and 1
        // for the action side.
        rightSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));

        addButton.setOnClickListener(new CounterEditorClickListener(this, 6));

        if (counterId != -1) {

            // Edit mode observes the stored counter with this activity as lifecycle owner, so the
            // callback runs for updates to that counter while the activity is active.
            counterViewModel.observeCounter(counterId).observe(this, new NewCounterCallbacks(this));

        }
        else {
            // In create mode this is the second UiTask(11) queued in onCreate.
            AppDatabase.databaseWriteExecutor.execute(new UiTask(11, this, null));

        }

        // Save and add-category go through CounterEditorClickListener with selectors 5 and 4.
        // Cancel closes directly through finishWithResult and leaves saved unchanged, so it logs
        // "cancelled" unless a save already set it.
        saveButton.setOnClickListener(new CounterEditorClickListener(this, 5));
        cancelButton.setOnClickListener(v -> finishWithResult());
        findViewById(R.id.add_category_button).setOnClickListener(new CounterEditorClickListener(this, 4));

        // insert the consent form helper
        ConsentManager consentManager = ConsentManager.getInstance(this);
        // The result of queryAttribution is handled by the NewCounterCallbacks built on this
        // activity.
        consentManager.queryAttribution(this, new NewCounterCallbacks(this));
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up arrow enabled in onCreate closes the same way as the cancel button; other items
        // fall through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finishWithResult();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds one formula symbol row. With chip null, it makes a new symbol: the next label goes into
     * formulaInput at the selection start, and the chip is linked to the first counter in
     * allCounters, or to -1 when that list is empty. With a chip given, it only advances
     * symbolCounter. Either way the chip is appended to countersList and a row with its label and
     * a counter spinner is added to parent.
     */
    public final void addCounterRow(LinearLayout parent, CounterChip chip, ArrayList<Counter> allCounters, ArrayList<CounterChip> countersList) {
        if (chip == null) {
            // Determine insertion position
            int pos = formulaInput.getSelectionStart();
            Editable ed = formulaInput.getText();

            // Example: in "A+" with the cursor at 1, the character before is 'A', so the label
            // goes in as "A(label)+" and does not run into the letter.
            boolean doubleLetter = (pos > 0 && Character.isUpperCase(ed.charAt(pos - 1))) ||
                    (pos < ed.length() && Character.isUpperCase(ed.charAt(pos)));

            // getAndIncrement returns the current index and advances it in one step, so two new
            // rows never get the same index.
            String label = CounterUtils.toColumnLabel(symbolCounter.getAndIncrement());
            if (doubleLetter) {
                ed.insert(pos, "(" + label + ")");
            } else {
                ed.insert(pos, label);
            }

            // Create chip
            long defId = allCounters.isEmpty() ? -1 : allCounters.get(0).getId();
            chip = new CounterChip(label, defId);
        } else {
            symbolCounter.getAndIncrement();
        }

        // Add chip to list
        countersList.add(chip);

        // Inflate row
        LayoutInflater inflater = LayoutInflater.from(this);
        // The row is inflated with parent for its layout params but not attached; addView at the
        // end attaches it.
        View row = inflater.inflate(R.layout.new_adding_row, parent, false);

        TextView tv = row.findViewById(R.id.counter_symbol);
        Spinner spinner = row.findViewById(R.id.spinner_counter);

        tv.setText(chip.label);

        ArrayAdapter<Counter> adapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_dropdown_item, allCounters);
        spinner.setAdapter(adapter);

        // Preselects the entry whose id equals chip.counterId. With no match, for example -1, the
        // spinner keeps its default first position.
        for (int i = 0; i < allCounters.size(); i++) {
            if (allCounters.get(i).getId() == chip.counterId) {
                spinner.setSelection(i);
                break;
            }
        }

        spinner.setOnItemSelectedListener(new LinkCounterSelectionListener(
                chip,
                allCounters

        ));

        // Rows are appended, so on screen they follow the order in which their chips were added to
        // countersList.
        parent.addView(row);
    }
}
