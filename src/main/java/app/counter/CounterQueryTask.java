/*
 * Runs one prepared Room query against the app database and turns its cursor rows into counter
 * objects, choosing the mapping from queryIndex when call() is invoked. Most branches work inside
 * one transaction and read the cursor twice. The first pass collects counter ids and category ids
 * into LongSparseArray maps that the dao loaders receive. The second pass builds one CounterBundle
 * per row from the row's columns and the loaded maps. Index 0 builds a single CounterState from
 * the first row only, while index 18 and any unmatched index map rows straight to Counter objects
 * with no transaction and no related data. The query is released in finalize whatever the index.
 */
package app.counter;

import android.database.Cursor;

import com.syrolio.counter.db.DateConverters;
import com.syrolio.counter.db.AppDatabase_Impl;
import com.syrolio.counter.db.entity.Category;
import com.syrolio.counter.db.entity.Counter;
import com.syrolio.counter.db.entity.ViewCounterLink;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import app.counters.CounterBundle;
import app.counters.CounterState;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Implements the raw Callable type, so call() returns Object. That value is an ArrayList of
 * CounterBundle for indexes 1 through 17, a CounterState or null for index 0, and an ArrayList of
 * Counter for 18 or any other value. Apart from its three final fields the instance holds no
 * state, so each call() runs the query again and builds new maps and objects.
 */
public final class CounterQueryTask implements Callable {
   /**
    * Chooses the branch in both call() and finalize(). Values 0 through 18 have named cases in
    * call(); any other value, including a negative one, falls to the default plain mapping.
    */
   public final int queryIndex;
   /**
    * Supplies the database handle, read as dao.__db, and the loadEventActions, loadCategories and
    * loadViewLinks calls that receive the relation maps between the two passes.
    */
   public final CounterDaoImpl dao;
   /**
    * The prepared statement that every branch runs. Its result must carry all eighteen column
    * names looked up through CursorColumns, from id through updatedAt, because every branch
    * resolves all of them before reading any row.
    */
   public final RoomSQLiteQuery query;

   /**
    * Stores its three arguments and does nothing else. The query is not run until call() and is
    * released only from finalize(), so the statement stays held for the life of this object.
    */
   public CounterQueryTask(CounterDaoImpl dao, RoomSQLiteQuery query, int queryIndex) {
      this.queryIndex = queryIndex;
      this.dao = dao;
      this.query = query;
   }

   /**
    * Builds one CounterBundle per cursor row inside one transaction, reading the same cursor in
    * two passes. The first pass gathers the keys the dao loaders need. The second maps each row's
    * columns to a Counter and attaches the loaded event-action list and category. The rows and
    * their order come only from this.query, since the body adds no filtering or sorting. An empty
    * cursor gives an empty list, and both loaders are still called, with empty maps.
    */
   private final Object loadCounterDetail() {
      // The handle is cast to AppDatabase_Impl but held as RoomDatabase, and only RoomDatabase
      // methods are used afterwards. The cast therefore acts as a type check: a dao.__db of
      // another type throws ClassCastException here, before any transaction is opened.
      final RoomDatabase __db = (AppDatabase_Impl)this.dao.__db;
      // Opening the transaction before the query puts the cursor read and both loader calls in one
      // transaction, so the bundles are assembled from reads made within it.
      __db.beginTransaction();
      try {
         // The third argument is true in every branch that walks the cursor twice, and false in
         // the single-pass branches.
         final Cursor _cursor = DBUtil.query(__db, this.query, true);
         try {
            // Each column position is looked up by name once, before either pass, so both loops
            // read by index and the mapping does not depend on the column order in the query's
            // SELECT.
            final int _cursorIndexOfId = CursorColumns.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorColumns.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfValue = CursorColumns.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfMinValue = CursorColumns.getColumnIndexOrThrow(_cursor, "minValue");
            final int _cursorIndexOfMaxValue = CursorColumns.getColumnIndexOrThrow(_cursor, "maxValue");
            final int _cursorIndexOfIncrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "incrementValue");
            final int _cursorIndexOfDecrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "decrementValue");
            final int _cursorIndexOfResetValue = CursorColumns.getColumnIndexOrThrow(_cursor, "resetValue");
            final int _cursorIndexOfUnit = CursorColumns.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfColor = CursorColumns.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfCategoryId = CursorColumns.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfActions = CursorColumns.getColumnIndexOrThrow(_cursor, "actions");
            final int _cursorIndexOfIsPrivate = CursorColumns.getColumnIndexOrThrow(_cursor, "isPrivate");
            final int _cursorIndexOfIsPinned = CursorColumns.getColumnIndexOrThrow(_cursor, "isPinned");
            final int _cursorIndexOfIsView = CursorColumns.getColumnIndexOrThrow(_cursor, "isView");
            final int _cursorIndexOfExpression = CursorColumns.getColumnIndexOrThrow(_cursor, "expression");
            final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updatedAt");
            // Keyed by counter id. Each value starts as an empty ArrayList that the second pass
            // hands to the bundle for that id.
            final LongSparseArray _collectionEventActions = new LongSparseArray();
            // Keyed by category id, with null placeholders. The values are whatever loadCategories
            // stores under those keys; a key that still holds null leaves that bundle's category
            // null.
            final LongSparseArray _collectionCategories = new LongSparseArray();
            while (_cursor.moveToNext()) {
               // A null id adds no map entry. In the second pass such a row gets a new empty list
               // instead of a map lookup.
               final Long _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               // The containsKey test keeps the first list made for an id. If rows 1 and 3 both
               // carry id 7, only one list is put, and both bundles later receive that same list
               // object, so filling it once fills both.
               if (_tmpKey != null && !_collectionEventActions.containsKey(_tmpKey)) {
                  _collectionEventActions.put(_tmpKey, new ArrayList<>());
               }
               final Long _tmpKey_1 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               if (_tmpKey_1 != null) {
                  // Category keys are put without a containsKey test because putting null over a
                  // null placeholder changes nothing. Three rows with category 4 leave a single
                  // key 4.
                  _collectionCategories.put(_tmpKey_1, null);
               }
            }
            // The first pass leaves the cursor after the last row. Moving it to -1 puts it before
            // the first row, so the next moveToNext lands on row 0; without this the second loop
            // would build nothing.
            _cursor.moveToPosition(-1);
            // Must run after the first pass and before the second, because the second pass reads
            // its lists from this same map and uses whatever the map holds by then.
            this.dao.loadEventActions(_collectionEventActions);
            this.dao.loadCategories(_collectionCategories);
            // The list is sized to the row count, since the second pass adds exactly one bundle
            // per row, including rows whose counter maps to null.
            final ArrayList result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
               final Counter _item;
               // A row counts as empty only when all eighteen columns are NULL. Such a row is
               // still added: its bundle gets a null counter, a new empty list because its id is
               // null, and a null category because its categoryId is null.
               if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle)
                       && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfMinValue)
                       && _cursor.isNull(_cursorIndexOfMaxValue) && _cursor.isNull(_cursorIndexOfIncrementValue)
                       && _cursor.isNull(_cursorIndexOfDecrementValue) && _cursor.isNull(_cursorIndexOfResetValue)
                       && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfColor)
                       && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfActions)
                       && _cursor.isNull(_cursorIndexOfIsPrivate) && _cursor.isNull(_cursorIndexOfIsPinned)
                       && _cursor.isNull(_cursorIndexOfIsView) && _cursor.isNull(_cursorIndexOfExpression)
                       && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _item = null;
               } else {
                  final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                  final int _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                  final Integer _tmpMinValue = _cursor.isNull(_cursorIndexOfMinValue) ? null : _cursor.getInt(_cursorIndexOfMinValue);
                  final Integer _tmpMaxValue = _cursor.isNull(_cursorIndexOfMaxValue) ? null : _cursor.getInt(_cursorIndexOfMaxValue);
                  final int _tmpIncrementValue = _cursor.getInt(_cursorIndexOfIncrementValue);
                  final int _tmpDecrementValue = _cursor.getInt(_cursorIndexOfDecrementValue);
                  final int _tmpResetValue = _cursor.getInt(_cursorIndexOfResetValue);
                  final String _tmpUnit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
                  final String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                  final long _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                  final String _tmpActions = _cursor.isNull(_cursorIndexOfActions) ? null : _cursor.getString(_cursorIndexOfActions);
                  // Booleans are stored as integers, and any non-zero value counts as true. A
                  // stored 1 or 2 gives true, and only 0 gives false.
                  final boolean _tmpIsPrivate = _cursor.getInt(_cursorIndexOfIsPrivate) != 0;
                  final boolean _tmpIsPinned = _cursor.getInt(_cursorIndexOfIsPinned) != 0;
                  final boolean _tmpIsView = _cursor.getInt(_cursorIndexOfIsView) != 0;
                  final String _tmpExpression = _cursor.isNull(_cursorIndexOfExpression) ? null : _cursor.getString(_cursorIndexOfExpression);
                  // A NULL createdAt is passed to DateConverters as null instead of being read
                  // with getLong. A stored long is passed through to the converter unchanged.
                  final Date _tmpCreatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
                  final Date _tmpUpdatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
                  // id is not a constructor argument; it is set on the next line from the id
                  // column.
                  _item = new Counter(_tmpTitle, _tmpValue, _tmpMinValue, _tmpMaxValue, _tmpDecrementValue, _tmpIncrementValue, _tmpResetValue, _tmpUnit, _tmpColor, _tmpCategoryId, _tmpActions, _tmpIsPrivate, _tmpIsPinned, _tmpIsView, _tmpExpression, _tmpCreatedAt, _tmpUpdatedAt);
                  _item.setId(_cursor.getLong(_cursorIndexOfId));
               }
               final Long _tmpKey_2 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               // With a non-null id, the list comes from the map built in pass one. With a null
               // id, each such row gets its own new empty list, so these rows never share a list.
               final ArrayList _tmpEventActionsCollection = _tmpKey_2 != null ? (ArrayList)_collectionEventActions.get(_tmpKey_2) : new ArrayList<>();
               final Long _tmpKey_3 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               // A null categoryId gives a null category without any lookup. Otherwise the map
               // value is used, which is null if loadCategories left the placeholder in place.
               final Category _tmpCategory = _tmpKey_3 != null ? (Category)_collectionCategories.get(_tmpKey_3) : null;
               final CounterBundle _bundle = new CounterBundle();
               _bundle.counter = _item;
               _bundle.items = _tmpEventActionsCollection;
               _bundle.category = _tmpCategory;
               result.add(_bundle);
            }
            // Marked successful only after both passes finish. An exception in either pass or in a
            // loader skips this line, and endTransaction then rolls the transaction back.
            __db.setTransactionSuccessful();
            return result;
         } finally {
            // The cursor is closed in the inner finally, before endTransaction in the outer
            // finally, so it is released whether or not the mapping throws.
            _cursor.close();
         }
      } finally {
         // Runs on every exit path, including an exception, so the transaction opened at the top
         // is always ended.
         __db.endTransaction();
      }
   }

   /**
    * Maps every row of this.query to a CounterBundle using the same two-pass, single-transaction
    * steps as loadCounterDetail, and returns the filled ArrayList as Object. Nothing in the body
    * narrows the rows, so the list's contents depend only on the prepared query given to the
    * constructor.
    */
   private final Object loadCounterList() {
      final RoomDatabase __db = (AppDatabase_Impl)this.dao.__db;
      // Everything up to the matching endTransaction in the outer finally runs inside this
      // transaction, including both dao loader calls, so the loaders read within the same
      // transaction as the cursor.
      __db.beginTransaction();
      try {
         final Cursor _cursor = DBUtil.query(__db, this.query, true);
         try {
            final int _cursorIndexOfId = CursorColumns.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorColumns.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfValue = CursorColumns.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfMinValue = CursorColumns.getColumnIndexOrThrow(_cursor, "minValue");
            final int _cursorIndexOfMaxValue = CursorColumns.getColumnIndexOrThrow(_cursor, "maxValue");
            final int _cursorIndexOfIncrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "incrementValue");
            final int _cursorIndexOfDecrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "decrementValue");
            final int _cursorIndexOfResetValue = CursorColumns.getColumnIndexOrThrow(_cursor, "resetValue");
            final int _cursorIndexOfUnit = CursorColumns.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfColor = CursorColumns.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfCategoryId = CursorColumns.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfActions = CursorColumns.getColumnIndexOrThrow(_cursor, "actions");
            final int _cursorIndexOfIsPrivate = CursorColumns.getColumnIndexOrThrow(_cursor, "isPrivate");
            final int _cursorIndexOfIsPinned = CursorColumns.getColumnIndexOrThrow(_cursor, "isPinned");
            final int _cursorIndexOfIsView = CursorColumns.getColumnIndexOrThrow(_cursor, "isView");
            final int _cursorIndexOfExpression = CursorColumns.getColumnIndexOrThrow(_cursor, "expression");
            final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updatedAt");
            final LongSparseArray _collectionEventActions = new LongSparseArray();
            final LongSparseArray _collectionCategories = new LongSparseArray();
            while (_cursor.moveToNext()) {
               // The id is boxed as a Long so that SQL NULL can be kept as null. The null test
               // must come before containsKey and put, which take a primitive long; unboxing a
               // null Long would throw NullPointerException.
               final Long _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               if (_tmpKey != null && !_collectionEventActions.containsKey(_tmpKey)) {
                  // Worked example: rows with ids 1, 2 and 2 leave the map as {1: [], 2: []}. That
                  // is two lists for three rows, because the second id 2 finds its key already
                  // present.
                  _collectionEventActions.put(_tmpKey, new ArrayList<>());
               }
               // The category key is read separately from the id key. A row with a NULL categoryId
               // adds no key here, so it cannot pick up a category in the second pass.
               final Long _tmpKey_1 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               if (_tmpKey_1 != null) {
                  _collectionCategories.put(_tmpKey_1, null);
               }
            }
            // Rewinding, rather than running the query again, keeps both passes on the same rows.
            // The loop below therefore sees exactly the rows whose keys went to the loaders.
            _cursor.moveToPosition(-1);
            this.dao.loadEventActions(_collectionEventActions);
            // Runs after loadEventActions and before any bundle is built. The category map must
            // hold its final values by this point, because each bundle takes its category from a
            // single get.
            this.dao.loadCategories(_collectionCategories);
            // getCount() only sets the starting capacity; the list's size comes from the add calls
            // in the loop below.
            final ArrayList result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
               final Counter _item;
               if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle)
                       && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfMinValue)
                       && _cursor.isNull(_cursorIndexOfMaxValue) && _cursor.isNull(_cursorIndexOfIncrementValue)
                       && _cursor.isNull(_cursorIndexOfDecrementValue) && _cursor.isNull(_cursorIndexOfResetValue)
                       && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfColor)
                       && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfActions)
                       && _cursor.isNull(_cursorIndexOfIsPrivate) && _cursor.isNull(_cursorIndexOfIsPinned)
                       && _cursor.isNull(_cursorIndexOfIsView) && _cursor.isNull(_cursorIndexOfExpression)
                       && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _item = null;
               } else {
                  final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                  final int _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                  // minValue and maxValue keep SQL NULL as a null Integer rather than 0, so a
                  // counter with no stored bound stays distinct from one whose bound is 0.
                  final Integer _tmpMinValue = _cursor.isNull(_cursorIndexOfMinValue) ? null : _cursor.getInt(_cursorIndexOfMinValue);
                  final Integer _tmpMaxValue = _cursor.isNull(_cursorIndexOfMaxValue) ? null : _cursor.getInt(_cursorIndexOfMaxValue);
                  // incrementValue, decrementValue and resetValue are read as plain ints with no
                  // isNull test, unlike minValue and maxValue above.
                  final int _tmpIncrementValue = _cursor.getInt(_cursorIndexOfIncrementValue);
                  final int _tmpDecrementValue = _cursor.getInt(_cursorIndexOfDecrementValue);
                  final int _tmpResetValue = _cursor.getInt(_cursorIndexOfResetValue);
                  final String _tmpUnit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
                  final String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                  final long _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                  final String _tmpActions = _cursor.isNull(_cursorIndexOfActions) ? null : _cursor.getString(_cursorIndexOfActions);
                  final boolean _tmpIsPrivate = _cursor.getInt(_cursorIndexOfIsPrivate) != 0;
                  final boolean _tmpIsPinned = _cursor.getInt(_cursorIndexOfIsPinned) != 0;
                  final boolean _tmpIsView = _cursor.getInt(_cursorIndexOfIsView) != 0;
                  final String _tmpExpression = _cursor.isNull(_cursorIndexOfExpression) ? null : _cursor.getString(_cursorIndexOfExpression);
                  final Date _tmpCreatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
                  final Date _tmpUpdatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
                  // A new Counter is built for every row, so no two bundles share a Counter
                  // object, even when two rows carry the same id.
                  _item = new Counter(_tmpTitle, _tmpValue, _tmpMinValue, _tmpMaxValue, _tmpDecrementValue, _tmpIncrementValue, _tmpResetValue, _tmpUnit, _tmpColor, _tmpCategoryId, _tmpActions, _tmpIsPrivate, _tmpIsPinned, _tmpIsView, _tmpExpression, _tmpCreatedAt, _tmpUpdatedAt);
                  _item.setId(_cursor.getLong(_cursorIndexOfId));
               }
               final Long _tmpKey_2 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               // Returns whatever the map holds for this id at this point. Pass one put a list
               // under every non-null id, and the loader has run since then.
               final ArrayList _tmpEventActionsCollection = _tmpKey_2 != null ? (ArrayList)_collectionEventActions.get(_tmpKey_2) : new ArrayList<>();
               final Long _tmpKey_3 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               final Category _tmpCategory = _tmpKey_3 != null ? (Category)_collectionCategories.get(_tmpKey_3) : null;
               final CounterBundle _bundle = new CounterBundle();
               _bundle.counter = _item;
               _bundle.items = _tmpEventActionsCollection;
               _bundle.category = _tmpCategory;
               // Bundles are appended in cursor order, so the list has the same order as the
               // query's rows.
               result.add(_bundle);
            }
            __db.setTransactionSuccessful();
            // The return happens inside both try blocks. The cursor is closed and the transaction
            // ended by the finally clauses after this value has been computed.
            return result;
         } finally {
            _cursor.close();
         }
      } finally {
         __db.endTransaction();
      }
   }

   /**
    * Runs this.query and returns one CounterBundle per row. The body reads no link table and
    * repeats the work of the other list loaders, so which rows appear is decided by the prepared
    * query alone.
    */
   private final Object loadCountersByLink() {
      // If the dao's __db is not an AppDatabase_Impl, this cast throws ClassCastException before
      // any transaction is opened.
      final RoomDatabase __db = (AppDatabase_Impl)this.dao.__db;
      __db.beginTransaction();
      try {
         // The query runs after beginTransaction. If it throws, the outer finally still ends the
         // transaction, and there is no cursor to close.
         final Cursor _cursor = DBUtil.query(__db, this.query, true);
         try {
            // Eighteen column indexes are looked up, one for each Counter field read below. Adding
            // a field to the mapping means adding a lookup here and a read in the second pass.
            final int _cursorIndexOfId = CursorColumns.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorColumns.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfValue = CursorColumns.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfMinValue = CursorColumns.getColumnIndexOrThrow(_cursor, "minValue");
            final int _cursorIndexOfMaxValue = CursorColumns.getColumnIndexOrThrow(_cursor, "maxValue");
            final int _cursorIndexOfIncrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "incrementValue");
            final int _cursorIndexOfDecrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "decrementValue");
            final int _cursorIndexOfResetValue = CursorColumns.getColumnIndexOrThrow(_cursor, "resetValue");
            final int _cursorIndexOfUnit = CursorColumns.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfColor = CursorColumns.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfCategoryId = CursorColumns.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfActions = CursorColumns.getColumnIndexOrThrow(_cursor, "actions");
            final int _cursorIndexOfIsPrivate = CursorColumns.getColumnIndexOrThrow(_cursor, "isPrivate");
            final int _cursorIndexOfIsPinned = CursorColumns.getColumnIndexOrThrow(_cursor, "isPinned");
            final int _cursorIndexOfIsView = CursorColumns.getColumnIndexOrThrow(_cursor, "isView");
            final int _cursorIndexOfExpression = CursorColumns.getColumnIndexOrThrow(_cursor, "expression");
            final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updatedAt");
            // LongSparseArray keys on primitive longs and finds them by binary search, so
            // containsKey and get stay cheap even with many distinct counter ids.
            final LongSparseArray _collectionEventActions = new LongSparseArray();
            final LongSparseArray _collectionCategories = new LongSparseArray();
            while (_cursor.moveToNext()) {
               final Long _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               if (_tmpKey != null && !_collectionEventActions.containsKey(_tmpKey)) {
                  // Each new non-null id gets its own ArrayList. These list objects are created
                  // here, before the loader runs, and are the same objects the bundles later hold.
                  _collectionEventActions.put(_tmpKey, new ArrayList<>());
               }
               final Long _tmpKey_1 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               if (_tmpKey_1 != null) {
                  // The null value only records that this category id is needed. Distinct category
                  // ids collapse to one entry each, so the loader sees each id once, however many
                  // rows share it.
                  _collectionCategories.put(_tmpKey_1, null);
               }
            }
            // Position -1 is before the first row, the same state as a freshly returned cursor, so
            // the next moveToNext loop starts at row 0.
            _cursor.moveToPosition(-1);
            // Receives a map with an empty list for each distinct counter id. The map is empty
            // when the cursor has no rows or every id is NULL.
            this.dao.loadEventActions(_collectionEventActions);
            this.dao.loadCategories(_collectionCategories);
            final ArrayList result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
               final Counter _item;
               // This test tells a row with no counter at all apart from a counter whose optional
               // fields happen to be NULL. One non-null column, such as value, is enough for a
               // Counter to be built.
               if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle)
                       && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfMinValue)
                       && _cursor.isNull(_cursorIndexOfMaxValue) && _cursor.isNull(_cursorIndexOfIncrementValue)
                       && _cursor.isNull(_cursorIndexOfDecrementValue) && _cursor.isNull(_cursorIndexOfResetValue)
                       && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfColor)
                       && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfActions)
                       && _cursor.isNull(_cursorIndexOfIsPrivate) && _cursor.isNull(_cursorIndexOfIsPinned)
                       && _cursor.isNull(_cursorIndexOfIsView) && _cursor.isNull(_cursorIndexOfExpression)
                       && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _item = null;
               } else {
                  final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                  final int _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                  final Integer _tmpMinValue = _cursor.isNull(_cursorIndexOfMinValue) ? null : _cursor.getInt(_cursorIndexOfMinValue);
                  final Integer _tmpMaxValue = _cursor.isNull(_cursorIndexOfMaxValue) ? null : _cursor.getInt(_cursorIndexOfMaxValue);
                  final int _tmpIncrementValue = _cursor.getInt(_cursorIndexOfIncrementValue);
                  final int _tmpDecrementValue = _cursor.getInt(_cursorIndexOfDecrementValue);
                  final int _tmpResetValue = _cursor.getInt(_cursorIndexOfResetValue);
                  final String _tmpUnit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
                  final String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                  final long _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                  // actions is kept as the raw stored string, or null. This method does not
                  // interpret it.
                  final String _tmpActions = _cursor.isNull(_cursorIndexOfActions) ? null : _cursor.getString(_cursorIndexOfActions);
                  final boolean _tmpIsPrivate = _cursor.getInt(_cursorIndexOfIsPrivate) != 0;
                  final boolean _tmpIsPinned = _cursor.getInt(_cursorIndexOfIsPinned) != 0;
                  final boolean _tmpIsView = _cursor.getInt(_cursorIndexOfIsView) != 0;
                  final String _tmpExpression = _cursor.isNull(_cursorIndexOfExpression) ? null : _cursor.getString(_cursorIndexOfExpression);
                  final Date _tmpCreatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
                  final Date _tmpUpdatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
                  _item = new Counter(_tmpTitle, _tmpValue, _tmpMinValue, _tmpMaxValue, _tmpDecrementValue, _tmpIncrementValue, _tmpResetValue, _tmpUnit, _tmpColor, _tmpCategoryId, _tmpActions, _tmpIsPrivate, _tmpIsPinned, _tmpIsView, _tmpExpression, _tmpCreatedAt, _tmpUpdatedAt);
                  _item.setId(_cursor.getLong(_cursorIndexOfId));
               }
               final Long _tmpKey_2 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               // Example: an all-NULL row has a NULL id, so it takes the new-list branch here and
               // gets its own empty list rather than a map entry.
               final ArrayList _tmpEventActionsCollection = _tmpKey_2 != null ? (ArrayList)_collectionEventActions.get(_tmpKey_2) : new ArrayList<>();
               final Long _tmpKey_3 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               // The cast is needed because the map is declared raw. The value is whatever
               // loadCategories stored for this key, or null while the placeholder remains.
               final Category _tmpCategory = _tmpKey_3 != null ? (Category)_collectionCategories.get(_tmpKey_3) : null;
               final CounterBundle _bundle = new CounterBundle();
               _bundle.counter = _item;
               _bundle.items = _tmpEventActionsCollection;
               _bundle.category = _tmpCategory;
               result.add(_bundle);
            }
            // Not reached if any step above throws, so after a failure anywhere the transaction is
            // still unmarked when endTransaction runs.
            __db.setTransactionSuccessful();
            return result;
         } finally {
            _cursor.close();
         }
      } finally {
         __db.endTransaction();
      }
   }

   /**
    * Maps the query's rows to CounterBundle objects in two passes inside one transaction. The body
    * does no sorting of its own, so the returned list follows the cursor's row order exactly.
    */
   private final Object loadCountersSorted() {
      final RoomDatabase __db = (AppDatabase_Impl)this.dao.__db;
      __db.beginTransaction();
      try {
         final Cursor _cursor = DBUtil.query(__db, this.query, true);
         try {
            // Looking columns up by name, not by fixed position, lets this mapping serve any
            // SELECT that returns these names, in any column order.
            final int _cursorIndexOfId = CursorColumns.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorColumns.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfValue = CursorColumns.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfMinValue = CursorColumns.getColumnIndexOrThrow(_cursor, "minValue");
            final int _cursorIndexOfMaxValue = CursorColumns.getColumnIndexOrThrow(_cursor, "maxValue");
            final int _cursorIndexOfIncrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "incrementValue");
            final int _cursorIndexOfDecrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "decrementValue");
            final int _cursorIndexOfResetValue = CursorColumns.getColumnIndexOrThrow(_cursor, "resetValue");
            final int _cursorIndexOfUnit = CursorColumns.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfColor = CursorColumns.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfCategoryId = CursorColumns.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfActions = CursorColumns.getColumnIndexOrThrow(_cursor, "actions");
            final int _cursorIndexOfIsPrivate = CursorColumns.getColumnIndexOrThrow(_cursor, "isPrivate");
            final int _cursorIndexOfIsPinned = CursorColumns.getColumnIndexOrThrow(_cursor, "isPinned");
            final int _cursorIndexOfIsView = CursorColumns.getColumnIndexOrThrow(_cursor, "isView");
            final int _cursorIndexOfExpression = CursorColumns.getColumnIndexOrThrow(_cursor, "expression");
            final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updatedAt");
            // Both maps are local to this call and dropped when it ends. Nothing is cached between
            // calls, so each call() loads the related data again.
            final LongSparseArray _collectionEventActions = new LongSparseArray();
            final LongSparseArray _collectionCategories = new LongSparseArray();
            while (_cursor.moveToNext()) {
               // Testing isNull first keeps a NULL id as Java null instead of reading it as a
               // long.
               final Long _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               if (_tmpKey != null && !_collectionEventActions.containsKey(_tmpKey)) {
                  _collectionEventActions.put(_tmpKey, new ArrayList<>());
               }
               final Long _tmpKey_1 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               // Only rows with a non-null categoryId register a key. If no counter in the result
               // has a category, this map reaches the loader empty.
               if (_tmpKey_1 != null) {
                  _collectionCategories.put(_tmpKey_1, null);
               }
            }
            // The second pass must start from row 0 because it appends one bundle per row. Without
            // this rewind, a non-empty cursor would return an empty list.
            _cursor.moveToPosition(-1);
            // Both loader calls sit between the two passes. Moving either one below the second
            // loop would build bundles from maps that still hold only empty lists and null
            // placeholders.
            this.dao.loadEventActions(_collectionEventActions);
            this.dao.loadCategories(_collectionCategories);
            final ArrayList result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
               final Counter _item;
               // Worked example: for a row with id 5 and every other column NULL, the test fails
               // at the first check, the else branch runs, and a Counter with id 5 is built.
               if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle)
                       && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfMinValue)
                       && _cursor.isNull(_cursorIndexOfMaxValue) && _cursor.isNull(_cursorIndexOfIncrementValue)
                       && _cursor.isNull(_cursorIndexOfDecrementValue) && _cursor.isNull(_cursorIndexOfResetValue)
                       && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfColor)
                       && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfActions)
                       && _cursor.isNull(_cursorIndexOfIsPrivate) && _cursor.isNull(_cursorIndexOfIsPinned)
                       && _cursor.isNull(_cursorIndexOfIsView) && _cursor.isNull(_cursorIndexOfExpression)
                       && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _item = null;
               } else {
                  final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                  // value is read without an isNull test, so it always reaches the Counter as a
                  // plain int.
                  final int _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                  final Integer _tmpMinValue = _cursor.isNull(_cursorIndexOfMinValue) ? null : _cursor.getInt(_cursorIndexOfMinValue);
                  final Integer _tmpMaxValue = _cursor.isNull(_cursorIndexOfMaxValue) ? null : _cursor.getInt(_cursorIndexOfMaxValue);
                  final int _tmpIncrementValue = _cursor.getInt(_cursorIndexOfIncrementValue);
                  final int _tmpDecrementValue = _cursor.getInt(_cursorIndexOfDecrementValue);
                  final int _tmpResetValue = _cursor.getInt(_cursorIndexOfResetValue);
                  final String _tmpUnit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
                  final String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                  final long _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                  final String _tmpActions = _cursor.isNull(_cursorIndexOfActions) ? null : _cursor.getString(_cursorIndexOfActions);
                  final boolean _tmpIsPrivate = _cursor.getInt(_cursorIndexOfIsPrivate) != 0;
                  final boolean _tmpIsPinned = _cursor.getInt(_cursorIndexOfIsPinned) != 0;
                  // isView, like isPrivate and isPinned, becomes true for any non-zero stored
                  // integer.
                  final boolean _tmpIsView = _cursor.getInt(_cursorIndexOfIsView) != 0;
                  final String _tmpExpression = _cursor.isNull(_cursorIndexOfExpression) ? null : _cursor.getString(_cursorIndexOfExpression);
                  // createdAt and updatedAt are converted separately, so one can be null while the
                  // other holds a date.
                  final Date _tmpCreatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
                  final Date _tmpUpdatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
                  _item = new Counter(_tmpTitle, _tmpValue, _tmpMinValue, _tmpMaxValue, _tmpDecrementValue, _tmpIncrementValue, _tmpResetValue, _tmpUnit, _tmpColor, _tmpCategoryId, _tmpActions, _tmpIsPrivate, _tmpIsPinned, _tmpIsView, _tmpExpression, _tmpCreatedAt, _tmpUpdatedAt);
                  _item.setId(_cursor.getLong(_cursorIndexOfId));
               }
               final Long _tmpKey_2 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               // For a null id this always yields a new list. For a non-null id, the bundle shares
               // the list stored in the map for that id.
               final ArrayList _tmpEventActionsCollection = _tmpKey_2 != null ? (ArrayList)_collectionEventActions.get(_tmpKey_2) : new ArrayList<>();
               final Long _tmpKey_3 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               // Example: if loading leaves key 6 as null, a row with categoryId 6 gets a null
               // category, just like a row whose categoryId is NULL.
               final Category _tmpCategory = _tmpKey_3 != null ? (Category)_collectionCategories.get(_tmpKey_3) : null;
               final CounterBundle _bundle = new CounterBundle();
               _bundle.counter = _item;
               _bundle.items = _tmpEventActionsCollection;
               _bundle.category = _tmpCategory;
               // One bundle is added per row even when its counter is null, so result.size()
               // equals the cursor's row count.
               result.add(_bundle);
            }
            // Commits only the complete result: this line is reached after the last bundle has
            // been added.
            __db.setTransactionSuccessful();
            return result;
         } finally {
            // Closing in finally releases the cursor even if a column read throws partway through
            // the second pass.
            _cursor.close();
         }
      } finally {
         __db.endTransaction();
      }
   }

   /**
    * Returns an ArrayList of CounterBundle for this.query's rows; each bundle holds the row's
    * Counter, its event-action list and its category. Both loops keep every row, so any filtering
    * lies in the prepared query.
    */
   private final Object loadCountersFiltered() {
      final RoomDatabase __db = (AppDatabase_Impl)this.dao.__db;
      // beginTransaction is paired with the endTransaction in the outer finally. The try starts on
      // the next line, so nothing can throw between the two.
      __db.beginTransaction();
      try {
         // If DBUtil.query throws, the inner try is never entered, and only the outer finally
         // runs.
         final Cursor _cursor = DBUtil.query(__db, this.query, true);
         try {
            final int _cursorIndexOfId = CursorColumns.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorColumns.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfValue = CursorColumns.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfMinValue = CursorColumns.getColumnIndexOrThrow(_cursor, "minValue");
            final int _cursorIndexOfMaxValue = CursorColumns.getColumnIndexOrThrow(_cursor, "maxValue");
            final int _cursorIndexOfIncrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "incrementValue");
            final int _cursorIndexOfDecrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "decrementValue");
            final int _cursorIndexOfResetValue = CursorColumns.getColumnIndexOrThrow(_cursor, "resetValue");
            final int _cursorIndexOfUnit = CursorColumns.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfColor = CursorColumns.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfCategoryId = CursorColumns.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfActions = CursorColumns.getColumnIndexOrThrow(_cursor, "actions");
            final int _cursorIndexOfIsPrivate = CursorColumns.getColumnIndexOrThrow(_cursor, "isPrivate");
            final int _cursorIndexOfIsPinned = CursorColumns.getColumnIndexOrThrow(_cursor, "isPinned");
            final int _cursorIndexOfIsView = CursorColumns.getColumnIndexOrThrow(_cursor, "isView");
            final int _cursorIndexOfExpression = CursorColumns.getColumnIndexOrThrow(_cursor, "expression");
            final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updatedAt");
            // Both maps are raw LongSparseArray, holding ArrayList values and Category values
            // respectively, so the second pass casts each value it reads back.
            final LongSparseArray _collectionEventActions = new LongSparseArray();
            final LongSparseArray _collectionCategories = new LongSparseArray();
            while (_cursor.moveToNext()) {
               // Pass one reads only the id and categoryId columns; all other columns are left for
               // pass two.
               final Long _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               if (_tmpKey != null && !_collectionEventActions.containsKey(_tmpKey)) {
                  _collectionEventActions.put(_tmpKey, new ArrayList<>());
               }
               final Long _tmpKey_1 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               if (_tmpKey_1 != null) {
                  // put replaces any existing value, so it would reset a loaded Category to null.
                  // Here every put happens before loadCategories runs, so that cannot happen.
                  _collectionCategories.put(_tmpKey_1, null);
               }
            }
            // After this call the cursor is at -1, the same as a fresh cursor. The second loop's
            // first moveToNext returns false only when there are no rows.
            _cursor.moveToPosition(-1);
            this.dao.loadEventActions(_collectionEventActions);
            // loadCategories receives keys with null values. In the second pass, a key that is
            // still null afterwards means the bundle has no category.
            this.dao.loadCategories(_collectionCategories);
            final ArrayList result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
               final Counter _item;
               // The check runs column by column and stops at the first non-null one. For a stored
               // counter with a non-null id it costs a single isNull call.
               if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle)
                       && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfMinValue)
                       && _cursor.isNull(_cursorIndexOfMaxValue) && _cursor.isNull(_cursorIndexOfIncrementValue)
                       && _cursor.isNull(_cursorIndexOfDecrementValue) && _cursor.isNull(_cursorIndexOfResetValue)
                       && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfColor)
                       && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfActions)
                       && _cursor.isNull(_cursorIndexOfIsPrivate) && _cursor.isNull(_cursorIndexOfIsPinned)
                       && _cursor.isNull(_cursorIndexOfIsView) && _cursor.isNull(_cursorIndexOfExpression)
                       && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _item = null;
               } else {
                  // title, unit, color, actions and expression are strings that keep SQL NULL as
                  // Java null, not as an empty string.
                  final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                  final int _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                  final Integer _tmpMinValue = _cursor.isNull(_cursorIndexOfMinValue) ? null : _cursor.getInt(_cursorIndexOfMinValue);
                  final Integer _tmpMaxValue = _cursor.isNull(_cursorIndexOfMaxValue) ? null : _cursor.getInt(_cursorIndexOfMaxValue);
                  final int _tmpIncrementValue = _cursor.getInt(_cursorIndexOfIncrementValue);
                  final int _tmpDecrementValue = _cursor.getInt(_cursorIndexOfDecrementValue);
                  final int _tmpResetValue = _cursor.getInt(_cursorIndexOfResetValue);
                  final String _tmpUnit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
                  final String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                  // This categoryId goes into the Counter itself. The separate nullable key read
                  // below decides the bundle's category.
                  final long _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                  final String _tmpActions = _cursor.isNull(_cursorIndexOfActions) ? null : _cursor.getString(_cursorIndexOfActions);
                  final boolean _tmpIsPrivate = _cursor.getInt(_cursorIndexOfIsPrivate) != 0;
                  final boolean _tmpIsPinned = _cursor.getInt(_cursorIndexOfIsPinned) != 0;
                  final boolean _tmpIsView = _cursor.getInt(_cursorIndexOfIsView) != 0;
                  final String _tmpExpression = _cursor.isNull(_cursorIndexOfExpression) ? null : _cursor.getString(_cursorIndexOfExpression);
                  final Date _tmpCreatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
                  final Date _tmpUpdatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
                  _item = new Counter(_tmpTitle, _tmpValue, _tmpMinValue, _tmpMaxValue, _tmpDecrementValue, _tmpIncrementValue, _tmpResetValue, _tmpUnit, _tmpColor, _tmpCategoryId, _tmpActions, _tmpIsPrivate, _tmpIsPinned, _tmpIsView, _tmpExpression, _tmpCreatedAt, _tmpUpdatedAt);
                  _item.setId(_cursor.getLong(_cursorIndexOfId));
               }
               final Long _tmpKey_2 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               final ArrayList _tmpEventActionsCollection = _tmpKey_2 != null ? (ArrayList)_collectionEventActions.get(_tmpKey_2) : new ArrayList<>();
               final Long _tmpKey_3 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               // The category reaches the bundle only through the map; the Counter's own
               // categoryId field is not used for this lookup.
               final Category _tmpCategory = _tmpKey_3 != null ? (Category)_collectionCategories.get(_tmpKey_3) : null;
               // CounterBundle's fields are set after construction, so any other field added to
               // CounterBundle would keep its default value here unless it is assigned in this
               // block.
               final CounterBundle _bundle = new CounterBundle();
               _bundle.counter = _item;
               _bundle.items = _tmpEventActionsCollection;
               _bundle.category = _tmpCategory;
               result.add(_bundle);
            }
            // Marking success only after the list is complete means a partly built list is never
            // paired with a committed transaction.
            __db.setTransactionSuccessful();
            return result;
         } finally {
            _cursor.close();
         }
      } finally {
         __db.endTransaction();
      }
   }

   /**
    * Builds CounterBundle objects from this.query's rows. The body applies no date test and no row
    * limit, so both the rows and their order come from the SQL alone.
    */
   private final Object loadCountersRecent() {
      final RoomDatabase __db = (AppDatabase_Impl)this.dao.__db;
      __db.beginTransaction();
      try {
         // The cursor returned here serves both passes and is closed once, in the inner finally.
         final Cursor _cursor = DBUtil.query(__db, this.query, true);
         try {
            final int _cursorIndexOfId = CursorColumns.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorColumns.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfValue = CursorColumns.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfMinValue = CursorColumns.getColumnIndexOrThrow(_cursor, "minValue");
            final int _cursorIndexOfMaxValue = CursorColumns.getColumnIndexOrThrow(_cursor, "maxValue");
            final int _cursorIndexOfIncrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "incrementValue");
            final int _cursorIndexOfDecrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "decrementValue");
            final int _cursorIndexOfResetValue = CursorColumns.getColumnIndexOrThrow(_cursor, "resetValue");
            final int _cursorIndexOfUnit = CursorColumns.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfColor = CursorColumns.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfCategoryId = CursorColumns.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfActions = CursorColumns.getColumnIndexOrThrow(_cursor, "actions");
            final int _cursorIndexOfIsPrivate = CursorColumns.getColumnIndexOrThrow(_cursor, "isPrivate");
            final int _cursorIndexOfIsPinned = CursorColumns.getColumnIndexOrThrow(_cursor, "isPinned");
            final int _cursorIndexOfIsView = CursorColumns.getColumnIndexOrThrow(_cursor, "isView");
            final int _cursorIndexOfExpression = CursorColumns.getColumnIndexOrThrow(_cursor, "expression");
            final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updatedAt");
            // New maps are made on every call, so a second call() on this task builds them again
            // and runs the loaders again.
            final LongSparseArray _collectionEventActions = new LongSparseArray();
            final LongSparseArray _collectionCategories = new LongSparseArray();
            while (_cursor.moveToNext()) {
               // Example: ids 10, 11 and NULL across three rows give two keys, 10 and 11. The NULL
               // row matters again only in pass two.
               final Long _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               if (_tmpKey != null && !_collectionEventActions.containsKey(_tmpKey)) {
                  _collectionEventActions.put(_tmpKey, new ArrayList<>());
               }
               // categoryId is read as a boxed Long so that NULL can be told apart from 0. A
               // categoryId of 0 is a real key and is looked up like any other.
               final Long _tmpKey_1 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               if (_tmpKey_1 != null) {
                  _collectionCategories.put(_tmpKey_1, null);
               }
            }
            _cursor.moveToPosition(-1);
            // The map passed here is the same one the second pass reads. Passing a copy instead
            // would leave the bundles with the empty lists from pass one.
            this.dao.loadEventActions(_collectionEventActions);
            this.dao.loadCategories(_collectionCategories);
            final ArrayList result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
               final Counter _item;
               // An all-NULL row is not skipped. Its bundle has a null counter, a new empty list
               // and a null category, and it still takes a slot in the result.
               if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle)
                       && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfMinValue)
                       && _cursor.isNull(_cursorIndexOfMaxValue) && _cursor.isNull(_cursorIndexOfIncrementValue)
                       && _cursor.isNull(_cursorIndexOfDecrementValue) && _cursor.isNull(_cursorIndexOfResetValue)
                       && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfColor)
                       && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfActions)
                       && _cursor.isNull(_cursorIndexOfIsPrivate) && _cursor.isNull(_cursorIndexOfIsPinned)
                       && _cursor.isNull(_cursorIndexOfIsView) && _cursor.isNull(_cursorIndexOfExpression)
                       && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _item = null;
               } else {
                  final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                  final int _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                  final Integer _tmpMinValue = _cursor.isNull(_cursorIndexOfMinValue) ? null : _cursor.getInt(_cursorIndexOfMinValue);
                  final Integer _tmpMaxValue = _cursor.isNull(_cursorIndexOfMaxValue) ? null : _cursor.getInt(_cursorIndexOfMaxValue);
                  final int _tmpIncrementValue = _cursor.getInt(_cursorIndexOfIncrementValue);
                  final int _tmpDecrementValue = _cursor.getInt(_cursorIndexOfDecrementValue);
                  final int _tmpResetValue = _cursor.getInt(_cursorIndexOfResetValue);
                  final String _tmpUnit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
                  // color is copied as stored text; nothing here parses or validates it.
                  final String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                  final long _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                  final String _tmpActions = _cursor.isNull(_cursorIndexOfActions) ? null : _cursor.getString(_cursorIndexOfActions);
                  final boolean _tmpIsPrivate = _cursor.getInt(_cursorIndexOfIsPrivate) != 0;
                  final boolean _tmpIsPinned = _cursor.getInt(_cursorIndexOfIsPinned) != 0;
                  final boolean _tmpIsView = _cursor.getInt(_cursorIndexOfIsView) != 0;
                  final String _tmpExpression = _cursor.isNull(_cursorIndexOfExpression) ? null : _cursor.getString(_cursorIndexOfExpression);
                  // DateConverters receives a Long that is null exactly when the column is NULL.
                  // What it returns for null is decided by DateConverters.
                  final Date _tmpCreatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
                  final Date _tmpUpdatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
                  _item = new Counter(_tmpTitle, _tmpValue, _tmpMinValue, _tmpMaxValue, _tmpDecrementValue, _tmpIncrementValue, _tmpResetValue, _tmpUnit, _tmpColor, _tmpCategoryId, _tmpActions, _tmpIsPrivate, _tmpIsPinned, _tmpIsView, _tmpExpression, _tmpCreatedAt, _tmpUpdatedAt);
                  _item.setId(_cursor.getLong(_cursorIndexOfId));
               }
               final Long _tmpKey_2 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               final ArrayList _tmpEventActionsCollection = _tmpKey_2 != null ? (ArrayList)_collectionEventActions.get(_tmpKey_2) : new ArrayList<>();
               final Long _tmpKey_3 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               final Category _tmpCategory = _tmpKey_3 != null ? (Category)_collectionCategories.get(_tmpKey_3) : null;
               final CounterBundle _bundle = new CounterBundle();
               // The bundle's three fields are set only from values computed for this row; nothing
               // carries over from the previous iteration.
               _bundle.counter = _item;
               _bundle.items = _tmpEventActionsCollection;
               _bundle.category = _tmpCategory;
               result.add(_bundle);
            }
            // Reached only when every row has been mapped without an exception.
            __db.setTransactionSuccessful();
            return result;
         } finally {
            _cursor.close();
         }
      } finally {
         // Runs on every exit, so the transaction ends whether the method returns the list or
         // throws.
         __db.endTransaction();
      }
   }

   /**
    * Returns the query's rows as CounterBundle objects. A first pass gathers keys, the loaders
    * run, and a second pass maps the columns. No name matching happens here; the title column is
    * only copied.
    */
   private final Object loadCountersNamed() {
      final RoomDatabase __db = (AppDatabase_Impl)this.dao.__db;
      __db.beginTransaction();
      try {
         // The query runs inside the transaction opened just above, under the same try/finally
         // that ends it.
         final Cursor _cursor = DBUtil.query(__db, this.query, true);
         try {
            final int _cursorIndexOfId = CursorColumns.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorColumns.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfValue = CursorColumns.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfMinValue = CursorColumns.getColumnIndexOrThrow(_cursor, "minValue");
            final int _cursorIndexOfMaxValue = CursorColumns.getColumnIndexOrThrow(_cursor, "maxValue");
            final int _cursorIndexOfIncrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "incrementValue");
            final int _cursorIndexOfDecrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "decrementValue");
            final int _cursorIndexOfResetValue = CursorColumns.getColumnIndexOrThrow(_cursor, "resetValue");
            final int _cursorIndexOfUnit = CursorColumns.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfColor = CursorColumns.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfCategoryId = CursorColumns.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfActions = CursorColumns.getColumnIndexOrThrow(_cursor, "actions");
            final int _cursorIndexOfIsPrivate = CursorColumns.getColumnIndexOrThrow(_cursor, "isPrivate");
            final int _cursorIndexOfIsPinned = CursorColumns.getColumnIndexOrThrow(_cursor, "isPinned");
            final int _cursorIndexOfIsView = CursorColumns.getColumnIndexOrThrow(_cursor, "isView");
            final int _cursorIndexOfExpression = CursorColumns.getColumnIndexOrThrow(_cursor, "expression");
            final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updatedAt");
            // Both maps start empty. After pass one their sizes equal the number of distinct
            // non-null ids and the number of distinct non-null category ids.
            final LongSparseArray _collectionEventActions = new LongSparseArray();
            final LongSparseArray _collectionCategories = new LongSparseArray();
            while (_cursor.moveToNext()) {
               final Long _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               // This test avoids creating and replacing a list for an id that has already been
               // seen, so the loader receives exactly one list per distinct id.
               if (_tmpKey != null && !_collectionEventActions.containsKey(_tmpKey)) {
                  _collectionEventActions.put(_tmpKey, new ArrayList<>());
               }
               final Long _tmpKey_1 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               if (_tmpKey_1 != null) {
                  _collectionCategories.put(_tmpKey_1, null);
               }
            }
            // Rewinds the cursor so the bundle-building loop starts again at the first row.
            _cursor.moveToPosition(-1);
            // loadEventActions runs before loadCategories. The two maps are independent, and the
            // second pass reads from both only after both calls return.
            this.dao.loadEventActions(_collectionEventActions);
            this.dao.loadCategories(_collectionCategories);
            final ArrayList result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
               final Counter _item;
               // This is a whole-row test. Only a row with every column NULL produces a null
               // counter in its bundle.
               if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle)
                       && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfMinValue)
                       && _cursor.isNull(_cursorIndexOfMaxValue) && _cursor.isNull(_cursorIndexOfIncrementValue)
                       && _cursor.isNull(_cursorIndexOfDecrementValue) && _cursor.isNull(_cursorIndexOfResetValue)
                       && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfColor)
                       && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfActions)
                       && _cursor.isNull(_cursorIndexOfIsPrivate) && _cursor.isNull(_cursorIndexOfIsPinned)
                       && _cursor.isNull(_cursorIndexOfIsView) && _cursor.isNull(_cursorIndexOfExpression)
                       && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _item = null;
               } else {
                  // Reached only for rows that failed the all-NULL test, but title can still be
                  // null when only other columns are set.
                  final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                  final int _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                  final Integer _tmpMinValue = _cursor.isNull(_cursorIndexOfMinValue) ? null : _cursor.getInt(_cursorIndexOfMinValue);
                  final Integer _tmpMaxValue = _cursor.isNull(_cursorIndexOfMaxValue) ? null : _cursor.getInt(_cursorIndexOfMaxValue);
                  final int _tmpIncrementValue = _cursor.getInt(_cursorIndexOfIncrementValue);
                  final int _tmpDecrementValue = _cursor.getInt(_cursorIndexOfDecrementValue);
                  final int _tmpResetValue = _cursor.getInt(_cursorIndexOfResetValue);
                  final String _tmpUnit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
                  final String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                  final long _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                  final String _tmpActions = _cursor.isNull(_cursorIndexOfActions) ? null : _cursor.getString(_cursorIndexOfActions);
                  final boolean _tmpIsPrivate = _cursor.getInt(_cursorIndexOfIsPrivate) != 0;
                  final boolean _tmpIsPinned = _cursor.getInt(_cursorIndexOfIsPinned) != 0;
                  final boolean _tmpIsView = _cursor.getInt(_cursorIndexOfIsView) != 0;
                  final String _tmpExpression = _cursor.isNull(_cursorIndexOfExpression) ? null : _cursor.getString(_cursorIndexOfExpression);
                  final Date _tmpCreatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
                  final Date _tmpUpdatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
                  // Every column value read above goes into one constructor call; id is then set
                  // separately with setId.
                  _item = new Counter(_tmpTitle, _tmpValue, _tmpMinValue, _tmpMaxValue, _tmpDecrementValue, _tmpIncrementValue, _tmpResetValue, _tmpUnit, _tmpColor, _tmpCategoryId, _tmpActions, _tmpIsPrivate, _tmpIsPinned, _tmpIsView, _tmpExpression, _tmpCreatedAt, _tmpUpdatedAt);
                  _item.setId(_cursor.getLong(_cursorIndexOfId));
               }
               final Long _tmpKey_2 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               final ArrayList _tmpEventActionsCollection = _tmpKey_2 != null ? (ArrayList)_collectionEventActions.get(_tmpKey_2) : new ArrayList<>();
               final Long _tmpKey_3 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               // With a NULL categoryId the lookup is skipped and the category is null, the same
               // result as a key whose loaded value is null.
               final Category _tmpCategory = _tmpKey_3 != null ? (Category)_collectionCategories.get(_tmpKey_3) : null;
               final CounterBundle _bundle = new CounterBundle();
               _bundle.counter = _item;
               _bundle.items = _tmpEventActionsCollection;
               _bundle.category = _tmpCategory;
               result.add(_bundle);
            }
            // Marks the transaction successful just before returning, after all reads and loader
            // calls have finished.
            __db.setTransactionSuccessful();
            return result;
         } finally {
            // Closes the cursor in the inner finally, before the transaction ends in the outer
            // one.
            _cursor.close();
         }
      } finally {
         __db.endTransaction();
      }
   }

   /**
    * Maps each row to a CounterBundle within one transaction. The value column is copied, not
    * compared, so no range check against minValue or maxValue happens here.
    */
   private final Object loadCountersValued() {
      final RoomDatabase __db = (AppDatabase_Impl)this.dao.__db;
      __db.beginTransaction();
      try {
         // Runs inside the open transaction; the true flag matches the two passes below.
         final Cursor _cursor = DBUtil.query(__db, this.query, true);
         try {
            final int _cursorIndexOfId = CursorColumns.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorColumns.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfValue = CursorColumns.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfMinValue = CursorColumns.getColumnIndexOrThrow(_cursor, "minValue");
            final int _cursorIndexOfMaxValue = CursorColumns.getColumnIndexOrThrow(_cursor, "maxValue");
            final int _cursorIndexOfIncrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "incrementValue");
            final int _cursorIndexOfDecrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "decrementValue");
            final int _cursorIndexOfResetValue = CursorColumns.getColumnIndexOrThrow(_cursor, "resetValue");
            final int _cursorIndexOfUnit = CursorColumns.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfColor = CursorColumns.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfCategoryId = CursorColumns.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfActions = CursorColumns.getColumnIndexOrThrow(_cursor, "actions");
            final int _cursorIndexOfIsPrivate = CursorColumns.getColumnIndexOrThrow(_cursor, "isPrivate");
            final int _cursorIndexOfIsPinned = CursorColumns.getColumnIndexOrThrow(_cursor, "isPinned");
            final int _cursorIndexOfIsView = CursorColumns.getColumnIndexOrThrow(_cursor, "isView");
            final int _cursorIndexOfExpression = CursorColumns.getColumnIndexOrThrow(_cursor, "expression");
            final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updatedAt");
            // Two relation maps, one for event-action lists keyed by counter id and one for
            // categories keyed by category id.
            final LongSparseArray _collectionEventActions = new LongSparseArray();
            final LongSparseArray _collectionCategories = new LongSparseArray();
            while (_cursor.moveToNext()) {
               final Long _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               if (_tmpKey != null && !_collectionEventActions.containsKey(_tmpKey)) {
                  _collectionEventActions.put(_tmpKey, new ArrayList<>());
               }
               final Long _tmpKey_1 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               // The category key is read from every row, including rows whose other columns are
               // all NULL; such a row has a NULL categoryId and adds nothing.
               if (_tmpKey_1 != null) {
                  _collectionCategories.put(_tmpKey_1, null);
               }
            }
            // Puts the cursor back before the first row for the second loop.
            _cursor.moveToPosition(-1);
            // Receives the event-action map after every row's id has been registered in it.
            this.dao.loadEventActions(_collectionEventActions);
            this.dao.loadCategories(_collectionCategories);
            final ArrayList result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
               final Counter _item;
               if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle)
                       && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfMinValue)
                       && _cursor.isNull(_cursorIndexOfMaxValue) && _cursor.isNull(_cursorIndexOfIncrementValue)
                       && _cursor.isNull(_cursorIndexOfDecrementValue) && _cursor.isNull(_cursorIndexOfResetValue)
                       && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfColor)
                       && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfActions)
                       && _cursor.isNull(_cursorIndexOfIsPrivate) && _cursor.isNull(_cursorIndexOfIsPinned)
                       && _cursor.isNull(_cursorIndexOfIsView) && _cursor.isNull(_cursorIndexOfExpression)
                       && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _item = null;
               } else {
                  final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                  // value is copied as an int. It is not clamped to minValue or maxValue, which
                  // are read separately just below.
                  final int _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                  // Example: a NULL minValue with a maxValue of 10 gives a Counter whose minimum
                  // is null and whose maximum is 10.
                  final Integer _tmpMinValue = _cursor.isNull(_cursorIndexOfMinValue) ? null : _cursor.getInt(_cursorIndexOfMinValue);
                  final Integer _tmpMaxValue = _cursor.isNull(_cursorIndexOfMaxValue) ? null : _cursor.getInt(_cursorIndexOfMaxValue);
                  // incrementValue is read directly as an int, as are decrementValue and
                  // resetValue on the next two lines.
                  final int _tmpIncrementValue = _cursor.getInt(_cursorIndexOfIncrementValue);
                  final int _tmpDecrementValue = _cursor.getInt(_cursorIndexOfDecrementValue);
                  final int _tmpResetValue = _cursor.getInt(_cursorIndexOfResetValue);
                  final String _tmpUnit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
                  final String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                  final long _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                  final String _tmpActions = _cursor.isNull(_cursorIndexOfActions) ? null : _cursor.getString(_cursorIndexOfActions);
                  final boolean _tmpIsPrivate = _cursor.getInt(_cursorIndexOfIsPrivate) != 0;
                  final boolean _tmpIsPinned = _cursor.getInt(_cursorIndexOfIsPinned) != 0;
                  final boolean _tmpIsView = _cursor.getInt(_cursorIndexOfIsView) != 0;
                  final String _tmpExpression = _cursor.isNull(_cursorIndexOfExpression) ? null : _cursor.getString(_cursorIndexOfExpression);
                  final Date _tmpCreatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
                  final Date _tmpUpdatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
                  _item = new Counter(_tmpTitle, _tmpValue, _tmpMinValue, _tmpMaxValue, _tmpDecrementValue, _tmpIncrementValue, _tmpResetValue, _tmpUnit, _tmpColor, _tmpCategoryId, _tmpActions, _tmpIsPrivate, _tmpIsPinned, _tmpIsView, _tmpExpression, _tmpCreatedAt, _tmpUpdatedAt);
                  // setId comes after construction, so the id column, which the constructor does
                  // not take, still reaches the Counter.
                  _item.setId(_cursor.getLong(_cursorIndexOfId));
               }
               final Long _tmpKey_2 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               // The list for a non-null id is the one registered in pass one; a null id gets a
               // new list.
               final ArrayList _tmpEventActionsCollection = _tmpKey_2 != null ? (ArrayList)_collectionEventActions.get(_tmpKey_2) : new ArrayList<>();
               final Long _tmpKey_3 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               final Category _tmpCategory = _tmpKey_3 != null ? (Category)_collectionCategories.get(_tmpKey_3) : null;
               final CounterBundle _bundle = new CounterBundle();
               _bundle.counter = _item;
               _bundle.items = _tmpEventActionsCollection;
               _bundle.category = _tmpCategory;
               // Appends one bundle per row, keeping the cursor's row order.
               result.add(_bundle);
            }
            // Left unmarked if an exception occurs earlier, so endTransaction then rolls back.
            __db.setTransactionSuccessful();
            return result;
         } finally {
            // Releases the cursor on both normal and exceptional exit.
            _cursor.close();
         }
      } finally {
         __db.endTransaction();
      }
   }

   /**
    * Collects one CounterBundle per row of this.query inside a transaction. The loops apply no
    * limit and walk the cursor until moveToNext returns false, so any cap on the row count lives
    * in the query.
    */
   private final Object loadCountersLimited() {
      final RoomDatabase __db = (AppDatabase_Impl)this.dao.__db;
      __db.beginTransaction();
      try {
         // Runs the statement once; both passes below iterate over this single cursor.
         final Cursor _cursor = DBUtil.query(__db, this.query, true);
         try {
            final int _cursorIndexOfId = CursorColumns.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorColumns.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfValue = CursorColumns.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfMinValue = CursorColumns.getColumnIndexOrThrow(_cursor, "minValue");
            final int _cursorIndexOfMaxValue = CursorColumns.getColumnIndexOrThrow(_cursor, "maxValue");
            final int _cursorIndexOfIncrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "incrementValue");
            final int _cursorIndexOfDecrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "decrementValue");
            final int _cursorIndexOfResetValue = CursorColumns.getColumnIndexOrThrow(_cursor, "resetValue");
            final int _cursorIndexOfUnit = CursorColumns.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfColor = CursorColumns.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfCategoryId = CursorColumns.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfActions = CursorColumns.getColumnIndexOrThrow(_cursor, "actions");
            final int _cursorIndexOfIsPrivate = CursorColumns.getColumnIndexOrThrow(_cursor, "isPrivate");
            final int _cursorIndexOfIsPinned = CursorColumns.getColumnIndexOrThrow(_cursor, "isPinned");
            final int _cursorIndexOfIsView = CursorColumns.getColumnIndexOrThrow(_cursor, "isView");
            final int _cursorIndexOfExpression = CursorColumns.getColumnIndexOrThrow(_cursor, "expression");
            final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updatedAt");
            // A fresh pair of maps per call: event-action lists by counter id, and category
            // placeholders by category id.
            final LongSparseArray _collectionEventActions = new LongSparseArray();
            final LongSparseArray _collectionCategories = new LongSparseArray();
            while (_cursor.moveToNext()) {
               // The key is null for a NULL id, and the check on the next line stops that null
               // from being unboxed.
               final Long _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               if (_tmpKey != null && !_collectionEventActions.containsKey(_tmpKey)) {
                  _collectionEventActions.put(_tmpKey, new ArrayList<>());
               }
               final Long _tmpKey_1 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               if (_tmpKey_1 != null) {
                  // Registers the category id with a null value; loadCategories decides what the
                  // value becomes.
                  _collectionCategories.put(_tmpKey_1, null);
               }
            }
            // Moves back before the first row so the second loop can read every row again.
            _cursor.moveToPosition(-1);
            // Must run before the second pass, which hands these lists to the bundles.
            this.dao.loadEventActions(_collectionEventActions);
            this.dao.loadCategories(_collectionCategories);
            // An empty cursor gives a list with capacity 0, and the method returns it empty
            // because the second loop never runs.
            final ArrayList result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
               final Counter _item;
               // Decides whether the bundle's counter is null; the relation lookups below run in
               // either case.
               if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle)
                       && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfMinValue)
                       && _cursor.isNull(_cursorIndexOfMaxValue) && _cursor.isNull(_cursorIndexOfIncrementValue)
                       && _cursor.isNull(_cursorIndexOfDecrementValue) && _cursor.isNull(_cursorIndexOfResetValue)
                       && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfColor)
                       && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfActions)
                       && _cursor.isNull(_cursorIndexOfIsPrivate) && _cursor.isNull(_cursorIndexOfIsPinned)
                       && _cursor.isNull(_cursorIndexOfIsView) && _cursor.isNull(_cursorIndexOfExpression)
                       && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _item = null;
               } else {
                  final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                  final int _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                  final Integer _tmpMinValue = _cursor.isNull(_cursorIndexOfMinValue) ? null : _cursor.getInt(_cursorIndexOfMinValue);
                  final Integer _tmpMaxValue = _cursor.isNull(_cursorIndexOfMaxValue) ? null : _cursor.getInt(_cursorIndexOfMaxValue);
                  final int _tmpIncrementValue = _cursor.getInt(_cursorIndexOfIncrementValue);
                  final int _tmpDecrementValue = _cursor.getInt(_cursorIndexOfDecrementValue);
                  final int _tmpResetValue = _cursor.getInt(_cursorIndexOfResetValue);
                  final String _tmpUnit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
                  final String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                  final long _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                  final String _tmpActions = _cursor.isNull(_cursorIndexOfActions) ? null : _cursor.getString(_cursorIndexOfActions);
                  final boolean _tmpIsPrivate = _cursor.getInt(_cursorIndexOfIsPrivate) != 0;
                  // A stored isPinned of 0 gives false, and any other integer gives true.
                  final boolean _tmpIsPinned = _cursor.getInt(_cursorIndexOfIsPinned) != 0;
                  final boolean _tmpIsView = _cursor.getInt(_cursorIndexOfIsView) != 0;
                  final String _tmpExpression = _cursor.isNull(_cursorIndexOfExpression) ? null : _cursor.getString(_cursorIndexOfExpression);
                  final Date _tmpCreatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
                  // updatedAt is handled like createdAt: NULL is passed as null, and a stored long
                  // is passed as is.
                  final Date _tmpUpdatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
                  _item = new Counter(_tmpTitle, _tmpValue, _tmpMinValue, _tmpMaxValue, _tmpDecrementValue, _tmpIncrementValue, _tmpResetValue, _tmpUnit, _tmpColor, _tmpCategoryId, _tmpActions, _tmpIsPrivate, _tmpIsPinned, _tmpIsView, _tmpExpression, _tmpCreatedAt, _tmpUpdatedAt);
                  // Applies the id after construction, from the same row as the other fields.
                  _item.setId(_cursor.getLong(_cursorIndexOfId));
               }
               final Long _tmpKey_2 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               // Rows that share an id share this list object, because the map holds one list per
               // id.
               final ArrayList _tmpEventActionsCollection = _tmpKey_2 != null ? (ArrayList)_collectionEventActions.get(_tmpKey_2) : new ArrayList<>();
               final Long _tmpKey_3 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               // The map value is taken as is, so this is null if the loader stored nothing under
               // the key.
               final Category _tmpCategory = _tmpKey_3 != null ? (Category)_collectionCategories.get(_tmpKey_3) : null;
               final CounterBundle _bundle = new CounterBundle();
               _bundle.counter = _item;
               _bundle.items = _tmpEventActionsCollection;
               _bundle.category = _tmpCategory;
               result.add(_bundle);
            }
            // Set only after the loop has covered every row.
            __db.setTransactionSuccessful();
            return result;
         } finally {
            _cursor.close();
         }
      } finally {
         // Ends the transaction after the cursor is closed, on every path.
         __db.endTransaction();
      }
   }

   /**
    * Builds the bundle list for the query's rows exactly as the other list loaders do. isPinned is
    * only copied into each Counter, never tested, so pinned and unpinned rows are handled alike
    * here.
    */
   private final Object loadCountersPinned() {
      final RoomDatabase __db = (AppDatabase_Impl)this.dao.__db;
      __db.beginTransaction();
      try {
         // The query runs inside the transaction begun just above.
         final Cursor _cursor = DBUtil.query(__db, this.query, true);
         try {
            final int _cursorIndexOfId = CursorColumns.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorColumns.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfValue = CursorColumns.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfMinValue = CursorColumns.getColumnIndexOrThrow(_cursor, "minValue");
            final int _cursorIndexOfMaxValue = CursorColumns.getColumnIndexOrThrow(_cursor, "maxValue");
            final int _cursorIndexOfIncrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "incrementValue");
            final int _cursorIndexOfDecrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "decrementValue");
            final int _cursorIndexOfResetValue = CursorColumns.getColumnIndexOrThrow(_cursor, "resetValue");
            final int _cursorIndexOfUnit = CursorColumns.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfColor = CursorColumns.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfCategoryId = CursorColumns.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfActions = CursorColumns.getColumnIndexOrThrow(_cursor, "actions");
            final int _cursorIndexOfIsPrivate = CursorColumns.getColumnIndexOrThrow(_cursor, "isPrivate");
            final int _cursorIndexOfIsPinned = CursorColumns.getColumnIndexOrThrow(_cursor, "isPinned");
            final int _cursorIndexOfIsView = CursorColumns.getColumnIndexOrThrow(_cursor, "isView");
            final int _cursorIndexOfExpression = CursorColumns.getColumnIndexOrThrow(_cursor, "expression");
            final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updatedAt");
            // Both maps are created empty for each call and are no longer referenced once the
            // method returns; the bundles keep the lists and categories they were given.
            final LongSparseArray _collectionEventActions = new LongSparseArray();
            final LongSparseArray _collectionCategories = new LongSparseArray();
            while (_cursor.moveToNext()) {
               final Long _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               if (_tmpKey != null && !_collectionEventActions.containsKey(_tmpKey)) {
                  // Worked example: the first row with id 42 puts a new list under 42. A later row
                  // with id 42 skips this line, so only one list exists for 42.
                  _collectionEventActions.put(_tmpKey, new ArrayList<>());
               }
               final Long _tmpKey_1 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               if (_tmpKey_1 != null) {
                  _collectionCategories.put(_tmpKey_1, null);
               }
            }
            // Without this rewind the cursor would stay past the last row, and the second loop's
            // first moveToNext would return false.
            _cursor.moveToPosition(-1);
            // The loaders receive the maps themselves, not copies, and the second pass reads from
            // these same objects.
            this.dao.loadEventActions(_collectionEventActions);
            this.dao.loadCategories(_collectionCategories);
            final ArrayList result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
               final Counter _item;
               // A bundle carries a real Counter unless all eighteen columns of its row are NULL.
               if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle)
                       && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfMinValue)
                       && _cursor.isNull(_cursorIndexOfMaxValue) && _cursor.isNull(_cursorIndexOfIncrementValue)
                       && _cursor.isNull(_cursorIndexOfDecrementValue) && _cursor.isNull(_cursorIndexOfResetValue)
                       && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfColor)
                       && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfActions)
                       && _cursor.isNull(_cursorIndexOfIsPrivate) && _cursor.isNull(_cursorIndexOfIsPinned)
                       && _cursor.isNull(_cursorIndexOfIsView) && _cursor.isNull(_cursorIndexOfExpression)
                       && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _item = null;
               } else {
                  final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                  final int _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                  final Integer _tmpMinValue = _cursor.isNull(_cursorIndexOfMinValue) ? null : _cursor.getInt(_cursorIndexOfMinValue);
                  final Integer _tmpMaxValue = _cursor.isNull(_cursorIndexOfMaxValue) ? null : _cursor.getInt(_cursorIndexOfMaxValue);
                  final int _tmpIncrementValue = _cursor.getInt(_cursorIndexOfIncrementValue);
                  final int _tmpDecrementValue = _cursor.getInt(_cursorIndexOfDecrementValue);
                  final int _tmpResetValue = _cursor.getInt(_cursorIndexOfResetValue);
                  final String _tmpUnit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
                  final String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                  final long _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                  final String _tmpActions = _cursor.isNull(_cursorIndexOfActions) ? null : _cursor.getString(_cursorIndexOfActions);
                  final boolean _tmpIsPrivate = _cursor.getInt(_cursorIndexOfIsPrivate) != 0;
                  // isPinned is true for any non-zero stored integer; a stored 0 reads as false.
                  final boolean _tmpIsPinned = _cursor.getInt(_cursorIndexOfIsPinned) != 0;
                  final boolean _tmpIsView = _cursor.getInt(_cursorIndexOfIsView) != 0;
                  final String _tmpExpression = _cursor.isNull(_cursorIndexOfExpression) ? null : _cursor.getString(_cursorIndexOfExpression);
                  final Date _tmpCreatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
                  final Date _tmpUpdatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
                  _item = new Counter(_tmpTitle, _tmpValue, _tmpMinValue, _tmpMaxValue, _tmpDecrementValue, _tmpIncrementValue, _tmpResetValue, _tmpUnit, _tmpColor, _tmpCategoryId, _tmpActions, _tmpIsPrivate, _tmpIsPinned, _tmpIsView, _tmpExpression, _tmpCreatedAt, _tmpUpdatedAt);
                  _item.setId(_cursor.getLong(_cursorIndexOfId));
               }
               final Long _tmpKey_2 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               // Example: two rows with id 3 both receive the single list stored under 3, so a
               // change to one bundle's items is visible through the other.
               final ArrayList _tmpEventActionsCollection = _tmpKey_2 != null ? (ArrayList)_collectionEventActions.get(_tmpKey_2) : new ArrayList<>();
               final Long _tmpKey_3 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               // The category comes from the map, keyed by the row's nullable categoryId.
               final Category _tmpCategory = _tmpKey_3 != null ? (Category)_collectionCategories.get(_tmpKey_3) : null;
               final CounterBundle _bundle = new CounterBundle();
               _bundle.counter = _item;
               _bundle.items = _tmpEventActionsCollection;
               _bundle.category = _tmpCategory;
               result.add(_bundle);
            }
            // Reached only after every row has been mapped.
            __db.setTransactionSuccessful();
            return result;
         } finally {
            _cursor.close();
         }
      } finally {
         // Always ends the transaction, whatever happened above.
         __db.endTransaction();
      }
   }

   /**
    * Turns this.query's rows into CounterBundle objects using the shared two-pass steps. The body
    * never checks isPinned, so which rows appear depends on the query alone.
    */
   private final Object loadCountersUnpinned() {
      final RoomDatabase __db = (AppDatabase_Impl)this.dao.__db;
      __db.beginTransaction();
      try {
         // Executed inside the transaction started on the line above.
         final Cursor _cursor = DBUtil.query(__db, this.query, true);
         try {
            final int _cursorIndexOfId = CursorColumns.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorColumns.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfValue = CursorColumns.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfMinValue = CursorColumns.getColumnIndexOrThrow(_cursor, "minValue");
            final int _cursorIndexOfMaxValue = CursorColumns.getColumnIndexOrThrow(_cursor, "maxValue");
            final int _cursorIndexOfIncrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "incrementValue");
            final int _cursorIndexOfDecrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "decrementValue");
            final int _cursorIndexOfResetValue = CursorColumns.getColumnIndexOrThrow(_cursor, "resetValue");
            final int _cursorIndexOfUnit = CursorColumns.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfColor = CursorColumns.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfCategoryId = CursorColumns.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfActions = CursorColumns.getColumnIndexOrThrow(_cursor, "actions");
            final int _cursorIndexOfIsPrivate = CursorColumns.getColumnIndexOrThrow(_cursor, "isPrivate");
            final int _cursorIndexOfIsPinned = CursorColumns.getColumnIndexOrThrow(_cursor, "isPinned");
            final int _cursorIndexOfIsView = CursorColumns.getColumnIndexOrThrow(_cursor, "isView");
            final int _cursorIndexOfExpression = CursorColumns.getColumnIndexOrThrow(_cursor, "expression");
            final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updatedAt");
            final LongSparseArray _collectionEventActions = new LongSparseArray();
            final LongSparseArray _collectionCategories = new LongSparseArray();
            while (_cursor.moveToNext()) {
               // A row with a NULL id is not keyed and gets no shared list; pass two gives it its
               // own empty list.
               final Long _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               if (_tmpKey != null && !_collectionEventActions.containsKey(_tmpKey)) {
                  _collectionEventActions.put(_tmpKey, new ArrayList<>());
               }
               // Example: categoryIds 2, NULL, 2 and 9 over four rows leave keys 2 and 9, each
               // holding null until loadCategories runs.
               final Long _tmpKey_1 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               if (_tmpKey_1 != null) {
                  _collectionCategories.put(_tmpKey_1, null);
               }
            }
            // Rewinds the cursor so the second loop starts at the first row.
            _cursor.moveToPosition(-1);
            // loadEventActions and loadCategories both run before result is created, so no bundle
            // is built from maps that have not been loaded.
            this.dao.loadEventActions(_collectionEventActions);
            this.dao.loadCategories(_collectionCategories);
            final ArrayList result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
               final Counter _item;
               if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle)
                       && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfMinValue)
                       && _cursor.isNull(_cursorIndexOfMaxValue) && _cursor.isNull(_cursorIndexOfIncrementValue)
                       && _cursor.isNull(_cursorIndexOfDecrementValue) && _cursor.isNull(_cursorIndexOfResetValue)
                       && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfColor)
                       && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfActions)
                       && _cursor.isNull(_cursorIndexOfIsPrivate) && _cursor.isNull(_cursorIndexOfIsPinned)
                       && _cursor.isNull(_cursorIndexOfIsView) && _cursor.isNull(_cursorIndexOfExpression)
                       && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _item = null;
               } else {
                  final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                  // value is read as a plain int, like the increment, decrement and reset amounts;
                  // minValue and maxValue may be null.
                  final int _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                  final Integer _tmpMinValue = _cursor.isNull(_cursorIndexOfMinValue) ? null : _cursor.getInt(_cursorIndexOfMinValue);
                  final Integer _tmpMaxValue = _cursor.isNull(_cursorIndexOfMaxValue) ? null : _cursor.getInt(_cursorIndexOfMaxValue);
                  final int _tmpIncrementValue = _cursor.getInt(_cursorIndexOfIncrementValue);
                  final int _tmpDecrementValue = _cursor.getInt(_cursorIndexOfDecrementValue);
                  final int _tmpResetValue = _cursor.getInt(_cursorIndexOfResetValue);
                  final String _tmpUnit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
                  final String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                  // This categoryId goes into the Counter via getLong. The category lookup uses
                  // the nullable Long key read later.
                  final long _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                  final String _tmpActions = _cursor.isNull(_cursorIndexOfActions) ? null : _cursor.getString(_cursorIndexOfActions);
                  final boolean _tmpIsPrivate = _cursor.getInt(_cursorIndexOfIsPrivate) != 0;
                  // isPinned is copied as a boolean; no branch in this method depends on it.
                  final boolean _tmpIsPinned = _cursor.getInt(_cursorIndexOfIsPinned) != 0;
                  final boolean _tmpIsView = _cursor.getInt(_cursorIndexOfIsView) != 0;
                  final String _tmpExpression = _cursor.isNull(_cursorIndexOfExpression) ? null : _cursor.getString(_cursorIndexOfExpression);
                  final Date _tmpCreatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
                  final Date _tmpUpdatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
                  _item = new Counter(_tmpTitle, _tmpValue, _tmpMinValue, _tmpMaxValue, _tmpDecrementValue, _tmpIncrementValue, _tmpResetValue, _tmpUnit, _tmpColor, _tmpCategoryId, _tmpActions, _tmpIsPrivate, _tmpIsPinned, _tmpIsView, _tmpExpression, _tmpCreatedAt, _tmpUpdatedAt);
                  _item.setId(_cursor.getLong(_cursorIndexOfId));
               }
               final Long _tmpKey_2 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               final ArrayList _tmpEventActionsCollection = _tmpKey_2 != null ? (ArrayList)_collectionEventActions.get(_tmpKey_2) : new ArrayList<>();
               final Long _tmpKey_3 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               // A category id the loader did not fill in gives the same null category as a row
               // with no category id.
               final Category _tmpCategory = _tmpKey_3 != null ? (Category)_collectionCategories.get(_tmpKey_3) : null;
               final CounterBundle _bundle = new CounterBundle();
               _bundle.counter = _item;
               _bundle.items = _tmpEventActionsCollection;
               _bundle.category = _tmpCategory;
               // Appends the bundle, so the result keeps the cursor's row order.
               result.add(_bundle);
            }
            // Commits only after the full list has been built.
            __db.setTransactionSuccessful();
            return result;
         } finally {
            // The cursor is closed even if mapping a row throws.
            _cursor.close();
         }
      } finally {
         // Ends the transaction after the cursor is closed, on every path.
         __db.endTransaction();
      }
   }

   /**
    * Maps each row of this.query to a CounterBundle in one transaction. isPrivate is only read
    * into the Counter, so the body neither drops rows nor blanks fields, and the row selection
    * belongs to the query.
    */
   private final Object loadCountersPrivate() {
      final RoomDatabase __db = (AppDatabase_Impl)this.dao.__db;
      // The transaction starts before the cursor exists and ends after the cursor is closed, so
      // the whole read sits inside it.
      __db.beginTransaction();
      try {
         final Cursor _cursor = DBUtil.query(__db, this.query, true);
         try {
            // Column positions are resolved before the first moveToNext, so both loops share them.
            final int _cursorIndexOfId = CursorColumns.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorColumns.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfValue = CursorColumns.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfMinValue = CursorColumns.getColumnIndexOrThrow(_cursor, "minValue");
            final int _cursorIndexOfMaxValue = CursorColumns.getColumnIndexOrThrow(_cursor, "maxValue");
            final int _cursorIndexOfIncrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "incrementValue");
            final int _cursorIndexOfDecrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "decrementValue");
            final int _cursorIndexOfResetValue = CursorColumns.getColumnIndexOrThrow(_cursor, "resetValue");
            final int _cursorIndexOfUnit = CursorColumns.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfColor = CursorColumns.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfCategoryId = CursorColumns.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfActions = CursorColumns.getColumnIndexOrThrow(_cursor, "actions");
            final int _cursorIndexOfIsPrivate = CursorColumns.getColumnIndexOrThrow(_cursor, "isPrivate");
            final int _cursorIndexOfIsPinned = CursorColumns.getColumnIndexOrThrow(_cursor, "isPinned");
            final int _cursorIndexOfIsView = CursorColumns.getColumnIndexOrThrow(_cursor, "isView");
            final int _cursorIndexOfExpression = CursorColumns.getColumnIndexOrThrow(_cursor, "expression");
            final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updatedAt");
            final LongSparseArray _collectionEventActions = new LongSparseArray();
            final LongSparseArray _collectionCategories = new LongSparseArray();
            while (_cursor.moveToNext()) {
               final Long _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               if (_tmpKey != null && !_collectionEventActions.containsKey(_tmpKey)) {
                  // This empty list stays in the bundle unless the loader adds to it, so a counter
                  // with no event actions gets an empty list rather than null.
                  _collectionEventActions.put(_tmpKey, new ArrayList<>());
               }
               final Long _tmpKey_1 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               if (_tmpKey_1 != null) {
                  _collectionCategories.put(_tmpKey_1, null);
               }
            }
            // Puts the cursor back at -1 for the second loop.
            _cursor.moveToPosition(-1);
            // Runs once with every id gathered, not once per row.
            this.dao.loadEventActions(_collectionEventActions);
            this.dao.loadCategories(_collectionCategories);
            final ArrayList result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
               final Counter _item;
               // This null detection works on the whole row, not on single columns. A row with all
               // eighteen columns NULL gives a null counter, while a row with only some NULL
               // columns gives a Counter whose nullable fields are null.
               if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle)
                       && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfMinValue)
                       && _cursor.isNull(_cursorIndexOfMaxValue) && _cursor.isNull(_cursorIndexOfIncrementValue)
                       && _cursor.isNull(_cursorIndexOfDecrementValue) && _cursor.isNull(_cursorIndexOfResetValue)
                       && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfColor)
                       && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfActions)
                       && _cursor.isNull(_cursorIndexOfIsPrivate) && _cursor.isNull(_cursorIndexOfIsPinned)
                       && _cursor.isNull(_cursorIndexOfIsView) && _cursor.isNull(_cursorIndexOfExpression)
                       && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _item = null;
               } else {
                  final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                  final int _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                  final Integer _tmpMinValue = _cursor.isNull(_cursorIndexOfMinValue) ? null : _cursor.getInt(_cursorIndexOfMinValue);
                  final Integer _tmpMaxValue = _cursor.isNull(_cursorIndexOfMaxValue) ? null : _cursor.getInt(_cursorIndexOfMaxValue);
                  final int _tmpIncrementValue = _cursor.getInt(_cursorIndexOfIncrementValue);
                  final int _tmpDecrementValue = _cursor.getInt(_cursorIndexOfDecrementValue);
                  final int _tmpResetValue = _cursor.getInt(_cursorIndexOfResetValue);
                  final String _tmpUnit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
                  final String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                  final long _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                  final String _tmpActions = _cursor.isNull(_cursorIndexOfActions) ? null : _cursor.getString(_cursorIndexOfActions);
                  // Example: a stored 1, or any other non-zero value, makes isPrivate true, and 0
                  // makes it false. The method does nothing else with this flag.
                  final boolean _tmpIsPrivate = _cursor.getInt(_cursorIndexOfIsPrivate) != 0;
                  final boolean _tmpIsPinned = _cursor.getInt(_cursorIndexOfIsPinned) != 0;
                  final boolean _tmpIsView = _cursor.getInt(_cursorIndexOfIsView) != 0;
                  final String _tmpExpression = _cursor.isNull(_cursorIndexOfExpression) ? null : _cursor.getString(_cursorIndexOfExpression);
                  final Date _tmpCreatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
                  final Date _tmpUpdatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
                  _item = new Counter(_tmpTitle, _tmpValue, _tmpMinValue, _tmpMaxValue, _tmpDecrementValue, _tmpIncrementValue, _tmpResetValue, _tmpUnit, _tmpColor, _tmpCategoryId, _tmpActions, _tmpIsPrivate, _tmpIsPinned, _tmpIsView, _tmpExpression, _tmpCreatedAt, _tmpUpdatedAt);
                  // Sets the id after construction, reading the id column directly.
                  _item.setId(_cursor.getLong(_cursorIndexOfId));
               }
               final Long _tmpKey_2 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               // Looks up the row's list by id; a null id gets a new empty list.
               final ArrayList _tmpEventActionsCollection = _tmpKey_2 != null ? (ArrayList)_collectionEventActions.get(_tmpKey_2) : new ArrayList<>();
               final Long _tmpKey_3 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               // The category stays null when categoryId is NULL or when the loaded map value is
               // null.
               final Category _tmpCategory = _tmpKey_3 != null ? (Category)_collectionCategories.get(_tmpKey_3) : null;
               final CounterBundle _bundle = new CounterBundle();
               _bundle.counter = _item;
               _bundle.items = _tmpEventActionsCollection;
               _bundle.category = _tmpCategory;
               // Adds the bundle whether or not its counter is null.
               result.add(_bundle);
            }
            // Marked successful only after the loop finishes.
            __db.setTransactionSuccessful();
            return result;
         } finally {
            // Closed before the transaction ends.
            _cursor.close();
         }
      } finally {
         // Ends the transaction on normal return and on exception.
         __db.endTransaction();
      }
   }

   /**
    * Builds the same CounterBundle list as the other list loaders. The body never tests isPrivate,
    * so whether only public counters come back depends on the query.
    */
   private final Object loadCountersPublic() {
      final RoomDatabase __db = (AppDatabase_Impl)this.dao.__db;
      __db.beginTransaction();
      try {
         // The cursor is never used after the inner finally closes it; the returned list holds
         // only values already copied out of it.
         final Cursor _cursor = DBUtil.query(__db, this.query, true);
         try {
            // Name lookups happen once here, not on every row.
            final int _cursorIndexOfId = CursorColumns.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorColumns.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfValue = CursorColumns.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfMinValue = CursorColumns.getColumnIndexOrThrow(_cursor, "minValue");
            final int _cursorIndexOfMaxValue = CursorColumns.getColumnIndexOrThrow(_cursor, "maxValue");
            final int _cursorIndexOfIncrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "incrementValue");
            final int _cursorIndexOfDecrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "decrementValue");
            final int _cursorIndexOfResetValue = CursorColumns.getColumnIndexOrThrow(_cursor, "resetValue");
            final int _cursorIndexOfUnit = CursorColumns.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfColor = CursorColumns.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfCategoryId = CursorColumns.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfActions = CursorColumns.getColumnIndexOrThrow(_cursor, "actions");
            final int _cursorIndexOfIsPrivate = CursorColumns.getColumnIndexOrThrow(_cursor, "isPrivate");
            final int _cursorIndexOfIsPinned = CursorColumns.getColumnIndexOrThrow(_cursor, "isPinned");
            final int _cursorIndexOfIsView = CursorColumns.getColumnIndexOrThrow(_cursor, "isView");
            final int _cursorIndexOfExpression = CursorColumns.getColumnIndexOrThrow(_cursor, "expression");
            final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updatedAt");
            // Both relation maps are filled by keys in pass one and by loader results between the
            // passes.
            final LongSparseArray _collectionEventActions = new LongSparseArray();
            final LongSparseArray _collectionCategories = new LongSparseArray();
            while (_cursor.moveToNext()) {
               // The key read here and the one read in pass two come from the same row and column,
               // so each non-null id in pass two finds the key created in pass one.
               final Long _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               if (_tmpKey != null && !_collectionEventActions.containsKey(_tmpKey)) {
                  _collectionEventActions.put(_tmpKey, new ArrayList<>());
               }
               final Long _tmpKey_1 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               if (_tmpKey_1 != null) {
                  // Placeholder only; loadCategories decides the final value.
                  _collectionCategories.put(_tmpKey_1, null);
               }
            }
            // Rewinds so that pass two covers the same rows as pass one.
            _cursor.moveToPosition(-1);
            // Runs between the two passes, with the complete key set gathered.
            this.dao.loadEventActions(_collectionEventActions);
            this.dao.loadCategories(_collectionCategories);
            // Capacity matches the number of bundles the loop below will add.
            final ArrayList result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
               final Counter _item;
               // Only a row with no non-null column yields a null counter.
               if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle)
                       && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfMinValue)
                       && _cursor.isNull(_cursorIndexOfMaxValue) && _cursor.isNull(_cursorIndexOfIncrementValue)
                       && _cursor.isNull(_cursorIndexOfDecrementValue) && _cursor.isNull(_cursorIndexOfResetValue)
                       && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfColor)
                       && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfActions)
                       && _cursor.isNull(_cursorIndexOfIsPrivate) && _cursor.isNull(_cursorIndexOfIsPinned)
                       && _cursor.isNull(_cursorIndexOfIsView) && _cursor.isNull(_cursorIndexOfExpression)
                       && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _item = null;
               } else {
                  final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                  final int _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                  final Integer _tmpMinValue = _cursor.isNull(_cursorIndexOfMinValue) ? null : _cursor.getInt(_cursorIndexOfMinValue);
                  final Integer _tmpMaxValue = _cursor.isNull(_cursorIndexOfMaxValue) ? null : _cursor.getInt(_cursorIndexOfMaxValue);
                  final int _tmpIncrementValue = _cursor.getInt(_cursorIndexOfIncrementValue);
                  final int _tmpDecrementValue = _cursor.getInt(_cursorIndexOfDecrementValue);
                  final int _tmpResetValue = _cursor.getInt(_cursorIndexOfResetValue);
                  final String _tmpUnit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
                  final String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                  final long _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                  final String _tmpActions = _cursor.isNull(_cursorIndexOfActions) ? null : _cursor.getString(_cursorIndexOfActions);
                  // Example: a stored 0 makes _tmpIsPrivate false, and a stored 1 makes it true.
                  final boolean _tmpIsPrivate = _cursor.getInt(_cursorIndexOfIsPrivate) != 0;
                  final boolean _tmpIsPinned = _cursor.getInt(_cursorIndexOfIsPinned) != 0;
                  final boolean _tmpIsView = _cursor.getInt(_cursorIndexOfIsView) != 0;
                  final String _tmpExpression = _cursor.isNull(_cursorIndexOfExpression) ? null : _cursor.getString(_cursorIndexOfExpression);
                  final Date _tmpCreatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
                  final Date _tmpUpdatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
                  // Builds the Counter from this row's values; id follows on the next line.
                  _item = new Counter(_tmpTitle, _tmpValue, _tmpMinValue, _tmpMaxValue, _tmpDecrementValue, _tmpIncrementValue, _tmpResetValue, _tmpUnit, _tmpColor, _tmpCategoryId, _tmpActions, _tmpIsPrivate, _tmpIsPinned, _tmpIsView, _tmpExpression, _tmpCreatedAt, _tmpUpdatedAt);
                  _item.setId(_cursor.getLong(_cursorIndexOfId));
               }
               final Long _tmpKey_2 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               // Shares the per-id list from the map, or uses a new one when id is NULL.
               final ArrayList _tmpEventActionsCollection = _tmpKey_2 != null ? (ArrayList)_collectionEventActions.get(_tmpKey_2) : new ArrayList<>();
               final Long _tmpKey_3 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               // The cast is needed because the map is declared raw; a null key or null value
               // gives no category.
               final Category _tmpCategory = _tmpKey_3 != null ? (Category)_collectionCategories.get(_tmpKey_3) : null;
               final CounterBundle _bundle = new CounterBundle();
               _bundle.counter = _item;
               _bundle.items = _tmpEventActionsCollection;
               _bundle.category = _tmpCategory;
               result.add(_bundle);
            }
            // Reached only when no step above threw.
            __db.setTransactionSuccessful();
            return result;
         } finally {
            _cursor.close();
         }
      } finally {
         // Pairs with the beginTransaction at the top on every path.
         __db.endTransaction();
      }
   }

   /**
    * Maps rows to CounterBundle objects like the other list loaders. It loads no view links,
    * unlike index 0 in call(), and isView is only copied into the Counter.
    */
   private final Object loadCountersViews() {
      final RoomDatabase __db = (AppDatabase_Impl)this.dao.__db;
      __db.beginTransaction();
      try {
         // A single query run whose cursor serves both passes.
         final Cursor _cursor = DBUtil.query(__db, this.query, true);
         try {
            final int _cursorIndexOfId = CursorColumns.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorColumns.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfValue = CursorColumns.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfMinValue = CursorColumns.getColumnIndexOrThrow(_cursor, "minValue");
            final int _cursorIndexOfMaxValue = CursorColumns.getColumnIndexOrThrow(_cursor, "maxValue");
            final int _cursorIndexOfIncrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "incrementValue");
            final int _cursorIndexOfDecrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "decrementValue");
            final int _cursorIndexOfResetValue = CursorColumns.getColumnIndexOrThrow(_cursor, "resetValue");
            final int _cursorIndexOfUnit = CursorColumns.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfColor = CursorColumns.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfCategoryId = CursorColumns.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfActions = CursorColumns.getColumnIndexOrThrow(_cursor, "actions");
            final int _cursorIndexOfIsPrivate = CursorColumns.getColumnIndexOrThrow(_cursor, "isPrivate");
            final int _cursorIndexOfIsPinned = CursorColumns.getColumnIndexOrThrow(_cursor, "isPinned");
            final int _cursorIndexOfIsView = CursorColumns.getColumnIndexOrThrow(_cursor, "isView");
            final int _cursorIndexOfExpression = CursorColumns.getColumnIndexOrThrow(_cursor, "expression");
            final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updatedAt");
            // Only two relation maps exist here, so a bundle on this path never carries view-link
            // data.
            final LongSparseArray _collectionEventActions = new LongSparseArray();
            final LongSparseArray _collectionCategories = new LongSparseArray();
            while (_cursor.moveToNext()) {
               // The id key feeds the event-action map only; no view-link key is gathered here.
               final Long _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               if (_tmpKey != null && !_collectionEventActions.containsKey(_tmpKey)) {
                  _collectionEventActions.put(_tmpKey, new ArrayList<>());
               }
               final Long _tmpKey_1 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               if (_tmpKey_1 != null) {
                  _collectionCategories.put(_tmpKey_1, null);
               }
            }
            // Prepares the cursor for the second loop.
            _cursor.moveToPosition(-1);
            // Gets one empty list per distinct non-null id.
            this.dao.loadEventActions(_collectionEventActions);
            this.dao.loadCategories(_collectionCategories);
            final ArrayList result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
               final Counter _item;
               // Decides between a null counter and a built one; the rest of the row handling is
               // the same either way.
               if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle)
                       && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfMinValue)
                       && _cursor.isNull(_cursorIndexOfMaxValue) && _cursor.isNull(_cursorIndexOfIncrementValue)
                       && _cursor.isNull(_cursorIndexOfDecrementValue) && _cursor.isNull(_cursorIndexOfResetValue)
                       && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfColor)
                       && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfActions)
                       && _cursor.isNull(_cursorIndexOfIsPrivate) && _cursor.isNull(_cursorIndexOfIsPinned)
                       && _cursor.isNull(_cursorIndexOfIsView) && _cursor.isNull(_cursorIndexOfExpression)
                       && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _item = null;
               } else {
                  final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                  final int _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                  final Integer _tmpMinValue = _cursor.isNull(_cursorIndexOfMinValue) ? null : _cursor.getInt(_cursorIndexOfMinValue);
                  final Integer _tmpMaxValue = _cursor.isNull(_cursorIndexOfMaxValue) ? null : _cursor.getInt(_cursorIndexOfMaxValue);
                  final int _tmpIncrementValue = _cursor.getInt(_cursorIndexOfIncrementValue);
                  final int _tmpDecrementValue = _cursor.getInt(_cursorIndexOfDecrementValue);
                  final int _tmpResetValue = _cursor.getInt(_cursorIndexOfResetValue);
                  final String _tmpUnit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
                  final String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                  final long _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                  final String _tmpActions = _cursor.isNull(_cursorIndexOfActions) ? null : _cursor.getString(_cursorIndexOfActions);
                  final boolean _tmpIsPrivate = _cursor.getInt(_cursorIndexOfIsPrivate) != 0;
                  final boolean _tmpIsPinned = _cursor.getInt(_cursorIndexOfIsPinned) != 0;
                  // isView is true when the stored integer is non-zero, for example 1; nothing
                  // here looks up a view link for such a row.
                  final boolean _tmpIsView = _cursor.getInt(_cursorIndexOfIsView) != 0;
                  final String _tmpExpression = _cursor.isNull(_cursorIndexOfExpression) ? null : _cursor.getString(_cursorIndexOfExpression);
                  final Date _tmpCreatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
                  final Date _tmpUpdatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
                  // One Counter per row, built from the values read just above.
                  _item = new Counter(_tmpTitle, _tmpValue, _tmpMinValue, _tmpMaxValue, _tmpDecrementValue, _tmpIncrementValue, _tmpResetValue, _tmpUnit, _tmpColor, _tmpCategoryId, _tmpActions, _tmpIsPrivate, _tmpIsPinned, _tmpIsView, _tmpExpression, _tmpCreatedAt, _tmpUpdatedAt);
                  _item.setId(_cursor.getLong(_cursorIndexOfId));
               }
               final Long _tmpKey_2 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               // The event-action list for this row's id, or a new empty list for a NULL id.
               final ArrayList _tmpEventActionsCollection = _tmpKey_2 != null ? (ArrayList)_collectionEventActions.get(_tmpKey_2) : new ArrayList<>();
               final Long _tmpKey_3 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               // Null when there is no category key or the loader left the value null.
               final Category _tmpCategory = _tmpKey_3 != null ? (Category)_collectionCategories.get(_tmpKey_3) : null;
               final CounterBundle _bundle = new CounterBundle();
               _bundle.counter = _item;
               _bundle.items = _tmpEventActionsCollection;
               _bundle.category = _tmpCategory;
               result.add(_bundle);
            }
            // Marks success after the result is complete.
            __db.setTransactionSuccessful();
            return result;
         } finally {
            _cursor.close();
         }
      } finally {
         // Ends the transaction once the cursor is closed.
         __db.endTransaction();
      }
   }

   /**
    * Builds CounterBundle objects for the query's rows. Each bundle carries both the Counter's raw
    * actions string and a separate event-action list from loadEventActions; the two come from
    * different sources.
    */
   private final Object loadCountersActions() {
      final RoomDatabase __db = (AppDatabase_Impl)this.dao.__db;
      __db.beginTransaction();
      try {
         // The true flag accompanies the double walk over this cursor.
         final Cursor _cursor = DBUtil.query(__db, this.query, true);
         try {
            final int _cursorIndexOfId = CursorColumns.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorColumns.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfValue = CursorColumns.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfMinValue = CursorColumns.getColumnIndexOrThrow(_cursor, "minValue");
            final int _cursorIndexOfMaxValue = CursorColumns.getColumnIndexOrThrow(_cursor, "maxValue");
            final int _cursorIndexOfIncrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "incrementValue");
            final int _cursorIndexOfDecrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "decrementValue");
            final int _cursorIndexOfResetValue = CursorColumns.getColumnIndexOrThrow(_cursor, "resetValue");
            final int _cursorIndexOfUnit = CursorColumns.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfColor = CursorColumns.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfCategoryId = CursorColumns.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfActions = CursorColumns.getColumnIndexOrThrow(_cursor, "actions");
            final int _cursorIndexOfIsPrivate = CursorColumns.getColumnIndexOrThrow(_cursor, "isPrivate");
            final int _cursorIndexOfIsPinned = CursorColumns.getColumnIndexOrThrow(_cursor, "isPinned");
            final int _cursorIndexOfIsView = CursorColumns.getColumnIndexOrThrow(_cursor, "isView");
            final int _cursorIndexOfExpression = CursorColumns.getColumnIndexOrThrow(_cursor, "expression");
            final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updatedAt");
            // The event-action map here is filled by the loader, not from the actions column.
            final LongSparseArray _collectionEventActions = new LongSparseArray();
            final LongSparseArray _collectionCategories = new LongSparseArray();
            while (_cursor.moveToNext()) {
               // A NULL id is kept as null, and the next line skips it.
               final Long _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               if (_tmpKey != null && !_collectionEventActions.containsKey(_tmpKey)) {
                  _collectionEventActions.put(_tmpKey, new ArrayList<>());
               }
               final Long _tmpKey_1 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               if (_tmpKey_1 != null) {
                  _collectionCategories.put(_tmpKey_1, null);
               }
            }
            // Back to before the first row for the mapping pass.
            _cursor.moveToPosition(-1);
            // The map passed in holds exactly one empty list for each distinct non-null counter id
            // read in pass one.
            this.dao.loadEventActions(_collectionEventActions);
            this.dao.loadCategories(_collectionCategories);
            final ArrayList result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
               final Counter _item;
               // Tests every column for NULL before deciding the row has no counter.
               if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle)
                       && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfMinValue)
                       && _cursor.isNull(_cursorIndexOfMaxValue) && _cursor.isNull(_cursorIndexOfIncrementValue)
                       && _cursor.isNull(_cursorIndexOfDecrementValue) && _cursor.isNull(_cursorIndexOfResetValue)
                       && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfColor)
                       && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfActions)
                       && _cursor.isNull(_cursorIndexOfIsPrivate) && _cursor.isNull(_cursorIndexOfIsPinned)
                       && _cursor.isNull(_cursorIndexOfIsView) && _cursor.isNull(_cursorIndexOfExpression)
                       && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _item = null;
               } else {
                  final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                  final int _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                  final Integer _tmpMinValue = _cursor.isNull(_cursorIndexOfMinValue) ? null : _cursor.getInt(_cursorIndexOfMinValue);
                  final Integer _tmpMaxValue = _cursor.isNull(_cursorIndexOfMaxValue) ? null : _cursor.getInt(_cursorIndexOfMaxValue);
                  final int _tmpIncrementValue = _cursor.getInt(_cursorIndexOfIncrementValue);
                  final int _tmpDecrementValue = _cursor.getInt(_cursorIndexOfDecrementValue);
                  final int _tmpResetValue = _cursor.getInt(_cursorIndexOfResetValue);
                  final String _tmpUnit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
                  final String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                  final long _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                  // The actions column text is stored in the Counter as is; it plays no part in
                  // building the event-action list.
                  final String _tmpActions = _cursor.isNull(_cursorIndexOfActions) ? null : _cursor.getString(_cursorIndexOfActions);
                  final boolean _tmpIsPrivate = _cursor.getInt(_cursorIndexOfIsPrivate) != 0;
                  final boolean _tmpIsPinned = _cursor.getInt(_cursorIndexOfIsPinned) != 0;
                  final boolean _tmpIsView = _cursor.getInt(_cursorIndexOfIsView) != 0;
                  final String _tmpExpression = _cursor.isNull(_cursorIndexOfExpression) ? null : _cursor.getString(_cursorIndexOfExpression);
                  final Date _tmpCreatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
                  final Date _tmpUpdatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
                  // Constructs the Counter, with the actions string among its arguments.
                  _item = new Counter(_tmpTitle, _tmpValue, _tmpMinValue, _tmpMaxValue, _tmpDecrementValue, _tmpIncrementValue, _tmpResetValue, _tmpUnit, _tmpColor, _tmpCategoryId, _tmpActions, _tmpIsPrivate, _tmpIsPinned, _tmpIsView, _tmpExpression, _tmpCreatedAt, _tmpUpdatedAt);
                  _item.setId(_cursor.getLong(_cursorIndexOfId));
               }
               final Long _tmpKey_2 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               // The bundle's event-action list comes from the map, not from the actions column
               // read above.
               final ArrayList _tmpEventActionsCollection = _tmpKey_2 != null ? (ArrayList)_collectionEventActions.get(_tmpKey_2) : new ArrayList<>();
               final Long _tmpKey_3 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               // The category is looked up by the nullable key, not by the Counter's categoryId
               // field.
               final Category _tmpCategory = _tmpKey_3 != null ? (Category)_collectionCategories.get(_tmpKey_3) : null;
               final CounterBundle _bundle = new CounterBundle();
               _bundle.counter = _item;
               _bundle.items = _tmpEventActionsCollection;
               _bundle.category = _tmpCategory;
               // Appended in cursor order.
               result.add(_bundle);
            }
            // Commits after all rows are mapped.
            __db.setTransactionSuccessful();
            return result;
         } finally {
            _cursor.close();
         }
      } finally {
         // The transaction always ends here.
         __db.endTransaction();
      }
   }

   /**
    * Maps the query's rows to CounterBundle objects using the shared two-pass, single-transaction
    * steps. expression is read as text and stored in the Counter; it is not evaluated here.
    */
   private final Object loadCountersExpressions() {
      final RoomDatabase __db = (AppDatabase_Impl)this.dao.__db;
      __db.beginTransaction();
      try {
         // Runs the statement inside the open transaction.
         final Cursor _cursor = DBUtil.query(__db, this.query, true);
         try {
            final int _cursorIndexOfId = CursorColumns.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorColumns.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfValue = CursorColumns.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfMinValue = CursorColumns.getColumnIndexOrThrow(_cursor, "minValue");
            final int _cursorIndexOfMaxValue = CursorColumns.getColumnIndexOrThrow(_cursor, "maxValue");
            final int _cursorIndexOfIncrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "incrementValue");
            final int _cursorIndexOfDecrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "decrementValue");
            final int _cursorIndexOfResetValue = CursorColumns.getColumnIndexOrThrow(_cursor, "resetValue");
            final int _cursorIndexOfUnit = CursorColumns.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfColor = CursorColumns.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfCategoryId = CursorColumns.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfActions = CursorColumns.getColumnIndexOrThrow(_cursor, "actions");
            final int _cursorIndexOfIsPrivate = CursorColumns.getColumnIndexOrThrow(_cursor, "isPrivate");
            final int _cursorIndexOfIsPinned = CursorColumns.getColumnIndexOrThrow(_cursor, "isPinned");
            final int _cursorIndexOfIsView = CursorColumns.getColumnIndexOrThrow(_cursor, "isView");
            final int _cursorIndexOfExpression = CursorColumns.getColumnIndexOrThrow(_cursor, "expression");
            final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updatedAt");
            // Relation maps for this call only: event-action lists by counter id, and categories
            // by category id.
            final LongSparseArray _collectionEventActions = new LongSparseArray();
            final LongSparseArray _collectionCategories = new LongSparseArray();
            while (_cursor.moveToNext()) {
               final Long _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               if (_tmpKey != null && !_collectionEventActions.containsKey(_tmpKey)) {
                  // Creates one list per distinct non-null id.
                  _collectionEventActions.put(_tmpKey, new ArrayList<>());
               }
               final Long _tmpKey_1 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               if (_tmpKey_1 != null) {
                  // Each distinct category id becomes one key, whatever its count among the rows.
                  _collectionCategories.put(_tmpKey_1, null);
               }
            }
            // Without this, the mapping loop below would find no rows.
            _cursor.moveToPosition(-1);
            // Gives the loader the lists that the bundles will receive.
            this.dao.loadEventActions(_collectionEventActions);
            this.dao.loadCategories(_collectionCategories);
            // Sized for exactly one bundle per row.
            final ArrayList result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
               final Counter _item;
               // An all-NULL row leads to a null counter but still produces a bundle.
               if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle)
                       && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfMinValue)
                       && _cursor.isNull(_cursorIndexOfMaxValue) && _cursor.isNull(_cursorIndexOfIncrementValue)
                       && _cursor.isNull(_cursorIndexOfDecrementValue) && _cursor.isNull(_cursorIndexOfResetValue)
                       && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfColor)
                       && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfActions)
                       && _cursor.isNull(_cursorIndexOfIsPrivate) && _cursor.isNull(_cursorIndexOfIsPinned)
                       && _cursor.isNull(_cursorIndexOfIsView) && _cursor.isNull(_cursorIndexOfExpression)
                       && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _item = null;
               } else {
                  final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                  final int _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                  final Integer _tmpMinValue = _cursor.isNull(_cursorIndexOfMinValue) ? null : _cursor.getInt(_cursorIndexOfMinValue);
                  final Integer _tmpMaxValue = _cursor.isNull(_cursorIndexOfMaxValue) ? null : _cursor.getInt(_cursorIndexOfMaxValue);
                  final int _tmpIncrementValue = _cursor.getInt(_cursorIndexOfIncrementValue);
                  final int _tmpDecrementValue = _cursor.getInt(_cursorIndexOfDecrementValue);
                  final int _tmpResetValue = _cursor.getInt(_cursorIndexOfResetValue);
                  final String _tmpUnit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
                  final String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                  final long _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                  final String _tmpActions = _cursor.isNull(_cursorIndexOfActions) ? null : _cursor.getString(_cursorIndexOfActions);
                  final boolean _tmpIsPrivate = _cursor.getInt(_cursorIndexOfIsPrivate) != 0;
                  final boolean _tmpIsPinned = _cursor.getInt(_cursorIndexOfIsPinned) != 0;
                  final boolean _tmpIsView = _cursor.getInt(_cursorIndexOfIsView) != 0;
                  // expression is copied as stored, or as null for a NULL column; nothing in this
                  // method parses or evaluates it.
                  final String _tmpExpression = _cursor.isNull(_cursorIndexOfExpression) ? null : _cursor.getString(_cursorIndexOfExpression);
                  final Date _tmpCreatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
                  final Date _tmpUpdatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
                  // Every field read above is passed into the Counter here.
                  _item = new Counter(_tmpTitle, _tmpValue, _tmpMinValue, _tmpMaxValue, _tmpDecrementValue, _tmpIncrementValue, _tmpResetValue, _tmpUnit, _tmpColor, _tmpCategoryId, _tmpActions, _tmpIsPrivate, _tmpIsPinned, _tmpIsView, _tmpExpression, _tmpCreatedAt, _tmpUpdatedAt);
                  _item.setId(_cursor.getLong(_cursorIndexOfId));
               }
               final Long _tmpKey_2 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
               // The map's list for a non-null id, or a new empty list for a NULL id.
               final ArrayList _tmpEventActionsCollection = _tmpKey_2 != null ? (ArrayList)_collectionEventActions.get(_tmpKey_2) : new ArrayList<>();
               final Long _tmpKey_3 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
               // Null when there is no category key or no loaded category for it.
               final Category _tmpCategory = _tmpKey_3 != null ? (Category)_collectionCategories.get(_tmpKey_3) : null;
               final CounterBundle _bundle = new CounterBundle();
               _bundle.counter = _item;
               _bundle.items = _tmpEventActionsCollection;
               _bundle.category = _tmpCategory;
               result.add(_bundle);
            }
            // Marks success after the last row is handled.
            __db.setTransactionSuccessful();
            return result;
         } finally {
            _cursor.close();
         }
      } finally {
         // Ends the transaction on every path.
         __db.endTransaction();
      }
   }

   /**
    * Maps each row straight to a Counter in one pass, with no transaction, no relation maps and no
    * loader calls, and returns an ArrayList of Counter. Since nothing beyond the cursor is needed,
    * one walk over the rows is enough.
    */
   private final Object loadCountersPlain() {
      // The false flag is used on the single-pass paths, and no transaction is opened around this
      // read.
      final Cursor _cursor = DBUtil.query((AppDatabase_Impl)this.dao.__db, this.query, false);
      try {
         // Column positions are resolved once; the loop reads only through these indexes.
         final int _cursorIndexOfId = CursorColumns.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfTitle = CursorColumns.getColumnIndexOrThrow(_cursor, "title");
         final int _cursorIndexOfValue = CursorColumns.getColumnIndexOrThrow(_cursor, "value");
         final int _cursorIndexOfMinValue = CursorColumns.getColumnIndexOrThrow(_cursor, "minValue");
         final int _cursorIndexOfMaxValue = CursorColumns.getColumnIndexOrThrow(_cursor, "maxValue");
         final int _cursorIndexOfIncrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "incrementValue");
         final int _cursorIndexOfDecrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "decrementValue");
         final int _cursorIndexOfResetValue = CursorColumns.getColumnIndexOrThrow(_cursor, "resetValue");
         final int _cursorIndexOfUnit = CursorColumns.getColumnIndexOrThrow(_cursor, "unit");
         final int _cursorIndexOfColor = CursorColumns.getColumnIndexOrThrow(_cursor, "color");
         final int _cursorIndexOfCategoryId = CursorColumns.getColumnIndexOrThrow(_cursor, "categoryId");
         final int _cursorIndexOfActions = CursorColumns.getColumnIndexOrThrow(_cursor, "actions");
         final int _cursorIndexOfIsPrivate = CursorColumns.getColumnIndexOrThrow(_cursor, "isPrivate");
         final int _cursorIndexOfIsPinned = CursorColumns.getColumnIndexOrThrow(_cursor, "isPinned");
         final int _cursorIndexOfIsView = CursorColumns.getColumnIndexOrThrow(_cursor, "isView");
         final int _cursorIndexOfExpression = CursorColumns.getColumnIndexOrThrow(_cursor, "expression");
         final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "createdAt");
         final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updatedAt");
         // Sized to the row count, one Counter per row.
         final ArrayList result = new ArrayList<>(_cursor.getCount());
         // Unlike the bundle paths, there is no all-NULL test here: every row becomes a Counter,
         // whatever its columns hold.
         while (_cursor.moveToNext()) {
            final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
            final int _tmpValue = _cursor.getInt(_cursorIndexOfValue);
            final Integer _tmpMinValue = _cursor.isNull(_cursorIndexOfMinValue) ? null : _cursor.getInt(_cursorIndexOfMinValue);
            final Integer _tmpMaxValue = _cursor.isNull(_cursorIndexOfMaxValue) ? null : _cursor.getInt(_cursorIndexOfMaxValue);
            final int _tmpIncrementValue = _cursor.getInt(_cursorIndexOfIncrementValue);
            final int _tmpDecrementValue = _cursor.getInt(_cursorIndexOfDecrementValue);
            final int _tmpResetValue = _cursor.getInt(_cursorIndexOfResetValue);
            final String _tmpUnit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
            final String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
            final long _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final String _tmpActions = _cursor.isNull(_cursorIndexOfActions) ? null : _cursor.getString(_cursorIndexOfActions);
            final boolean _tmpIsPrivate = _cursor.getInt(_cursorIndexOfIsPrivate) != 0;
            final boolean _tmpIsPinned = _cursor.getInt(_cursorIndexOfIsPinned) != 0;
            final boolean _tmpIsView = _cursor.getInt(_cursorIndexOfIsView) != 0;
            final String _tmpExpression = _cursor.isNull(_cursorIndexOfExpression) ? null : _cursor.getString(_cursorIndexOfExpression);
            final Date _tmpCreatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
            final Date _tmpUpdatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
            // Builds the Counter from this row's values; id is set on the next line.
            final Counter _item = new Counter(_tmpTitle, _tmpValue, _tmpMinValue, _tmpMaxValue, _tmpDecrementValue, _tmpIncrementValue, _tmpResetValue, _tmpUnit, _tmpColor, _tmpCategoryId, _tmpActions, _tmpIsPrivate, _tmpIsPinned, _tmpIsView, _tmpExpression, _tmpCreatedAt, _tmpUpdatedAt);
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            // Counters are appended in cursor order, one entry per row.
            result.add(_item);
         }
         return result;
      } finally {
         // The cursor is closed on both return and exception; this path has no transaction to end.
         _cursor.close();
      }
   }

   /**
    * Dispatches on queryIndex. Index 0 returns a single CounterState or null; 1 through 17 return
    * an ArrayList of CounterBundle; 18 and any other value return an ArrayList of Counter. Cases 0
    * and 1 are written out inline, 2 through 18 call the private loaders, and the default case
    * repeats loadCountersPlain's mapping inline.
    */
   @Override
   public final Object call() {
      // Every case either returns or throws, so control never falls through from one case into the
      // next.
      switch (this.queryIndex) {
         // Loads one counter with its event actions, category and view link in a transaction. Pass
         // one still walks every row, so every row's keys reach the loaders even though only the
         // first row is mapped.
         case 0: {
            final RoomDatabase __db = (AppDatabase_Impl)this.dao.__db;
            __db.beginTransaction();
            try {
               final Cursor _cursor = DBUtil.query(__db, this.query, true);
               try {
                  // The same eighteen column lookups as the list branches.
                  final int _cursorIndexOfId = CursorColumns.getColumnIndexOrThrow(_cursor, "id");
                  final int _cursorIndexOfTitle = CursorColumns.getColumnIndexOrThrow(_cursor, "title");
                  final int _cursorIndexOfValue = CursorColumns.getColumnIndexOrThrow(_cursor, "value");
                  final int _cursorIndexOfMinValue = CursorColumns.getColumnIndexOrThrow(_cursor, "minValue");
                  final int _cursorIndexOfMaxValue = CursorColumns.getColumnIndexOrThrow(_cursor, "maxValue");
                  final int _cursorIndexOfIncrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "incrementValue");
                  final int _cursorIndexOfDecrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "decrementValue");
                  final int _cursorIndexOfResetValue = CursorColumns.getColumnIndexOrThrow(_cursor, "resetValue");
                  final int _cursorIndexOfUnit = CursorColumns.getColumnIndexOrThrow(_cursor, "unit");
                  final int _cursorIndexOfColor = CursorColumns.getColumnIndexOrThrow(_cursor, "color");
                  final int _cursorIndexOfCategoryId = CursorColumns.getColumnIndexOrThrow(_cursor, "categoryId");
                  final int _cursorIndexOfActions = CursorColumns.getColumnIndexOrThrow(_cursor, "actions");
                  final int _cursorIndexOfIsPrivate = CursorColumns.getColumnIndexOrThrow(_cursor, "isPrivate");
                  final int _cursorIndexOfIsPinned = CursorColumns.getColumnIndexOrThrow(_cursor, "isPinned");
                  final int _cursorIndexOfIsView = CursorColumns.getColumnIndexOrThrow(_cursor, "isView");
                  final int _cursorIndexOfExpression = CursorColumns.getColumnIndexOrThrow(_cursor, "expression");
                  final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "createdAt");
                  final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updatedAt");
                  final LongSparseArray _collectionEventActions = new LongSparseArray();
                  final LongSparseArray _collectionCategories = new LongSparseArray();
                  // A third map, keyed by counter id like the event-action map, holding null
                  // placeholders for loadViewLinks.
                  final LongSparseArray _collectionViewLinks = new LongSparseArray();
                  while (_cursor.moveToNext()) {
                     final Long _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
                     if (_tmpKey != null && !_collectionEventActions.containsKey(_tmpKey)) {
                        _collectionEventActions.put(_tmpKey, new ArrayList<>());
                     }
                     final Long _tmpKey_1 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
                     if (_tmpKey_1 != null) {
                        _collectionCategories.put(_tmpKey_1, null);
                     }
                     // The id column is read again for this map; a NULL id adds no key, as in the
                     // event-action map.
                     final Long _tmpKey_2 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
                     if (_tmpKey_2 != null) {
                        _collectionViewLinks.put(_tmpKey_2, null);
                     }
                  }
                  // Rewinds after the key-gathering pass, although the mapping below uses
                  // moveToFirst.
                  _cursor.moveToPosition(-1);
                  this.dao.loadEventActions(_collectionEventActions);
                  this.dao.loadCategories(_collectionCategories);
                  // Runs after the other two loaders and before any mapping, so the view-link map
                  // is final before the lookup below.
                  this.dao.loadViewLinks(_collectionViewLinks);
                  final CounterState _result;
                  // moveToFirst both rewinds and tests for a row. With rows it positions on row 0;
                  // with none it returns false and the result is null. Rows after the first are
                  // not mapped.
                  if (_cursor.moveToFirst()) {
                     final Counter _entity;
                     // Same all-NULL test as the list branches; here it decides whether the
                     // CounterState's counter is null.
                     if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle)
                             && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfMinValue)
                             && _cursor.isNull(_cursorIndexOfMaxValue) && _cursor.isNull(_cursorIndexOfIncrementValue)
                             && _cursor.isNull(_cursorIndexOfDecrementValue) && _cursor.isNull(_cursorIndexOfResetValue)
                             && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfColor)
                             && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfActions)
                             && _cursor.isNull(_cursorIndexOfIsPrivate) && _cursor.isNull(_cursorIndexOfIsPinned)
                             && _cursor.isNull(_cursorIndexOfIsView) && _cursor.isNull(_cursorIndexOfExpression)
                             && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt)) {
                        _entity = null;
                     } else {
                        final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        final int _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                        final Integer _tmpMinValue = _cursor.isNull(_cursorIndexOfMinValue) ? null : _cursor.getInt(_cursorIndexOfMinValue);
                        final Integer _tmpMaxValue = _cursor.isNull(_cursorIndexOfMaxValue) ? null : _cursor.getInt(_cursorIndexOfMaxValue);
                        final int _tmpIncrementValue = _cursor.getInt(_cursorIndexOfIncrementValue);
                        final int _tmpDecrementValue = _cursor.getInt(_cursorIndexOfDecrementValue);
                        final int _tmpResetValue = _cursor.getInt(_cursorIndexOfResetValue);
                        final String _tmpUnit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
                        final String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                        final long _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                        final String _tmpActions = _cursor.isNull(_cursorIndexOfActions) ? null : _cursor.getString(_cursorIndexOfActions);
                        final boolean _tmpIsPrivate = _cursor.getInt(_cursorIndexOfIsPrivate) != 0;
                        final boolean _tmpIsPinned = _cursor.getInt(_cursorIndexOfIsPinned) != 0;
                        final boolean _tmpIsView = _cursor.getInt(_cursorIndexOfIsView) != 0;
                        final String _tmpExpression = _cursor.isNull(_cursorIndexOfExpression) ? null : _cursor.getString(_cursorIndexOfExpression);
                        final Date _tmpCreatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
                        final Date _tmpUpdatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
                        _entity = new Counter(_tmpTitle, _tmpValue, _tmpMinValue, _tmpMaxValue, _tmpDecrementValue, _tmpIncrementValue, _tmpResetValue, _tmpUnit, _tmpColor, _tmpCategoryId, _tmpActions, _tmpIsPrivate, _tmpIsPinned, _tmpIsView, _tmpExpression, _tmpCreatedAt, _tmpUpdatedAt);
                        // Sets the id after construction, as in the list branches.
                        _entity.setId(_cursor.getLong(_cursorIndexOfId));
                     }
                     final Long _tmpKey_3 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
                     // longValue() unboxes explicitly; the list branches rely on automatic
                     // unboxing, and both pass the same long key.
                     final ArrayList _tmpEventActionsCollection = _tmpKey_3 != null ? (ArrayList)_collectionEventActions.get(_tmpKey_3.longValue()) : new ArrayList<>();
                     final Long _tmpKey_4 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
                     // Null when categoryId is NULL or the loaded value is null.
                     final Category _tmpCategory = _tmpKey_4 != null ? (Category)_collectionCategories.get(_tmpKey_4.longValue()) : null;
                     final Long _tmpKey_5 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
                     if (_tmpKey_5 != null) {
                        // The view link is looked up but not stored in the result.
                        ViewCounterLink _tmpViewLink = (ViewCounterLink)_collectionViewLinks.get(_tmpKey_5);
                     }
                     // CounterState is filled like a CounterBundle, with counter, items and
                     // category.
                     _result = new CounterState();
                     _result.counter = _entity;
                     _result.items = _tmpEventActionsCollection;
                     _result.category = _tmpCategory;
                  } else {
                     // An empty cursor gives null, not an empty CounterState, so callers of index
                     // 0 must handle null.
                     _result = null;
                  }
                  // Both the row path and the no-row path reach this line, so either one is marked
                  // successful.
                  __db.setTransactionSuccessful();
                  return _result;
               } finally {
                  // The cursor is closed before the transaction ends.
                  _cursor.close();
               }
            } finally {
               __db.endTransaction();
            }
         }
         // The same two-pass bundle mapping as loadCounterDetail and the other private list
         // loaders, written inline; it returns an ArrayList of CounterBundle for all rows.
         case 1: {
            final RoomDatabase __db = (AppDatabase_Impl)this.dao.__db;
            __db.beginTransaction();
            try {
               // As in the private loaders, the true flag goes with a cursor that is walked twice.
               final Cursor _cursor = DBUtil.query(__db, this.query, true);
               try {
                  final int _cursorIndexOfId = CursorColumns.getColumnIndexOrThrow(_cursor, "id");
                  final int _cursorIndexOfTitle = CursorColumns.getColumnIndexOrThrow(_cursor, "title");
                  final int _cursorIndexOfValue = CursorColumns.getColumnIndexOrThrow(_cursor, "value");
                  final int _cursorIndexOfMinValue = CursorColumns.getColumnIndexOrThrow(_cursor, "minValue");
                  final int _cursorIndexOfMaxValue = CursorColumns.getColumnIndexOrThrow(_cursor, "maxValue");
                  final int _cursorIndexOfIncrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "incrementValue");
                  final int _cursorIndexOfDecrementValue = CursorColumns.getColumnIndexOrThrow(_cursor, "decrementValue");
                  final int _cursorIndexOfResetValue = CursorColumns.getColumnIndexOrThrow(_cursor, "resetValue");
                  final int _cursorIndexOfUnit = CursorColumns.getColumnIndexOrThrow(_cursor, "unit");
                  final int _cursorIndexOfColor = CursorColumns.getColumnIndexOrThrow(_cursor, "color");
                  final int _cursorIndexOfCategoryId = CursorColumns.getColumnIndexOrThrow(_cursor, "categoryId");
                  final int _cursorIndexOfActions = CursorColumns.getColumnIndexOrThrow(_cursor, "actions");
                  final int _cursorIndexOfIsPrivate = CursorColumns.getColumnIndexOrThrow(_cursor, "isPrivate");
                  final int _cursorIndexOfIsPinned = CursorColumns.getColumnIndexOrThrow(_cursor, "isPinned");
                  final int _cursorIndexOfIsView = CursorColumns.getColumnIndexOrThrow(_cursor, "isView");
                  final int _cursorIndexOfExpression = CursorColumns.getColumnIndexOrThrow(_cursor, "expression");
                  final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "createdAt");
                  final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updatedAt");
                  // Only two maps here; view links are gathered only in case 0.
                  final LongSparseArray _collectionEventActions = new LongSparseArray();
                  final LongSparseArray _collectionCategories = new LongSparseArray();
                  while (_cursor.moveToNext()) {
                     final Long _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
                     // Reuses an existing list for a repeated id, so rows that share an id share
                     // one list.
                     if (_tmpKey != null && !_collectionEventActions.containsKey(_tmpKey)) {
                        _collectionEventActions.put(_tmpKey, new ArrayList<>());
                     }
                     final Long _tmpKey_1 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
                     if (_tmpKey_1 != null) {
                        _collectionCategories.put(_tmpKey_1, null);
                     }
                  }
                  // Rewinds for the bundle-building loop.
                  _cursor.moveToPosition(-1);
                  // Both loaders run before the first bundle is built.
                  this.dao.loadEventActions(_collectionEventActions);
                  this.dao.loadCategories(_collectionCategories);
                  final ArrayList result = new ArrayList<>(_cursor.getCount());
                  while (_cursor.moveToNext()) {
                     final Counter _item;
                     // A null counter results only when the whole row is NULL.
                     if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle)
                             && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfMinValue)
                             && _cursor.isNull(_cursorIndexOfMaxValue) && _cursor.isNull(_cursorIndexOfIncrementValue)
                             && _cursor.isNull(_cursorIndexOfDecrementValue) && _cursor.isNull(_cursorIndexOfResetValue)
                             && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfColor)
                             && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfActions)
                             && _cursor.isNull(_cursorIndexOfIsPrivate) && _cursor.isNull(_cursorIndexOfIsPinned)
                             && _cursor.isNull(_cursorIndexOfIsView) && _cursor.isNull(_cursorIndexOfExpression)
                             && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt)) {
                        _item = null;
                     } else {
                        final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        final int _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                        final Integer _tmpMinValue = _cursor.isNull(_cursorIndexOfMinValue) ? null : _cursor.getInt(_cursorIndexOfMinValue);
                        final Integer _tmpMaxValue = _cursor.isNull(_cursorIndexOfMaxValue) ? null : _cursor.getInt(_cursorIndexOfMaxValue);
                        final int _tmpIncrementValue = _cursor.getInt(_cursorIndexOfIncrementValue);
                        final int _tmpDecrementValue = _cursor.getInt(_cursorIndexOfDecrementValue);
                        final int _tmpResetValue = _cursor.getInt(_cursorIndexOfResetValue);
                        final String _tmpUnit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
                        final String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                        final long _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                        final String _tmpActions = _cursor.isNull(_cursorIndexOfActions) ? null : _cursor.getString(_cursorIndexOfActions);
                        final boolean _tmpIsPrivate = _cursor.getInt(_cursorIndexOfIsPrivate) != 0;
                        final boolean _tmpIsPinned = _cursor.getInt(_cursorIndexOfIsPinned) != 0;
                        final boolean _tmpIsView = _cursor.getInt(_cursorIndexOfIsView) != 0;
                        final String _tmpExpression = _cursor.isNull(_cursorIndexOfExpression) ? null : _cursor.getString(_cursorIndexOfExpression);
                        final Date _tmpCreatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
                        final Date _tmpUpdatedAt = DateConverters.toDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
                        // One Counter per non-empty row.
                        _item = new Counter(_tmpTitle, _tmpValue, _tmpMinValue, _tmpMaxValue, _tmpDecrementValue, _tmpIncrementValue, _tmpResetValue, _tmpUnit, _tmpColor, _tmpCategoryId, _tmpActions, _tmpIsPrivate, _tmpIsPinned, _tmpIsView, _tmpExpression, _tmpCreatedAt, _tmpUpdatedAt);
                        _item.setId(_cursor.getLong(_cursorIndexOfId));
                     }
                     final Long _tmpKey_2 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
                     // Shares the map's list for a non-null id; a NULL id gets a new list.
                     final ArrayList _tmpEventActionsCollection = _tmpKey_2 != null ? (ArrayList)_collectionEventActions.get(_tmpKey_2) : new ArrayList<>();
                     final Long _tmpKey_3 = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
                     final Category _tmpCategory = _tmpKey_3 != null ? (Category)_collectionCategories.get(_tmpKey_3) : null;
                     final CounterBundle _bundle = new CounterBundle();
                     _bundle.counter = _item;
                     _bundle.items = _tmpEventActionsCollection;
                     _bundle.category = _tmpCategory;
                     // One bundle per row, in cursor order.
                     result.add(_bundle);
                  }
                  // Marked successful after all rows are handled.
                  __db.setTransactionSuccessful();
                  return result;
               } finally {
                  _cursor.close();
               }
            } finally {
               // Ends the transaction on every path out of case 1.
               __db.endTransaction();
            }
         }
         // Indexes 2 through 17 each call one private loader. Those loaders all run the same
         // two-pass, single-transaction mapping under different names, so the rows returned depend
         // on the query the dao supplied.
         case 2:
            return this.loadCounterDetail();
         case 3:
            return this.loadCounterList();
         case 4:
            return this.loadCountersByLink();
         case 5:
            return this.loadCountersSorted();
         case 6:
            return this.loadCountersFiltered();
         case 7:
            return this.loadCountersRecent();
         case 8:
            return this.loadCountersNamed();
         case 9:
            return this.loadCountersValued();
         case 10:
            return this.loadCountersLimited();
         case 11:
            return this.loadCountersPinned();
         case 12:
            return this.loadCountersUnpinned();
         case 13:
            return this.loadCountersPrivate();
         case 14:
            return this.loadCountersPublic();
         case 15:
            return this.loadCountersViews();
         case 16:
            return this.loadCountersActions();
         case 17:
            return this.loadCountersExpressions();
         // Index 18 takes the single-pass path, with no transaction and no related data, and
         // returns Counter objects rather than bundles.
         case 18:
            return this.loadCountersPlain();
         // Any index outside 0 to 18, including a negative one, ends up here and gets the same
         // plain mapping as index 18, written inline.
         default: {
            // No beginTransaction here: the cursor is read once with the false flag, since it is
            // walked only once.
            final Cursor cursor = DBUtil.query((AppDatabase_Impl)this.dao.__db, this.query, false);
            try {
               // Resolves each column position once for the single loop.
               final int _cursorIndexOfId = CursorColumns.getColumnIndexOrThrow(cursor, "id");
               final int _cursorIndexOfTitle = CursorColumns.getColumnIndexOrThrow(cursor, "title");
               final int _cursorIndexOfValue = CursorColumns.getColumnIndexOrThrow(cursor, "value");
               final int _cursorIndexOfMinValue = CursorColumns.getColumnIndexOrThrow(cursor, "minValue");
               final int _cursorIndexOfMaxValue = CursorColumns.getColumnIndexOrThrow(cursor, "maxValue");
               final int _cursorIndexOfIncrementValue = CursorColumns.getColumnIndexOrThrow(cursor, "incrementValue");
               final int _cursorIndexOfDecrementValue = CursorColumns.getColumnIndexOrThrow(cursor, "decrementValue");
               final int _cursorIndexOfResetValue = CursorColumns.getColumnIndexOrThrow(cursor, "resetValue");
               final int _cursorIndexOfUnit = CursorColumns.getColumnIndexOrThrow(cursor, "unit");
               final int _cursorIndexOfColor = CursorColumns.getColumnIndexOrThrow(cursor, "color");
               final int _cursorIndexOfCategoryId = CursorColumns.getColumnIndexOrThrow(cursor, "categoryId");
               final int _cursorIndexOfActions = CursorColumns.getColumnIndexOrThrow(cursor, "actions");
               final int _cursorIndexOfIsPrivate = CursorColumns.getColumnIndexOrThrow(cursor, "isPrivate");
               final int _cursorIndexOfIsPinned = CursorColumns.getColumnIndexOrThrow(cursor, "isPinned");
               final int _cursorIndexOfIsView = CursorColumns.getColumnIndexOrThrow(cursor, "isView");
               final int _cursorIndexOfExpression = CursorColumns.getColumnIndexOrThrow(cursor, "expression");
               final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(cursor, "createdAt");
               final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(cursor, "updatedAt");
               // Capacity equals the row count, one Counter each.
               final ArrayList result = new ArrayList<>(cursor.getCount());
               // No all-NULL test on this path; every row yields a Counter.
               while (cursor.moveToNext()) {
                  final String _tmpTitle = cursor.isNull(_cursorIndexOfTitle) ? null : cursor.getString(_cursorIndexOfTitle);
                  final int _tmpValue = cursor.getInt(_cursorIndexOfValue);
                  final Integer _tmpMinValue = cursor.isNull(_cursorIndexOfMinValue) ? null : cursor.getInt(_cursorIndexOfMinValue);
                  final Integer _tmpMaxValue = cursor.isNull(_cursorIndexOfMaxValue) ? null : cursor.getInt(_cursorIndexOfMaxValue);
                  final int _tmpIncrementValue = cursor.getInt(_cursorIndexOfIncrementValue);
                  final int _tmpDecrementValue = cursor.getInt(_cursorIndexOfDecrementValue);
                  final int _tmpResetValue = cursor.getInt(_cursorIndexOfResetValue);
                  final String _tmpUnit = cursor.isNull(_cursorIndexOfUnit) ? null : cursor.getString(_cursorIndexOfUnit);
                  final String _tmpColor = cursor.isNull(_cursorIndexOfColor) ? null : cursor.getString(_cursorIndexOfColor);
                  final long _tmpCategoryId = cursor.getLong(_cursorIndexOfCategoryId);
                  final String _tmpActions = cursor.isNull(_cursorIndexOfActions) ? null : cursor.getString(_cursorIndexOfActions);
                  final boolean _tmpIsPrivate = cursor.getInt(_cursorIndexOfIsPrivate) != 0;
                  final boolean _tmpIsPinned = cursor.getInt(_cursorIndexOfIsPinned) != 0;
                  final boolean _tmpIsView = cursor.getInt(_cursorIndexOfIsView) != 0;
                  final String _tmpExpression = cursor.isNull(_cursorIndexOfExpression) ? null : cursor.getString(_cursorIndexOfExpression);
                  final Date _tmpCreatedAt = DateConverters.toDate(cursor.isNull(_cursorIndexOfCreatedAt) ? null : cursor.getLong(_cursorIndexOfCreatedAt));
                  final Date _tmpUpdatedAt = DateConverters.toDate(cursor.isNull(_cursorIndexOfUpdatedAt) ? null : cursor.getLong(_cursorIndexOfUpdatedAt));
                  // Constructs the Counter from the values read for this row.
                  final Counter _item = new Counter(_tmpTitle, _tmpValue, _tmpMinValue, _tmpMaxValue, _tmpDecrementValue, _tmpIncrementValue, _tmpResetValue, _tmpUnit, _tmpColor, _tmpCategoryId, _tmpActions, _tmpIsPrivate, _tmpIsPinned, _tmpIsView, _tmpExpression, _tmpCreatedAt, _tmpUpdatedAt);
                  _item.setId(cursor.getLong(_cursorIndexOfId));
                  // Appended in cursor order.
                  result.add(_item);
               }
               // Returns the list of Counter objects; no bundles are built here.
               return result;
            } finally {
               // The cursor is closed even if a read throws; there is no transaction to end.
               cursor.close();
            }
         }
      }
   }

   /**
    * Releases the prepared query when the garbage collector finalizes this task. Each of the
    * nineteen numbered cases and the default call query.release() and return, so the outcome is
    * the same whatever queryIndex holds. The collector decides when finalization runs, so the
    * query stays held until then, even after call() has returned.
    */
   @Override
   public final void finalize() {
      switch (this.queryIndex) {
         case 0:
            this.query.release();
            return;
         case 1:
            this.query.release();
            return;
         case 2:
            this.query.release();
            return;
         case 3:
            this.query.release();
            return;
         case 4:
            this.query.release();
            return;
         case 5:
            this.query.release();
            return;
         case 6:
            this.query.release();
            return;
         case 7:
            this.query.release();
            return;
         case 8:
            this.query.release();
            return;
         case 9:
            this.query.release();
            return;
         case 10:
            this.query.release();
            return;
         case 11:
            this.query.release();
            return;
         case 12:
            this.query.release();
            return;
         case 13:
            this.query.release();
            return;
         case 14:
            this.query.release();
            return;
         case 15:
            this.query.release();
            return;
         case 16:
            this.query.release();
            return;
         case 17:
            this.query.release();
            return;
         case 18:
            this.query.release();
            return;
         default:
            this.query.release();
            return;
      }
   }
}
