/*
 * Shows the main list of counters and rebuilds it whenever the display settings, private mode or
 * search text change. onCreate wires up the views, three ViewModels, shared preferences, the
 * toolbar menu, search and consent, then calls refreshCounters once. refreshCounters reads the
 * preferences and the application-wide private-mode flag, picks a Room LiveData query and moves a
 * fresh CounterListObserver onto it, so the GroupAdapter is fed only by the latest query. Helper
 * classes receive this activity, and its fields are public, so state such as searchQuery and
 * privacyMenuItem is reachable from outside.
 */
package com.syrolio.counter;

import app.counter.viewmodel.CategoryViewModel;
import app.counter.viewmodel.CounterRepository;
import app.counter.viewmodel.CounterViewModel;

import app.counter.ui.ClickDispatcher;

import androidx.core.view.ViewCompat;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.SearchView;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import app.ui.FabScrollListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrolio.counter.db.AppDatabase_Impl;
import com.syrolio.counter.db.entity.Category;

import androidx.activity.result.ActivityResultLauncher;

import androidx.appcompat.app.AppCompatActivity;

import consent.ConsentManager;

import java.util.Date;
import java.util.Map;

import androidx.preference.PreferenceManager;

import insets.InsetsListener;

import search.SearchQueryListener;

import com.xwray.groupie.GroupAdapter;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import app.ui.CounterListObserver;
import app.ui.CounterMenuHandler;
import app.ui.SearchCollapseListener;

import app.counter.CounterDaoImpl;
import app.counter.CounterQueryTask;
import androidx.lifecycle.ViewModelProvider;

public class CounterActivity extends AppCompatActivity {

	public RecyclerView recyclerView;
	public AdView adView;
	public CounterViewModel counterViewModel;
	public CategoryViewModel categoryViewModel;
	public CounterRepository logViewModel;
	public SharedPreferences prefs;
	public GroupAdapter counterAdapter;
	public ConsentManager consentManager;
	public MenuItem privacyMenuItem;
	/**
	 * LiveData currently watched by listObserver; refreshCounters keeps it so the old observer can
	 * be detached before switching to another query.
	 */
	public LiveData counterLiveData;
	public CounterListObserver listObserver;
	public Category pinnedCategory;
	/**
	 * Registered in a field initializer so the launcher exists before the activity is started,
	 * which registerForActivityResult requires; results go to a CounterMenuHandler bound to this
	 * activity.
	 */
	public final ActivityResultLauncher activityLauncher = (ActivityResultLauncher) registerForActivityResult(
		new ActivityResultContracts.StartActivityForResult(),
		new CounterMenuHandler(this));

	/**
	 * Current search text; null or blank means no filter, and refreshCounters reads it to choose
	 * between the plain and the LIKE-filtered queries.
	 */
	public String searchQuery = null;
	/**
	 * Maps the string keys "0" to "3" to counter card layouts; Map.of gives an immutable map, so a
	 * lookup with any other key returns null rather than a default layout.
	 */
	public static final Map<String, Integer> themeResIds = Map.of(
		"0", R.layout.counter_card_layout,
		"1", R.layout.counter_card_layout_list,
		"2", R.layout.counter_card_layout_compact,
		"3", R.layout.counter_card_layout_large
	);

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Edge-to-edge drawing lets content extend under the system bars, so window insets are
		// left to the listener set on the root view.
		EdgeToEdge.enable(this);
		setContentView(R.layout.activity_counter);
		ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsListener(8));

		recyclerView = findViewById(R.id.counterRecyclerView);
		adView = findViewById(R.id.adView);
		// With no item animator, list updates replace rows without change animations.
		recyclerView.setItemAnimator(null);

		FloatingActionButton fabMain = findViewById(R.id.fabAddCounter);
		Handler uiHandler = new Handler(Looper.getMainLooper());
		// The scroll listener gets the add button and a main-thread Handler, so anything it posts
		// runs on the UI thread.
		recyclerView.addOnScrollListener(new FabScrollListener(fabMain, uiHandler));
		fabMain.setOnClickListener(new ClickDispatcher(7, this));

		MaterialToolbar toolbar = findViewById(R.id.topAppBar);

		// ViewModelProvider scopes these instances to this activity, so they survive configuration
		// changes instead of being recreated with the activity.
		counterViewModel = new ViewModelProvider(this).get(CounterViewModel.class);
		categoryViewModel = new ViewModelProvider(this).get(CategoryViewModel.class);
		logViewModel = new ViewModelProvider(this).get(CounterRepository.class);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		counterAdapter = new GroupAdapter();
		recyclerView.setAdapter(counterAdapter);

		// Must come after the prefs and counterViewModel assignments above, because
		// refreshCounters dereferences both.
		refreshCounters();

		// The private-mode item is taken from the toolbar's own menu here; onCreateOptionsMenu
		// later replaces the reference with the item from the menu it inflates, and updateMenuItem
		// styles whichever item is current.
		privacyMenuItem = toolbar.getMenu().findItem(R.id.action_private_mode);
		updateMenuItem();
		toolbar.setOnMenuItemClickListener(new CounterMenuHandler(this));

		MenuItem searchItem = toolbar.getMenu().findItem(R.id.action_search);
		SearchView searchView = (SearchView) searchItem.getActionView();

		// getActionView can return null, and in that case no search listeners are attached.
		if (searchView != null) {
			searchView.setQueryHint(getString(R.string.search_hint));

			searchView.setOnQueryTextListener(new SearchQueryListener(15, this));
			searchItem.setOnActionExpandListener(new SearchCollapseListener(this));
		}

		consentManager = ConsentManager.getInstance(this);
		// The consent result goes to a separate CounterMenuHandler instance, not the one attached
		// to the toolbar.
		ConsentManager.requestConsent(this, new CounterMenuHandler(this));

		// Built in memory with the fixed id -10 rather than one assigned by the database, and kept
		// in a public field for other classes.
		pinnedCategory = new Category("Pinned", true, new Date());
		pinnedCategory.setId(-10L);
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Returning true lets the inflated menu be shown.
		getMenuInflater().inflate(R.menu.menu_counter, menu);
		privacyMenuItem = menu.findItem(R.id.action_private_mode);
		updateMenuItem();
		return true;
	}

	/**
	 * Chooses a LiveData of counters from three inputs: private mode (all counters or only
	 * isPrivate = 0), the sort_order preference (title or createdAt, ascending or descending) and
	 * the search text (an optional case-insensitive substring match on title). For example, with
	 * private mode off, sort date_desc and search "ab", it selects the query with isPrivate = 0
	 * and title LIKE '%ab%' ordered by createdAt DESC. The title_asc cases use DAO methods; the
	 * other orders build a RoomSQLiteQuery here and wrap it in invalidation-tracked LiveData.
	 */
	public final void refreshCounters() {
		// Missing preferences default to a categorized grid; matching ignores case, so "Grid" also
		// counts as grid.
		boolean viewCategorized = "categorized".equalsIgnoreCase(
			prefs.getString("view_mode", "categorized"));
		boolean gridLayout = "grid".equalsIgnoreCase(
			prefs.getString("layout_type", "grid"));
		String sortOrder = prefs.getString("sort_order", "title_asc");

		CounterViewModel viewModel = this.counterViewModel;
		// Read from the application singleton on each call, so the list only changes after private
		// mode is toggled if refreshCounters runs again.
		boolean privateMode = MyApplication.instance.privateModeEnabled;

		String searchQuery = this.searchQuery;
		// Whitespace-only text counts as no search, but a non-blank query is bound untrimmed, so "
		// ab" matches only titles containing two spaces followed by ab.
		boolean noSearch = (searchQuery == null) || searchQuery.trim().isEmpty();

		CounterDaoImpl dao = viewModel.counterDao;
		LiveData liveData = null;

		if (privateMode) {
			switch (sortOrder) {
				case "title_asc":
					if (noSearch) {
						liveData = dao.observeAllCounters();
					} else {
						liveData = dao.observeSearchCounters(searchQuery);
					}
					break;
				case "title_desc":
					if (noSearch) {
						// The second argument of acquire is the number of ? placeholders: 0 here
						// and 1 in the search variants.
						RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM counter ORDER BY title COLLATE NOCASE DESC", 0);
						RoomDatabase database = (AppDatabase_Impl) dao.database;
						String[] tables = {"counter_event_action", "category", "counter"};
						// createLiveData reruns the query whenever any of the listed tables
						// changes, and the true flag runs it inside a transaction;
						// CounterQueryTask receives the DAO and the acquired query.
						liveData = database.getInvalidationTracker().createLiveData(tables, true, new CounterQueryTask(dao, query, 12));
					} else {
						RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM counter WHERE title LIKE '%' || ? || '%' COLLATE NOCASE ORDER BY title COLLATE NOCASE DESC", 1);
						if (searchQuery == null) {
							query.bindNull(1);
						} else {
							query.bindString(1, searchQuery);
						}
						RoomDatabase database = (AppDatabase_Impl) dao.database;
						String[] tables = {"counter_event_action", "category", "counter"};
						liveData = database.getInvalidationTracker().createLiveData(tables, true, new CounterQueryTask(dao, query, 13));
					}
					break;
				case "date_desc":
					if (noSearch) {
						RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM counter ORDER BY createdAt DESC", 0);
						RoomDatabase database = (AppDatabase_Impl) dao.database;
						String[] tables = {"counter_event_action", "category", "counter"};
						liveData = database.getInvalidationTracker().createLiveData(tables, true, new CounterQueryTask(dao, query, 16));
					} else {
						RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM counter WHERE title LIKE '%' || ? || '%' COLLATE NOCASE ORDER BY createdAt DESC", 1);
						if (searchQuery == null) {
							query.bindNull(1);
						} else {
							query.bindString(1, searchQuery);
						}
						RoomDatabase database = (AppDatabase_Impl) dao.database;
						String[] tables = {"counter_event_action", "category", "counter"};
						liveData = database.getInvalidationTracker().createLiveData(tables, true, new CounterQueryTask(dao, query, 17));
					}
					break;
				case "date_asc":
					if (noSearch) {
						RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM counter ORDER BY createdAt ASC", 0);
						RoomDatabase database = (AppDatabase_Impl) dao.database;
						String[] tables = {"counter_event_action", "category", "counter"};
						liveData = database.getInvalidationTracker().createLiveData(tables, true, new CounterQueryTask(dao, query, 14));
					} else {
						RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM counter WHERE title LIKE '%' || ? || '%' COLLATE NOCASE ORDER BY createdAt ASC", 1);
						if (searchQuery == null) {
							query.bindNull(1);
						} else {
							query.bindString(1, searchQuery);
						}
						RoomDatabase database = (AppDatabase_Impl) dao.database;
						String[] tables = {"counter_event_action", "category", "counter"};
						liveData = database.getInvalidationTracker().createLiveData(tables, true, new CounterQueryTask(dao, query, 15));
					}
					break;
				default:
					break;
			}
		} else {
			// Non-private branch: the same four orders, but every query adds isPrivate = 0 so
			// private counters are left out.
			switch (sortOrder) {
				case "title_asc":
					if (noSearch) {
						liveData = dao.observePublicCounters();
					} else {
						liveData = dao.observeSearchPublicCounters(searchQuery);
					}
					break;
				case "title_desc":
					if (noSearch) {
						RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM counter WHERE isPrivate = 0 ORDER BY title COLLATE NOCASE DESC", 0);
						RoomDatabase database = (AppDatabase_Impl) dao.database;
						String[] tables = {"counter_event_action", "category", "counter"};
						liveData = database.getInvalidationTracker().createLiveData(tables, true, new CounterQueryTask(dao, query, 4));
					} else {
						RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM counter WHERE isPrivate = 0 and title LIKE '%' || ? || '%' COLLATE NOCASE ORDER BY title COLLATE NOCASE DESC", 1);
						if (searchQuery == null) {
							query.bindNull(1);
						} else {
							query.bindString(1, searchQuery);
						}
						RoomDatabase database = (AppDatabase_Impl) dao.database;
						String[] tables = {"counter_event_action", "category", "counter"};
						liveData = database.getInvalidationTracker().createLiveData(tables, true, new CounterQueryTask(dao, query, 5));
					}
					break;
				case "date_desc":
					if (noSearch) {
						RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM counter WHERE isPrivate = 0 ORDER BY createdAt DESC", 0);
						RoomDatabase database = (AppDatabase_Impl) dao.database;
						String[] tables = {"counter_event_action", "category", "counter"};
						liveData = database.getInvalidationTracker().createLiveData(tables, true, new CounterQueryTask(dao, query, 8));
					} else {
						RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM counter WHERE isPrivate = 0 and title LIKE '%' || ? || '%' COLLATE NOCASE ORDER BY createdAt DESC", 1);
						if (searchQuery == null) {
							query.bindNull(1);
						} else {
							query.bindString(1, searchQuery);
						}
						RoomDatabase database = (AppDatabase_Impl) dao.database;
						String[] tables = {"counter_event_action", "category", "counter"};
						liveData = database.getInvalidationTracker().createLiveData(tables, true, new CounterQueryTask(dao, query, 9));
					}
					break;
				case "date_asc":
					if (noSearch) {
						RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM counter WHERE isPrivate = 0 ORDER BY createdAt ASC", 0);
						RoomDatabase database = (AppDatabase_Impl) dao.database;
						String[] tables = {"counter_event_action", "category", "counter"};
						liveData = database.getInvalidationTracker().createLiveData(tables, true, new CounterQueryTask(dao, query, 6));
					} else {
						RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM counter WHERE isPrivate = 0 and title LIKE '%' || ? || '%' COLLATE NOCASE ORDER BY createdAt ASC", 1);
						if (searchQuery == null) {
							query.bindNull(1);
						} else {
							query.bindString(1, searchQuery);
						}
						RoomDatabase database = (AppDatabase_Impl) dao.database;
						String[] tables = {"counter_event_action", "category", "counter"};
						liveData = database.getInvalidationTracker().createLiveData(tables, true, new CounterQueryTask(dao, query, 7));
					}
					break;
				default:
					break;
			}
		}
		// Unrecognised sort order: fall back to ascending title order
		if (liveData == null) {
			if (privateMode) {
				if (noSearch) {
					liveData = dao.observeAllCounters();
				} else {
					liveData = dao.observeSearchCounters(searchQuery);
				}
			} else {
				if (noSearch) {
					liveData = dao.observePublicCounters();
				} else {
					liveData = dao.observeSearchPublicCounters(searchQuery);
				}
			}
		}
		// Detaching the previous observer stops the old query from still pushing lists into the
		// adapter after a switch.
		if (counterLiveData != null && listObserver != null) {
			counterLiveData.removeObserver(listObserver);
		}
		// A new observer is made on each call because the grouping and layout flags are fixed when
		// it is constructed; with this activity as owner, delivery stops once the activity is
		// destroyed.
		this.listObserver = new CounterListObserver(this, viewCategorized, gridLayout);
		liveData.observe(this, this.listObserver);
		this.counterLiveData = liveData;
	}

	/**
	 * Sets the filled or outlined icon and the matching title from the global private-mode flag;
	 * the null check covers calls made before any menu item has been found.
	 */
	public final void updateMenuItem() {
		MenuItem privacyItem = this.privacyMenuItem;
		if (privacyItem == null) return;

		boolean isPrivate = MyApplication.instance.privateModeEnabled;
		privacyItem.setIcon(isPrivate ? R.drawable.privacy_tip_24px : R.drawable.privacy_tip_24px_outlined);
		privacyItem.setTitle(getString(isPrivate ? R.string.title_private_mode_on : R.string.title_private_mode_off));
	}
}
