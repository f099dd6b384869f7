/*
 * Runnable whose mode picks one of three jobs over three untyped slots. Mode 0 inserts a Counter
 * in a transaction and hands the new row id to a CounterIdConsumer. Mode 2 fills the category
 * spinner of a NewCounterActivity and selects one entry. Any other mode parses a formula string,
 * loads the counters it names and passes a ParsedPayload to a Consumer. The meaning of first,
 * second and third depends entirely on mode, and a wrong type in any slot fails with
 * ClassCastException.
 */
package app.counter.viewmodel;

import androidx.room.EntityInsertionAdapter;
import android.content.Context;
import android.widget.ArrayAdapter;

/*
import androidx.emoji2.text.o_2;
*/

import app.counter.CounterDaoImpl;
import app.ui.CounterIdConsumer;
import app.ui.CounterUtils;
import app.ui.ParsedPayload;
import app.ui.StatEntry;
import app.ui.ValueExtractor;

import com.syrolio.counter.NewCounterActivity;
import com.syrolio.counter.db.AppDatabase;
import com.syrolio.counter.db.AppDatabase_Impl;
import com.syrolio.counter.db.entity.Category;
import com.syrolio.counter.db.entity.Counter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
/*
import java.util.concurrent.ThreadPoolExecutor;
*/
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.room.RoomDatabase;

public final class ExpressionTask implements Runnable {
    /**
     * 0 means insert and 2 means spinner setup; every other value, including 1, runs the formula
     * parser.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    public ExpressionTask(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                {
                    Counter counter = (Counter) this.second;
                    CounterDaoImpl counterDao = ((CounterViewModel) this.first).counterDao;
                    RoomDatabase database = (AppDatabase_Impl) counterDao.database;
                    database.assertNotSuspendingTransaction();
                    database.beginTransaction();
                    long newId;
                    try {
                        // insertAndReturnId yields the new row id, which is declared outside the
                        // try so it is still in scope after endTransaction().
                        newId = ((EntityInsertionAdapter) counterDao.insertAdapter).insertAndReturnId(counter);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    // The callback runs only after the transaction has ended; if the insert
                    // throws, the exception leaves run() and the callback is never called.
                    Long counterId = newId;
                    ((CounterIdConsumer) this.third).accept(counterId);
                    return;
                }
/*
            case 1:
                {
                    K0.f_2 loader = (K0.f_2) this.first;
                    r3.b_2 callback = (r3.b_2) this.second;
                    ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;
                    try {
                        androidx.emoji2.text.f_2 config = g2.f_2.k(loader.t);
                        // A missing config is thrown here so that the catch below reports it the
                        // same way as any other failure.
                        if (config == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        o_2 metadataLoader = (o_2) config.b;
                        // The executor is stored under metadataLoader.w's lock.
                        synchronized (metadataLoader.w) {
                            metadataLoader.y = executor;
                        }
                        ((androidx.emoji2.text.h_2) config.b).a(new androidx.emoji2.text.j(callback, executor));
                    } catch (Throwable th) {
                        // Any Throwable, including the missing-config case, goes to the callback,
                        // and the executor is then shut down.
                        callback.q(th);
                        executor.shutdown();
                    }
                    return;
                }
*/
            case 2:
                {
                    NewCounterActivity newCounterActivity = (NewCounterActivity) this.first;
                    // Defaults to index 0, so an empty list or an id with no match leaves the
                    // first position selected.
                    int selected = 0;
                    int i = 0;
                    ArrayList categories;
                    while (true) {
                        categories = (ArrayList) this.second;
                        if (i >= categories.size()) {
                            break;
                        }
                        long id = ((Category) categories.get(i)).getId();
                        Long selectedId = (Long) this.third;
                        // A null third slot means id 1 is searched for. Example: third null and
                        // category ids [3, 1, 5] give selected 1.
                        if (id == (selectedId != null ? selectedId.longValue() : 1L)) {
                            selected = i;
                            break;
                        }
                        i++;
                    }
                    ArrayAdapter arrayAdapter = new ArrayAdapter<>(newCounterActivity, android.R.layout.simple_spinner_dropdown_item, categories);
                    // The adapter is set before setSelection, since the position refers to the
                    // adapter's items.
                    newCounterActivity.categorySpinner.setAdapter(arrayAdapter);
                    newCounterActivity.categorySpinner.setSelection(selected);
                    return;
                }
            default:
                {
                    ParsedPayload parsedPayload = new ParsedPayload();
                    parsedPayload.items = new ArrayList<>();
                    // Matches a c followed by digits, such as c12; the whole match is used, not
                    // group 1.
                    Pattern compile = Pattern.compile("c(\\d+)");
                    String str = (String) this.first;
                    Matcher matcher = compile.matcher(str);
                    Comparator comparator = Comparator.comparingInt(new ValueExtractor(1));
                    // The TreeMap orders tokens by the comparator, and any two tokens it rates
                    // equal share one entry; the LinkedHashMap collects StatEntry values by label
                    // in insertion order.
                    TreeMap treeMap = new TreeMap<>(comparator);
                    LinkedHashMap linkedHashMap = new LinkedHashMap<>();
                    // Removes duplicate ids while keeping first-seen order. Example: "c3+c3*c7"
                    // yields [3, 7].
                    Set linkedHashSet = new LinkedHashSet<>();
                    // collect every referenced counter token such as "c12"
                    while (matcher.find()) {
                        String group = matcher.group();
                        treeMap.putIfAbsent(group, null);
                        // Digits beyond the long range throw NumberFormatException, which ends
                        // run() before the consumer is called.
                        linkedHashSet.add(Long.parseLong(group.substring(1)));
                    }
                    // Only distinct ids are passed, so a repeated token costs no extra lookup.
                    ArrayList counters = AppDatabase.getInstance((Context) this.second).counterDao().getByIds(new ArrayList<>(linkedHashSet));
                    // Labels are numbered from 1 in the TreeMap's key order, one per distinct
                    // token.
                    int i3 = 1;
                    for (String str2 : (Set<String>) treeMap.keySet()) {
                        int i4 = i3 + 1;
                        String columnLabel = CounterUtils.toColumnLabel(i3);
                        // Parsed as an int here, so a token past the int range throws even if
                        // parseLong above accepted it.
                        int parseInt = Integer.parseInt(str2.substring(1));
                        for (Counter counter : (ArrayList<Counter>) counters) {
                            // A token whose counter was not returned gets no StatEntry, but still
                            // receives a label below.
                            if (counter.getId() != parseInt) {
                                continue;
                            }
                            String title = counter.getTitle();
                            int value = counter.getValue();
                            long id = counter.getId();
                            linkedHashMap.put(columnLabel, new StatEntry(value, id, columnLabel, title));
                            break;
                        }
                        // Replaces the null placed by putIfAbsent, so every key carries its label
                        // before the rewrite loop.
                        treeMap.put(str2, columnLabel);
                        i3 = i4;
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
                        // Word boundaries keep a short token from matching inside a longer one: in
                        // "c1+c12", \bc1\b matches only the first token.
                        str = str.replaceAll("\\b" + entry.getKey() + "\\b",
                                (String) entry.getValue());
                    }
                    parsedPayload.text = str;
                    Collection values = linkedHashMap.values();
                    // items follow the order in which labels were added, and the consumer receives
                    // the payload on this thread.
                    parsedPayload.items = new ArrayList<>(values);
                    ((Consumer) this.third).accept(parsedPayload);
                    return;
                }
        }
    }
}
