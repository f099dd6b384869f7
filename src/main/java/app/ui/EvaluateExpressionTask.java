/*
 * Evaluates a view counter's expression from the current values of the counters linked to it. The
 * linked ids are read through ViewCounterLinkDao, those counters are loaded, and their values are
 * passed as an id-to-value map to ExpressionPatterns.evaluate. Either the result or the caught
 * exception is posted to the main looper, so each callback runs on the main thread.
 */
package app.ui;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import app.counter.ViewCounterLinkDao;
import app.counter.expr.ExpressionPatterns;
import android.os.Handler;

import com.syrolio.counter.db.AppDatabase;
import com.syrolio.counter.db.entity.Counter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Consumer;

/**
 * Evaluates a view counter's expression off the main thread and posts
 * the result (or the error) back to the main looper.
 */
public final class EvaluateExpressionTask implements Runnable {
    public final Context context;
    public final long counterId;
    public final String expression;
    public final Consumer onResult;
    public final Consumer onError;

    public EvaluateExpressionTask(Context context, long counterId, String expression, Consumer onResult, Consumer onError) {
        this.context = context;
        this.counterId = counterId;
        this.expression = expression;
        this.onResult = onResult;
        this.onError = onError;
    }

    @Override
    public void run() {
        try {
            // The application context is used to obtain the database instance, not the context
            // passed in.
            AppDatabase db = AppDatabase.getInstance(context.getApplicationContext());
            ViewCounterLinkDao viewLinkDao = db.viewCounterLinkDao();

            ArrayList linkedCounters = db.counterDao().getByIds(viewLinkDao.getLinkedCounterIds(counterId));

            // Keys are counter ids and values are current values; linked counters 4 (value 10) and
            // 9 (value 3) give {4=10, 9=3}.
            HashMap valuesMap = new HashMap<>();
            for (Counter c : (ArrayList<Counter>) linkedCounters) {
                valuesMap.put(c.getId(), c.getValue());
            }

            int result = ExpressionPatterns.evaluate(expression, valuesMap);

            // The int is boxed to an Integer, which is the type CounterValueConsumer casts its
            // message to.
            new Handler(Looper.getMainLooper()).post(
                    () -> onResult.accept(result)
            );

        } catch (Exception e) {
            Log.e("Utility", "Errore in evaluateViewExpressionAsync", e);
            new Handler(Looper.getMainLooper()).post(
                    () -> onError.accept(e)
            );
        }
    }
}
