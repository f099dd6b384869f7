/*
 * Runs the counter home-screen widgets. Each widget id maps to a counter id stored in
 * "CounterWidgetPrefs" under "widget_counter_<widgetId>". updateWidget reads that mapping and
 * queues a WidgetUpdateTask on the database executor, which keeps the database read off the main
 * thread. Button broadcasts built by buildPendingIntent carry "counter_id" and return through
 * onReceive, which queues a CounterActionTask on the same executor. Counter-updated broadcasts
 * refresh only widgets bound to a listed counter, while counter-deleted broadcasts refresh every
 * widget.
 */
package com.syrolio.counter.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import com.syrolio.counter.CounterActivity;
import com.syrolio.counter.R;
import com.syrolio.counter.db.AppDatabase;
import com.syrolio.counter.ui.EffectsManager;

import app.counter.CounterDaoImpl;
import app.counter.CounterLogStore;

import widgetsupport.CounterActionTask;
import widgetsupport.WidgetUpdateTask;

public class CounterWidgetProvider extends AppWidgetProvider {

    public static final int NO_FLAGS = 0;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.d("CounterWidgetProvider", "onUpdate chiamato");
        for (int appWidgetId : appWidgetIds) {
            Log.d("CounterWidgetProvider", "Aggiornamento widget ID: " + appWidgetId);
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling super first lets the standard widget broadcasts reach onUpdate; the custom
        // actions are then handled below.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (action == null) return;
        if (action.equals("com.syrolio.counter.widget.ACTION_INCREMENT") ||
                action.equals("com.syrolio.counter.widget.ACTION_DECREMENT") ||
                action.equals("com.syrolio.counter.widget.ACTION_RESET")) {
            // -1 marks a missing extra, and such broadcasts are ignored without touching the
            // database.
            long counterId = intent.getLongExtra("counter_id", -1L);
            if (counterId != -1L) {
                AppDatabase database = AppDatabase.getInstance(context);
                CounterDaoImpl counterDao = database.counterDao();
                CounterLogStore counterLogDao = database.counterLogDao();
                EffectsManager effectsManager = EffectsManager.getInstance();
                // The task runs on the executor thread and receives everything it needs, so no
                // database work happens on the broadcast thread.
                AppDatabase.databaseWriteExecutor.execute(
                        new CounterActionTask(this, counterDao, counterId, action, effectsManager, counterLogDao, context));
            }
        } else if (action.equals("com.syrolio.counter.ACTION_COUNTER_UPDATED")) {
            long[] updatedIds = intent.getLongArrayExtra("extra_counter_ids");
            // With a null or empty list there is nothing to match, so no widget is refreshed.
            if (updatedIds == null || updatedIds.length == 0) {
                // Nessun contatore aggiornato, esci
                return;
            }
            AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            ComponentName name = new ComponentName(context, CounterWidgetProvider.class);
            int[] ids = mgr.getAppWidgetIds(name);
            for (int widgetId : ids) {
                // An unconfigured widget reads -1 and so matches no real counter. For example,
                // with updatedIds {4, 9} and widgets 11→4 and 12→7, only widget 11 is refreshed.
                long cid = context.getSharedPreferences(
                                "CounterWidgetPrefs",
                                Context.MODE_PRIVATE
                        )
                        .getLong("widget_counter_" + widgetId, -1L);
                for (long id : updatedIds) {
                    if (id == cid) {
                        updateWidget(context, mgr, widgetId);
                        // Breaking out ensures a widget is refreshed once even if its counter id
                        // appears more than once in the list.
                        break;
                    }
                }
            }
        } else if (action.equals("com.syrolio.counter.ACTION_COUNTER_DELETED")) {
            // No counter id is read from this intent, so every widget is refreshed and each one
            // reloads its own stored counter.
            AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            ComponentName name = new ComponentName(context, CounterWidgetProvider.class);
            int[] ids = mgr.getAppWidgetIds(name);

            for (int widgetId : ids) {
                updateWidget(context, mgr, widgetId);
            }
        }
    }

    /**
     * Crea il PendingIntent per un'azione del widget: ACTION_OPEN apre CounterActivity,
     * ogni altra azione viene inviata come broadcast a questo provider con l'id del contatore.
     */
    public static PendingIntent buildPendingIntent(Context context, long counterId, String action) {
        // The open intent is the same for every counter, so only the request code below tells them
        // apart; it carries no counter_id.
        if ("com.syrolio.counter.widget.ACTION_OPEN".equals(action)) {
            Intent openIntent = new Intent(context, CounterActivity.class);
            openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The request code is the counter id cast to int, so each counter gets its own
            // PendingIntent, and FLAG_UPDATE_CURRENT replaces the extras of an existing one.
            return PendingIntent.getActivity(
                    context,
                    (int) counterId,
                    openIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );
        }
        Intent broadcastIntent = new Intent(context, CounterWidgetProvider.class);
        broadcastIntent.setAction(action);
        broadcastIntent.putExtra("counter_id", counterId);
        // Android 12 (S) and later require the mutability to be declared, so FLAG_IMMUTABLE is
        // added only there. Increment, decrement and reset share a request code but stay distinct
        // because their actions differ.
        return PendingIntent.getBroadcast(
                context,
                (int) counterId,
                broadcastIntent,
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
    }

    /**
     * Aggiorna il singolo widget, caricando il contatore corrispondente (salvato in SharedPreferences).
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // The views are filled in and pushed by WidgetUpdateTask, not here.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);

        // 1) Leggi quale count_id usare da SharedPreferences
        SharedPreferences prefs = context.getSharedPreferences("CounterWidgetPrefs", Context.MODE_PRIVATE);
        long counterId = prefs.getLong("widget_counter_" + appWidgetId, -1L);
        // An unconfigured widget is left as it is until the configuration activity stores a
        // counter for it.
        if (counterId == -1L) {
            Log.w("CounterWidgetProvider", "Counter ID non ancora configurato. Attendere la selezione dell'utente.");
            return;
        }

        // Only the DAO lookup happens on the calling thread; the counter query itself runs inside
        // the queued task.
        CounterDaoImpl counterDao = AppDatabase.getInstance(context).counterDao();

        // 2) Aggiorna il widget in un thread in background
        AppDatabase.databaseWriteExecutor.execute(
                new WidgetUpdateTask(counterDao, counterId, views, context, appWidgetManager, appWidgetId));
    }
}
