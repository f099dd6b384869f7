/*
 * Shows one counter's history. The counter comes from the "counter" intent extra, its logs are
 * observed through CounterRepository, and the period spinner chooses how showChart groups them
 * into chart points. Spinner selections made while logs is still null draw nothing. The toolbar
 * navigation and the two history buttons hand their clicks to separate listener objects.
 */
package com.syrolio.counter;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.appbar.MaterialToolbar;
import com.syrolio.counter.db.entity.Counter;
import com.syrolio.counter.db.entity.CounterLog;

import app.counter.CounterActionHandler;
import app.counter.actions.ChipTextMapper;
import app.counter.ui.ClickDispatcher;
import app.counter.ui.LogAdapter;
import app.counter.viewmodel.CounterRepository;
import app.ui.HistoryClickListener;

import insets.InsetsListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

/**
 * History of one counter, given as the Serializable "counter" extra: lowest and highest value, last
 * update, the latest log entries and a chart over the period picked in the spinner.
 */
public class CounterHistoryActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

	public CounterRepository repository;
	/**
	 * Raw list; showChart casts every element to CounterLog, so each element must be one.
	 */
	public List logs;
	public LogAdapter adapter;
	public LineChart chart;
	public Spinner periodSpinner;
	/**
	 * The theme's colorOnSurface, resolved once in onCreate.
	 */
	public int textColor;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EdgeToEdge.enable(this);
		setContentView(R.layout.activity_counter_history);
		ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsListener(10));

		// The extra is required: if the activity starts without it, counter is null and getTitle
		// on the next lines throws.
		Counter counter = (Counter) getIntent().getSerializableExtra("counter");
		MaterialToolbar toolbar = findViewById(R.id.topAppBar);
		toolbar.setSubtitle(counter.getTitle());
		toolbar.setNavigationOnClickListener(new ClickDispatcher(8, this));

		TypedValue tv = new TypedValue();
		// Passing true follows attribute references, so data holds the color value when the
		// attribute resolves to a plain color.
		getTheme().resolveAttribute(R.attr.colorOnSurface, tv, true);
		textColor = tv.data;

		chart = findViewById(R.id.chart);
		RecyclerView list = findViewById(R.id.history_list);
		list.setLayoutManager(new LinearLayoutManager(this));
		adapter = new LogAdapter(this);
		list.setAdapter(adapter);

		periodSpinner = findViewById(R.id.periodSpinner);
		periodSpinner.setAdapter(ArrayAdapter.createFromResource(this, R.array.history_periods, android.R.layout.simple_spinner_dropdown_item));
		periodSpinner.setOnItemSelectedListener(this);

		findViewById(R.id.buttonShowLogs).setOnClickListener(new HistoryClickListener(this, counter, 0));
		findViewById(R.id.buttonDeleteHistory).setOnClickListener(new HistoryClickListener(this, counter, 1));

		// ViewModelProvider returns the same repository across configuration changes of this
		// activity.
		repository = new ViewModelProvider(this).get(CounterRepository.class);
		// The observer is bound to this activity's lifecycle, so it stops receiving updates once
		// the activity is destroyed.
		repository.observeLogs(counter.getId()).observe(this, new CounterActionHandler(0, this, counter));
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (logs != null) {
			// Spinner positions start at 0 and periods at 1, so position 0 maps to minutes and
			// position 5 to years.
			showChart(position + 1, logs);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Draws the counter's value at the end of each minute, hour, day, week, month or year (period 1
	 * to 6) that has log entries, oldest first.
	 */
	public void showChart(int period, List logs) {
		// Sorts a copy, so the caller's list keeps its order.
		ArrayList<CounterLog> sorted = new ArrayList<>(logs);
		// Oldest first, so the last element of each bucket is the newest log in that period.
		sorted.sort(Comparator.comparing(CounterLog::getCreatedAt));
		TreeMap<Long, List> buckets = new TreeMap<>();
		for (CounterLog log : sorted) {
			// Uses the default time zone and locale, so bucket borders follow the device's local
			// time and its first day of the week.
			Calendar c = Calendar.getInstance();
			c.setTime(log.getCreatedAt());
			c.set(Calendar.MILLISECOND, 0);
			c.set(Calendar.SECOND, 0);
			// The truncation cascades by period: for period 3, a log at 14:37:12.500 loses its
			// milliseconds, seconds, minutes and hour, which gives local midnight.
			if (period > 1) c.set(Calendar.MINUTE, 0);
			if (period > 2) c.set(Calendar.HOUR_OF_DAY, 0);
			// Only weeks move back to the week's first day; months (5) and years (6) instead take
			// day 1 on the next line.
			if (period == 4) c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
			if (period > 4) c.set(Calendar.DAY_OF_MONTH, 1);
			if (period > 5) c.set(Calendar.MONTH, Calendar.JANUARY);
			// Each key is the bucket start in milliseconds. The TreeMap orders keys ascending, so
			// values() runs chronologically. The mapper supplies a bucket's list on first use.
			buckets.computeIfAbsent(c.getTimeInMillis(), new ChipTextMapper(26)).add(log);
		}
		ArrayList<Entry> entries = new ArrayList<>();
		for (List bucket : buckets.values()) {
			// x is the bucket's index, not its time, so empty periods leave no gaps; y is the
			// newest value in the bucket. Example with period 2: logs at 10:05 (3), 10:40 (5) and
			// 12:10 (6) give points (0,5) and (1,6).
			entries.add(new Entry(entries.size(), ((CounterLog) bucket.get(bucket.size() - 1)).getValue()));
		}
		// Replaces the chart's data; empty logs give a data set with no entries.
		chart.setData(new LineData(new LineDataSet(entries, getString(R.string.history_chart_label))));
	}
}
