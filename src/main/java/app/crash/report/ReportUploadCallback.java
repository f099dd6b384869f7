/*
 * Completion listener for one scheduled crash report: a failure is passed straight to the
 * CompletionSource, while success resolves it with the report, after first waiting briefly on a
 * background UiTask when the report was flagged as sent early.
 */
package app.crash.report;

import crash.CrashReport;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import events.CompletionListener;

import tasks.CompletionSource;

import app.counter.viewmodel.UiTask;

public final class ReportUploadCallback implements CompletionListener {

  public final CrashReportSender sender;

  public final CompletionSource callback;
  public final boolean isRateLimited;
  public final CrashReport report;

  public ReportUploadCallback(
      CrashReportSender sender,
      CompletionSource callback,
      boolean isRateLimited,
      CrashReport report) {
    this.sender = sender;
    this.callback = callback;
    this.isRateLimited = isRateLimited;
    this.report = report;
  }

  /**
   * Called once the transport has handled the report.
   */
  @Override
  public final void onComplete(Exception exception) {
    if (exception != null) {
      callback.setException(exception);
      return;
    }
    if (isRateLimited) {
      // The latch is shared with the started UiTask, and the wait below ends early only if that
      // task opens it.
      final CountDownLatch latch = new CountDownLatch(1);
      new Thread(new UiTask(6, sender, latch)).start();
      // wait up to two seconds for the background task, even when interrupted
      boolean interrupted = false;
      try {
        long remainingNanos = TimeUnit.SECONDS.toNanos(2L);
        long end = System.nanoTime() + remainingNanos;
        while (true) {
          try {
            // The await result is ignored, so the report becomes the result whether the latch
            // opened or time ran out; after an interrupt the remaining time is recomputed, and
            // once it reaches zero or below await returns at once.
            latch.await(remainingNanos, TimeUnit.NANOSECONDS);
            break;
          } catch (InterruptedException e) {
            interrupted = true;
            remainingNanos = end - System.nanoTime();
          }
        }
      } finally {
        if (interrupted) {
          // The interrupt flag is restored so callers further up still see it.
          Thread.currentThread().interrupt();
        }
      }
    }
    callback.setResult(report);
  }
}
