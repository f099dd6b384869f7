/*
 * Reads the counter, writes its title and value into the widget's RemoteViews and attaches four
 * pending intents, each carrying the counter id and an action string. It then hands the views to
 * AppWidgetManager for the given widget id. A missing counter still gets its buttons wired; it
 * shows the missing-counter text and an empty value.
 */
package widgetsupport;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.syrolio.counter.R;
import com.syrolio.counter.db.entity.Counter;
import com.syrolio.counter.widget.CounterWidgetProvider;

import app.counter.CounterDaoImpl;

/**
 * Fills one widget with its counter's title and value, wires its buttons and pushes it; runs on the
 * database executor.
 */
public final class WidgetUpdateTask implements Runnable {
    public final CounterDaoImpl counterDao;
    public final long counterId;
    public final RemoteViews views;
    public final Context context;
    public final AppWidgetManager appWidgetManager;
    public final int appWidgetId;

    public WidgetUpdateTask(CounterDaoImpl counterDao, long counterId, RemoteViews views, Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        this.counterDao = counterDao;
        this.counterId = counterId;
        this.views = views;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public void run() {
        Counter counter = counterDao.getById(counterId);
        // A deleted counter leaves the widget showing a message instead of stale numbers.
        if (counter == null) {
            views.setTextViewText(R.id.widget_title, context.getString(R.string.widget_counter_missing));
            views.setTextViewText(R.id.widget_value, "");
        } else {
            views.setTextViewText(R.id.widget_title, counter.getTitle());
            views.setTextViewText(R.id.widget_value, String.valueOf(counter.getValue()));
        }
        // The increment, decrement and reset strings here are the ones CounterActionTask compares
        // against, so they must match character for character.
        views.setOnClickPendingIntent(R.id.widget_increment, CounterWidgetProvider.buildPendingIntent(context, counterId, "com.syrolio.counter.widget.ACTION_INCREMENT"));
        views.setOnClickPendingIntent(R.id.widget_decrement, CounterWidgetProvider.buildPendingIntent(context, counterId, "com.syrolio.counter.widget.ACTION_DECREMENT"));
        views.setOnClickPendingIntent(R.id.widget_reset, CounterWidgetProvider.buildPendingIntent(context, counterId, "com.syrolio.counter.widget.ACTION_RESET"));
        views.setOnClickPendingIntent(R.id.widget_root, CounterWidgetProvider.buildPendingIntent(context, counterId, "com.syrolio.counter.widget.ACTION_OPEN"));
        // Nothing changes on screen until the filled views are pushed here.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
