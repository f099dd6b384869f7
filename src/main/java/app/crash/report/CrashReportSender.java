/*
 * Hands crash reports to a Transport as highest-priority events and resolves the caller's
 * CompletionSource through ReportUploadCallback once scheduling completes. It also owns a
 * single-thread executor whose bounded queue is sized from the config's scale, and a permit count
 * that computePermits raises while that queue is full and lowers otherwise, one step per elapsed
 * refill interval.
 */
package app.crash.report;

import delivery.Transport;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import tasks.CompletionSource;

import app.offload.SampleRecord;
import app.counter2.PurchaseHistoryResult;

import crash.CrashReport;

import events.Event;
import events.Priority;

public final class CrashReportSender {

  public final Transport transport;
  public final PurchaseHistoryResult reportTransformer;
  public final ThreadPoolExecutor executor;
  public final ArrayBlockingQueue<Runnable> queue;

  public final double capacity;
  public final int queueCapacity;
  public final double decayRate;
  public final long refillIntervalMillis;
  public final long initTimeMillis;
  // number of permits, kept between 0 and 100
  public int permits;
  public long lastUpdateMillis;

  public CrashReportSender(Transport transport, SampleRecord config, PurchaseHistoryResult transformer) {
    this.capacity = config.scale;
    this.decayRate = config.offset;
    // config.count is in seconds and must be positive, since computePermits divides by this
    // interval.
    this.refillIntervalMillis = config.count * 1000L;
    this.transport = transport;
    this.reportTransformer = transformer;
    this.initTimeMillis = SystemClock.elapsedRealtime();
    // The fractional part of the scale is dropped, so a scale of 5.9 gives a queue of 5 tasks, and
    // a scale below 1 makes the queue constructor throw.
    this.queueCapacity = (int) capacity;
    this.queue = new ArrayBlockingQueue<>(queueCapacity);
    this.executor = new ThreadPoolExecutor(
        1,
        1,
        0L,
        TimeUnit.MILLISECONDS,
        queue);
    this.permits = 0;
    this.lastUpdateMillis = 0;
  }

  public final void sendReport(CrashReport report, CompletionSource callback) {
    String message = "Sending report through Google DataTransport: " + report.id;
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", message, null);
    }
    // Reports sent within two seconds of this sender's creation are flagged so
    // ReportUploadCallback waits on a background task before completing.
    final boolean isRateLimited = SystemClock.elapsedRealtime() - initTimeMillis < 2000;
    final Event event = new Event(report.payload, Priority.HIGHEST);
    transport.schedule(event, new ReportUploadCallback(this, callback, isRateLimited, report));
  }

  public final int computePermits() {
    // A zero stamp means this has never run, so the first call measures from now and yields zero
    // elapsed intervals.
    if (lastUpdateMillis == 0 ) {
      lastUpdateMillis = System.currentTimeMillis();
    }
    long elapsedTimeMillis = System.currentTimeMillis() - lastUpdateMillis;
    // whole refill intervals since the last update
    int elapsedPermits = (int) (elapsedTimeMillis / refillIntervalMillis);
    final int size = queue.size();
    int updatedPermits;
    if (size == queueCapacity) { // queue full: permits grow
      updatedPermits = Math.min(100, permits + elapsedPermits);
    }
    else { // otherwise they shrink
      updatedPermits = Math.max(0, permits - elapsedPermits);
    }
    // lastUpdateMillis moves only when permits change, so short gaps keep accumulating; with a 60
    // s interval, 150 s elapsed and a queue that is not full, permits 5 become 3 and the leftover
    // 30 s is discarded by the reset.
    if (permits != updatedPermits) {
      permits = updatedPermits;
      lastUpdateMillis = System.currentTimeMillis();
    }
    return updatedPermits;
  }
}
