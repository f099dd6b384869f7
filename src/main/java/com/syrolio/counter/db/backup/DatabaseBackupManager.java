/*
 * Saves the whole app database to a JSON file and restores it from one. Export reads each table
 * through its DAO into a DatabaseExport and writes it with Gson. Import parses the same shape back
 * and, inside one transaction, clears every table and reinserts the rows, parent tables first.
 * Both directions build Gson with the same date pattern, so dates written by export parse again on
 * import. Results are reported as a boolean, and caught failures are printed rather than thrown.
 */
package com.syrolio.counter.db.backup;

import androidx.room.EntityInsertionAdapter;
import com.google.gson.Gson;

import android.content.Context;

import app.counter.CategoryDaoHolder;
import app.counter.CounterDaoImpl;
import app.counter.CounterLogStore;
import app.counter.CounterEventActionDaoImpl;

import com.syrolio.counter.db.AppDatabase;
import com.syrolio.counter.db.AppDatabase_Impl;
import com.syrolio.counter.db.entity.Category;
import com.syrolio.counter.db.entity.Counter;
import com.syrolio.counter.db.entity.CounterEventAction;
import com.syrolio.counter.db.entity.CounterLog;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.List;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;

import androidx.room.RoomDatabase;

public class DatabaseBackupManager {
    private final AppDatabase db;
    /**
     * Shared by both Gson builders; if export and import used different patterns, the saved Date
     * fields would not parse back.
     */
    private final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"; // ISO 8601

    public DatabaseBackupManager(Context context) {
        // Every DAO used below comes from this one database object, obtained once here.
        this.db = AppDatabase.getInstance(context);
    }

    /**
     * 모든 데이터를 JSON 파일로 내보내기
     */
    public boolean exportToFile(File outputFile) {
        try {
            // The schema version is read from the open SQLite database and saved next to the rows,
            // so a file records which schema produced it.
            DatabaseExport export = new DatabaseExport();

            // 버전 정보 추가
            export.version = db.getOpenHelper().getReadableDatabase().getVersion();

            // 각 테이블 데이터 추출
            export.categories = db.categoryDao().getAllCategories();
            export.counters = db.counterDao().getAllCounters();
            export.eventActions = db.counterEventActionDao().getAll();
            export.appState = db.appStateDao().getAppState();
            export.logs = db.counterLogDao().getAllCounterLogs();
            export.viewCounterLinks = db.viewCounterLinkDao().getAllViewCounterLinks();

            // Gson 설정 (Date 포맷 지정)
            GsonBuilder builder = new GsonBuilder();
            builder.setDateFormat(DATE_FORMAT);
            builder.setPrettyPrinting();
            Gson gson = builder.create();

            // JSON 파일로 저장
            try (Writer writer = new FileWriter(outputFile)) {
                try {
                    // This toJson overload declares IOException, which is rethrown as Gson's
                    // unchecked JsonIOException. The outer catch only handles IOException, so a
                    // write failure during serialization reaches the caller instead of returning
                    // false. Failures while opening or closing the FileWriter are plain
                    // IOExceptions and do give false.
                    gson.toJson(export, DatabaseExport.class, gson.newJsonWriter(writer));
                } catch (IOException e) {
                    // JSON 쓰기 오류는 런타임 예외로 감싸서 전달
                    throw new JsonIOException(e);
                }
            }

            // Reached only after try-with-resources has closed the writer.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * JSON 파일에서 데이터 가져오기
     */
    public boolean importFromFile(File inputFile) {
        // The broad catch below turns every failure into false. That includes a missing file,
        // malformed JSON, a null result from an empty file (restoreTables then throws on its first
        // field read) and any database error.
        try {
            GsonBuilder builder = new GsonBuilder();
            builder.setDateFormat(DATE_FORMAT);
            builder.setPrettyPrinting();
            Gson gson = builder.create();

            try (FileReader reader = new FileReader(inputFile)) {
                DatabaseExport export = gson.fromJson(reader, DatabaseExport.class);

                // 트랜잭션 안에서 복원
                RoomDatabase db = this.db;
                db.beginTransaction();
                // setTransactionSuccessful() is reached only when restoreTables returns normally.
                // endTransaction() sits in finally, so it runs on every path, including a throw.
                try {
                    // Runs inside the transaction begun above, so the clearing and inserting it
                    // does commit only when that transaction is marked successful.
                    restoreTables(export);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 테이블 데이터 복원 및 덮어쓰기
     */
    private void restoreTables(DatabaseExport export) {
        // Every table is emptied before any insert, so a restore replaces the data instead of
        // merging with it. Rows keep their exported ids, which keeps the category_id and
        // counter_id values in later tables pointing at the rows restored here.
        db.clearAllTables();

        // Tables are filled parents first: categories, then the counters that reference them, then
        // event actions, logs and view links, which reference counters. A null list (field absent
        // from the JSON) or an empty one skips that table.
        if (export.categories != null && !export.categories.isEmpty()) {
            CategoryDaoHolder categoryDao = db.categoryDao();
            List<Category> categories = export.categories;
            // Rows go straight through the DAO's own insert adapter and database fields rather
            // than a DAO method. Each begin/end pair nests inside the transaction opened by
            // importFromFile, and nested SQLite transactions commit only with the outer one.
            RoomDatabase database = (AppDatabase_Impl) categoryDao.database;
            // Same pattern as in importFromFile: marked successful only after every row is
            // inserted, and ended in finally either way.
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                ((EntityInsertionAdapter) categoryDao.insertAdapter).insert(categories);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }

        if (export.counters != null && !export.counters.isEmpty()) {
            CounterDaoImpl counterDao = db.counterDao();
            List<Counter> counters = export.counters;
            RoomDatabase database = (AppDatabase_Impl) counterDao.database;
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                ((EntityInsertionAdapter) counterDao.insertAdapter).insert(counters);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }

        if (export.eventActions != null && !export.eventActions.isEmpty()) {
            CounterEventActionDaoImpl eventActionDao = db.counterEventActionDao();
            List<CounterEventAction> eventActions = export.eventActions;
            RoomDatabase database = (AppDatabase_Impl) eventActionDao.database;
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                ((EntityInsertionAdapter) eventActionDao.insertAdapter).insert(eventActions);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }

        // AppState is a single object rather than a list, so only null is checked.
        if (export.appState != null) {
            this.db.appStateDao().insert(export.appState);
        }

        if (export.logs != null && !export.logs.isEmpty()) {
            CounterLogStore logStore = db.counterLogDao();
            List<CounterLog> logs = export.logs;
            // Same insert pattern as above; for this DAO the database is held in owner and the
            // insert adapter in buffer.
            RoomDatabase database = (AppDatabase_Impl) logStore.owner;
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                ((EntityInsertionAdapter) logStore.buffer).insert(logs);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }

        if (export.viewCounterLinks != null && !export.viewCounterLinks.isEmpty()) {
            // View links go last because both of their columns reference counter ids restored
            // above.
            db.viewCounterLinkDao().insertAll(export.viewCounterLinks);
        }
    }
}
