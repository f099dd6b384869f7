/*
 * Checks the counter database through the app's generated Room code against a real SQLite file
 * under Robolectric. The plain Application is configured, so the app's own start-up code does not
 * run. Each test waits for queued executor work, clears the AppDatabase singleton, and closes it
 * again afterwards, so every getInstance opens the file afresh. Writes and DAO calls run on
 * AppDatabase.databaseWriteExecutor through onDb, while LiveData queries are read through await,
 * which keeps the main looper turning. The tests cover seeding, queries and relations, updates and
 * cascading deletes, upgrades from older schema versions, and the JSON backup round trip.
 */
package com.syrolio.counter.db;

import androidx.sqlite.db.SupportSQLiteStatement;
import static com.syrolio.counter.widget.CounterWidgetTest.awaitDatabaseWork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.counter.viewmodel.CounterRepository;
import app.counter.viewmodel.CounterViewModel;
import app.counter.CounterDaoImpl;
import app.counter.CounterQueryTask;
import app.counters.CounterBundle;
import app.counters.CounterState;
import app.worker.TaggedCallable;

import com.syrolio.counter.db.backup.DatabaseBackupManager;
import com.syrolio.counter.db.entity.Category;
import com.syrolio.counter.db.entity.Counter;
import com.syrolio.counter.db.entity.CounterEventAction;
import com.syrolio.counter.db.entity.CounterLog;
import com.syrolio.counter.db.entity.ViewCounterLink;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import migrations.Migrations;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import statements.DatabaseStatement;
import statements.InsertAdapter;

/** The counter database through the app's own generated Room code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Lets any task a previous test left on the executor finish before the singleton is
        // cleared, so it cannot write into the new instance.
        awaitDatabaseWork();
        AppDatabase.INSTANCE = null;
    }

    @After
    public void tearDown() {
        awaitDatabaseWork();
        // Closing releases the file. olderDatabasesUpgradeKeepingTheirRows calls this directly so
        // the file can be deleted and rebuilt.
        if (AppDatabase.INSTANCE != null) AppDatabase.INSTANCE.close();
        AppDatabase.INSTANCE = null;
    }

    /** Runs database work off the main thread, as the app does. */
    private static <T> T onDb(Callable<T> work) throws Exception {
        // get blocks until the work ends and rethrows its failure wrapped in an
        // ExecutionException, so a failing DAO call fails the test.
        return AppDatabase.databaseWriteExecutor.submit(work).get();
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(LiveData live) throws Exception {
        // An observer is needed to make the LiveData run its query. The loop then waits up to 500
        // passes of 10 ms, about five seconds, and returns null if no value arrives by then.
        live.observeForever(value -> { });
        for (int i = 0; i < 500 && live.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return (T) live.getValue();
    }

    private AppDatabase openSeeded() throws Exception {
        AppDatabase db = AppDatabase.getInstance(app);
        // Asking for a writable database forces the file to be created, which queues the seeding.
        db.getOpenHelper().getWritableDatabase();
        // Creating the database queued the seeding task (default category, then app state) on the write executor.
        awaitDatabaseWork();
        return db;
    }

    private static Counter counter(String title, boolean isPrivate, long createdAt) {
        // The same createdAt is used for both dates. The fixed values are read back elsewhere, for
        // example increment 2 and decrement 1 in storedRowsComeBackThroughDaosAndLiveQueries.
        return new Counter(title, 3, null, 10, 1, 2, 0, "u", "#fff", 1, null, isPrivate, false,
                false, null, new Date(createdAt), new Date(createdAt));
    }

    private static long insert(AppDatabase db, Counter counter) throws Exception {
        // The cast exposes insertAndReturnId, which gives the new row's id.
        return onDb(() -> ((InsertAdapter) db.counterDao().insertAdapter).insertAndReturnId(counter));
    }

    /** Deleting a category that holds counters moves them to the default category (id 1). */
    private static void assertCategoryDeleteKeepsCounters(AppDatabase db) throws Exception {
        // All steps run in one executor task: create category 2, move every counter into it, then
        // delete it.
        onDb(() -> {
            SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
            sql.execSQL("INSERT INTO category (id, title, isExpanded) VALUES (2, 'Gone', 1)");
            sql.execSQL("UPDATE counter SET categoryId = 2");
            sql.execSQL("DELETE FROM category WHERE id = 2");
            return null;
        });
        List<Counter> counters = onDb(() -> db.counterDao().getAllCounters());
        // A non-empty list keeps the loop below from passing vacuously.
        assertFalse(counters.isEmpty());
        for (Counter counter : counters) {
            assertEquals(1, counter.getCategoryId());
        }
    }

    @Test
    public void firstStartCreatesSchemaAndSeedsDefaults() throws Exception {
        AppDatabase db = openSeeded();
        List<Category> categories = onDb(() -> db.categoryDao().getAllCategories());
        // A fresh database holds exactly one category, the default with id 1.
        assertEquals(1, categories.size());
        assertEquals(1, categories.get(0).getId());
        assertNotNull(onDb(() -> db.appStateDao().getAppState()));
        // A counter in the default category satisfies the foreign key.
        long id = insert(db, counter("a", false, 1));
        assertEquals(1, onDb(() -> db.counterDao().getById(id)).getCategoryId());
        assertCategoryDeleteKeepsCounters(db);
    }

    @Test
    public void storedRowsComeBackThroughDaosAndLiveQueries() throws Exception {
        AppDatabase db = openSeeded();
        // Insertion order b, a, c and createdAt values 2000, 1000, 3000 are chosen so that title
        // order, creation order and id order all differ.
        long b = insert(db, counter("beta", false, 2000));
        long a = insert(db, counter("Alpha", true, 1000));
        long c = insert(db, counter("gamma", false, 3000));
        long other = onDb(() -> db.categoryDao().insert(new Category("Work", false, new Date(5))));
        CounterEventAction action = new CounterEventAction(b, "time", "08:00", "inc", "1", true, new Date(7), null);
        onDb(() -> ((InsertAdapter) db.counterEventActionDao().insertAdapter).insertAndReturnId(action));
        onDb(() -> { db.counterLogDao().addEntry(new CounterLog(b, 4, 1, false, false, new Date(10))); return null; });
        onDb(() -> { db.counterLogDao().addEntry(new CounterLog(b, 5, 1, true, false, new Date(20))); return null; });
        // The link ties view counter c to b.
        onDb(() -> { db.viewCounterLinkDao().insertAll(List.of(new ViewCounterLink(c, b))); return null; });

        // The observed state for b gathers the counter, its event actions as items, and its
        // category.
        CounterState state = await(new CounterViewModel(app).observeCounter(b));
        assertEquals("beta", state.counter.getTitle());
        assertEquals(2, state.counter.getIncrementValue());
        assertEquals(1, state.counter.getDecrementValue());
        assertEquals(List.of(action.getEventParameter()), List.of(((CounterEventAction) state.items.get(0)).getEventParameter()));
        assertEquals(1, state.category.getId());

        CounterDaoImpl dao = db.counterDao();
        // Titles Alpha, beta, gamma give the order a, b, c.
        assertEquals(List.of(a, b, c), ids(await(dao.observeAllCounters())));
        // a is private, so only b and c are public.
        assertEquals(List.of(b, c), ids(await(dao.observePublicCounters())));
        // ALP finds Alpha, so the search ignores case.
        assertEquals(List.of(a), ids(await(dao.observeSearchCounters("ALP"))));
        // amm matches inside gamma, so the search matches substrings and leaves private counters
        // out.
        assertEquals(List.of(c), ids(await(dao.observeSearchPublicCounters("amm"))));
        // The view model lists counters newest first by createdAt: 3000, 2000, 1000 gives c, b, a.
        List<Counter> newestFirst = await(new CounterViewModel(app).counters);
        assertEquals(List.of(c, b, a), newestFirst.stream().map(Counter::getId).toList());
        assertEquals(List.of(c, b), ((List<Counter>) await(new CounterViewModel(app).observePublicCounters())).stream().map(Counter::getId).toList());
        // Every list index maps rows to bundles with their actions and category.
        for (int index = 1; index <= 17; index++) {
            int i = index;
            List<CounterBundle> bundles = onDb(() -> (List<CounterBundle>) new CounterQueryTask(dao,
                    RoomSQLiteQuery.acquire("SELECT * FROM counter ORDER BY title COLLATE NOCASE DESC", 0), i).call());
            assertEquals("index " + i, List.of(c, b, a), ids(bundles));
            assertEquals("index " + i, 1, bundles.get(1).items.size());
            assertEquals("index " + i, 1, bundles.get(1).category.getId());
        }

        List<CounterLog> logs = await(new CounterRepository(app).observeLogs(b));
        // Logs come newest first: the entry dated 20 holds 5, the one dated 10 holds 4.
        assertEquals(List.of(5, 4), logs.stream().map(CounterLog::getValue).toList());
        List<Category> categories = onDb(() -> (List<Category>) new TaggedCallable(db.categoryDao(),
                RoomSQLiteQuery.acquire("SELECT * FROM category ORDER BY createdAt DESC", 0), 8, false).call());
        // The default category sorts ahead of Work, whose createdAt is 5 ms, so the seeded default
        // has a later createdAt.
        assertEquals(List.of(1L, other), categories.stream().map(Category::getId).toList());
        assertEquals(List.of(b), onDb(() -> db.viewCounterLinkDao().getLinkedCounterIds(c)));
    }

    private static List<Long> ids(List<CounterBundle> bundles) {
        List<Long> ids = new ArrayList<>();
        for (CounterBundle bundle : bundles) ids.add(bundle.counter.getId());
        return ids;
    }

    @Test
    public void valueUpdatesAndDeletesReachTheRows() throws Exception {
        AppDatabase db = openSeeded();
        long id = insert(db, counter("a", false, 1));
        onDb(() -> { db.counterLogDao().addEntry(new CounterLog(id, 4, 1, false, false, new Date(10))); return null; });
        CounterDaoImpl dao = db.counterDao();
        // Sets the value to 42 and the update time to 99 ms, as the two assertions below read
        // back.
        onDb(() -> { dao.updateValue(42, id, 99); return null; });
        Counter stored = onDb(() -> dao.getById(id));
        assertEquals(42, stored.getValue());
        assertEquals(99, stored.getUpdatedAt().getTime());
        stored.setTitle("renamed");
        // A full-entity update reaches the renamed title.
        onDb(() -> { dao.update(stored); return null; });
        assertEquals("renamed", onDb(() -> dao.getById(id)).getTitle());
        // Deleting a counter removes its logs: foreign keys are on for every connection.
        onDb(() -> {
            DatabaseStatement delete = (DatabaseStatement) dao.sharedStatement;
            // The statement is bound with the counter id at parameter 1, executed, and then
            // released back to the shared holder.
            SupportSQLiteStatement statement = delete.acquire();
            statement.bindLong(1, id);
            statement.executeUpdateDelete();
            delete.release(statement);
            return null;
        });
        assertNull(onDb(() -> dao.getById(id)));
        // The log written above went with its counter.
        assertTrue(onDb(() -> db.counterLogDao().getAllCounterLogs()).isEmpty());
    }

    @Test
    public void relationsLoadForMoreCountersThanOneStatementMayBind() throws Exception {
        AppDatabase db = openSeeded();
        List<Counter> many = new ArrayList<>();
        // 1200 is above the 999 host parameters older SQLite builds allow in one statement.
        // Loading relations for all the counters has to get past that bound.
        for (int i = 0; i < 1200; i++) many.add(counter("c" + i, false, i));
        onDb(() -> { ((InsertAdapter) db.counterDao().insertAdapter).insert(many); return null; });
        List<CounterBundle> bundles = await(db.counterDao().observeAllCounters());
        assertEquals(1200, bundles.size());
        for (CounterBundle bundle : bundles) {
            assertEquals(1, bundle.category.getId());
            assertNotNull(bundle.items);
        }
    }

    @Test
    public void olderDatabasesUpgradeKeepingTheirRows() throws Exception {
        // For each older version 1 to 3, a file is built at that version by hand, then opened
        // through AppDatabase, which must bring it to version 4.
        for (int version = 1; version <= 3; version++) {
            tearDown();
            // tearDown has already closed any open instance, so the file can be deleted and
            // rebuilt.
            app.deleteDatabase("counter_database");
            int start = version;
            SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                    SupportSQLiteOpenHelper.Configuration.builder(app).name("counter_database")
                            .callback(new SupportSQLiteOpenHelper.Callback(start) {
                                @Override
                                public void onCreate(SupportSQLiteDatabase db) {
                                    // This is the version 1 schema, and the foreign key on
                                    // categoryId sets counters back to the default when their
                                    // category is deleted.
                                    db.execSQL("CREATE TABLE `category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `isExpanded` INTEGER NOT NULL, `createdAt` INTEGER)");
                                    db.execSQL("CREATE TABLE `counter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `value` INTEGER NOT NULL, `minValue` INTEGER, `maxValue` INTEGER, `incrementValue` INTEGER NOT NULL, `decrementValue` INTEGER NOT NULL, `resetValue` INTEGER NOT NULL, `unit` TEXT, `color` TEXT, `categoryId` INTEGER NOT NULL, `actions` TEXT, `createdAt` INTEGER, FOREIGN KEY(`categoryId`) REFERENCES `category`(`id`) ON DELETE SET DEFAULT)");
                                    // Later versions apply the app's own migrations in order, so
                                    // version 3 is version 1 plus FIRST plus SECOND.
                                    if (start >= 2) Migrations.FIRST.migrate(db);
                                    if (start >= 3) Migrations.SECOND.migrate(db);
                                    // One category and one counter must survive the upgrade.
                                    db.execSQL("INSERT INTO category (id, title, isExpanded, createdAt) VALUES (1, 'Home', 1, 5)");
                                    db.execSQL("INSERT INTO counter (title, value, incrementValue, decrementValue, resetValue, categoryId, createdAt) VALUES ('kept', 7, 1, 1, 0, 1, 6)");
                                }

                                @Override
                                public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                                }
                            }).build());
            helper.getWritableDatabase();
            // Closing frees the file for AppDatabase to open and migrate.
            helper.close();

            AppDatabase db = AppDatabase.getInstance(app);
            List<Counter> counters = onDb(() -> db.counterDao().getAllCounters());
            assertEquals("from version " + start, 1, counters.size());
            assertEquals("kept", counters.get(0).getTitle());
            assertEquals(7, counters.get(0).getValue());
            assertEquals(4, db.getOpenHelper().getReadableDatabase().getVersion());
            // The upgraded database keeps the old Home category rather than reseeding one, and it
            // has an app state row.
            assertEquals("Home", ((Category) onDb(() -> db.categoryDao().getAllCategories()).get(0)).getTitle());
            assertNotNull(onDb(() -> db.appStateDao().getAppState()));
            // The category-delete rule must hold on the migrated schema too.
            assertCategoryDeleteKeepsCounters(db);
        }
    }

    @Test
    public void backupExportsAndImportsEveryTableAndRejectsOtherFiles() throws Exception {
        AppDatabase db = openSeeded();
        // One row is seeded in each table, so the backup covers every table.
        long id = insert(db, counter("saved", false, 1000));
        long view = insert(db, counter("view", false, 2000));
        onDb(() -> ((InsertAdapter) db.counterEventActionDao().insertAdapter).insertAndReturnId(new CounterEventAction(id, "e", null, "a", null, false, new Date(3), null)));
        onDb(() -> { db.counterLogDao().addEntry(new CounterLog(id, 4, 1, false, false, new Date(10))); return null; });
        onDb(() -> { db.viewCounterLinkDao().insertAll(List.of(new ViewCounterLink(view, id))); return null; });
        DatabaseBackupManager manager = new DatabaseBackupManager(app);
        File file = new File(app.getFilesDir(), "backup.json");
        // Export runs on the executor and reports success as true.
        assertTrue(onDb(() -> manager.exportToFile(file)));
        assertTrue(Files.readString(file.toPath()).contains("\"saved\""));

        insert(db, counter("added later", false, 3000));
        // The import replaces the current rows, so the counter added after the export disappears,
        // leaving saved and view.
        assertTrue(onDb(() -> manager.importFromFile(file)));
        List<Counter> counters = onDb(() -> db.counterDao().getAllCounters());
        assertEquals(List.of("saved", "view"), counters.stream().map(Counter::getTitle).toList());
        // The creation time survives the round trip unchanged.
        assertEquals(1000, counters.get(0).getCreatedAt().getTime());
        assertEquals(1, onDb(() -> db.counterEventActionDao().getAll()).size());
        assertEquals(4, ((CounterLog) onDb(() -> db.counterLogDao().getAllCounterLogs()).get(0)).getValue());
        assertEquals(List.of(id), onDb(() -> db.viewCounterLinkDao().getLinkedCounterIds(view)));
        // Still exactly one category, so the import does not duplicate the default one.
        assertEquals(1, onDb(() -> db.categoryDao().getAllCategories()).size());
        assertNotNull(onDb(() -> db.appStateDao().getAppState()));

        File bad = new File(app.getFilesDir(), "notes.txt");
        Files.writeString(bad.toPath(), "shopping list: milk, eggs");
        // A file that is not a backup is rejected with false, and the two current counters stay as
        // they were.
        assertFalse(onDb(() -> manager.importFromFile(bad)));
        assertEquals(2, onDb(() -> db.counterDao().getAllCounters()).size());
    }
}
