/*
 * Redraws one app widget when run. target must be the CounterWidgetConfigActivity, whose
 * appWidgetId selects the widget passed to CounterWidgetProvider.updateWidget.
 */
package runners;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.syrolio.counter.widget.CounterWidgetConfigActivity;
import com.syrolio.counter.widget.CounterWidgetProvider;

/**
 * Posted runnable; kind 6 redraws the widget that the configuration activity has just set up.
 */
public final class WidgetRefresher implements Runnable {
    public final int kind;
    public final Object target;

    public WidgetRefresher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Whatever kind holds, a target of any other class throws ClassCastException here.
        CounterWidgetConfigActivity activity = (CounterWidgetConfigActivity) target;
        // The update uses the application context rather than the activity.
        Context context = activity.getApplicationContext();
        CounterWidgetProvider.updateWidget(context, AppWidgetManager.getInstance(context), activity.appWidgetId);
    }
}
