/*
 * Shows one counter, chosen by the counter_id intent extra, with its title, dates, total, a
 * horizontal history list and increment and decrement buttons. onCreate builds the toolbar menu
 * and the views, then observes counterViewModel.observeCounter(counterId) through a
 * CounterDetailHandler; other instances of that class handle menu clicks and the consent result.
 * The volume keys act as the two buttons once volumeKeyController is set, and keepScreenOn ties
 * the window's keep-screen-on flag to the resumed state.
 */
package com.syrolio.counter;

import app.counter.viewmodel.CounterRepository;
import app.counter.viewmodel.CounterViewModel;

import androidx.core.view.ViewCompat;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedDispatcher;
import app.ui.DetailBackCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.AppCompatActivity;

import consent.ConsentManager;

import insets.InsetsListener;

import com.xwray.groupie.GroupAdapter;

import app.ui.CounterDetailHandler;
import app.ui.DetailClickListener;

import androidx.lifecycle.ViewModelProvider;

import app.counters.CounterState;

public class CounterDetailActivity extends AppCompatActivity {

	public TextView titleView;
	public TextView subtitleView;
	public TextView createdView;
	public TextView totalView;
	public MaterialButton incrementButton;
	public MaterialButton decrementButton;
	public RecyclerView historyList;
	public GroupAdapter historyAdapter;
	public AdView adView;
	public CounterViewModel counterViewModel;
	public CounterRepository logViewModel;
	/**
	 * Not assigned in this class; while it stays null, the volume keys keep their normal behavior.
	 */
	public CounterState volumeKeyController;
	public static final int NO_VALUE = 0;
	/**
	 * Starts false, so the menu icon below starts in the off state and onResume adds no flag until
	 * the field is set.
	 */
	public boolean keepScreenOn = false;
	public ConsentManager consentManager;
	public Menu optionsMenu;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EdgeToEdge.enable(this);
		setContentView(R.layout.activity_details_counter);
		ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsListener(9));

		OnBackPressedDispatcher dispatcher = this.getOnBackPressedDispatcher();
		// Registered with this activity as lifecycle owner, so the back callback is active only
		// while the activity is at least started.
		dispatcher.addCallback(this, new DetailBackCallback(this));

		MaterialToolbar toolbar = findViewById(R.id.topAppBar);

		toolbar.inflateMenu(R.menu.menu_counter_details);
		optionsMenu = toolbar.getMenu();
		MenuItem keepScreenOnItem = optionsMenu.findItem(R.id.action_keep_screen_on);
		keepScreenOnItem.setIcon(keepScreenOn ? R.drawable.ic_screen_lock_on : R.drawable.ic_screen_lock_off);

		toolbar.setNavigationOnClickListener(new DetailClickListener(this, 0));
		toolbar.setOnMenuItemClickListener(new CounterDetailHandler(this));

		adView = findViewById(R.id.adView);
		titleView = findViewById(R.id.textCounterTitle);
		subtitleView = findViewById(R.id.textCounterSubtitle);
		createdView = findViewById(R.id.textCounterCreated);
		totalView = findViewById(R.id.textTotalEvents);
		decrementButton = findViewById(R.id.buttonDecrement);
		incrementButton = findViewById(R.id.buttonIncrement);

		historyList = findViewById(R.id.counter_history_list);
		historyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		historyAdapter = new GroupAdapter();
		historyList.setAdapter(historyAdapter);

		counterViewModel = new ViewModelProvider(this).get(CounterViewModel.class);
		logViewModel = new ViewModelProvider(this).get(CounterRepository.class);

		// -1 is used when the extra is missing, and that id is passed to observeCounter unchanged.
		long counterId = getIntent().getLongExtra("counter_id", -1L);

		counterViewModel.observeCounter(counterId)
			.observe(this, new CounterDetailHandler(this));

		consentManager = ConsentManager.getInstance(this);
		ConsentManager.requestConsent(this, new CounterDetailHandler(this));
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		CounterState controller = this.volumeKeyController;
		if ((controller != null) && !controller.counter.isView()) {
			if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
				incrementButton.performClick();
				return true;
			} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
				decrementButton.performClick();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final void onResume() {
		super.onResume();
		if (keepScreenOn) {
			Window window = this.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	@Override
	public final void onPause() {
		// Clearing the flag on pause and adding it again on resume keeps the screen on only while
		// this activity is in the foreground.
		if (keepScreenOn) {
			Window window = this.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		super.onPause();
	}
}
