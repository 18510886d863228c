package com.raldazo.schedulecalendar;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Completes the task source: an error fails it at once; otherwise the result is set, optionally
 * after a bounded wait on a background thread.
 */
public final class TaskResultCallback implements CompletionListener
{
    public final BackgroundWorker worker;
    public final TaskCompletionSource completionSource;
    public final boolean waitForFlush;
    public final TaskResult result;
    
    public TaskResultCallback(final BackgroundWorker worker, final TaskCompletionSource completionSource, final boolean waitForFlush, final TaskResult result) {
        this.worker = worker;
        this.completionSource = completionSource;
        this.waitForFlush = waitForFlush;
        this.result = result;
    }
    
    @Override
    public final void onComplete(final Exception ex) {
        final BackgroundWorker worker = this.worker;
        // Throws NullPointerException if worker is null, before the task source is touched.
        worker.getClass();
        final TaskCompletionSource completionSource = this.completionSource;
        if (ex != null) {
            completionSource.trySetException(ex);
            return;
        }
        if (this.waitForFlush) {
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            new Thread(new FutureTaskRunnable(21, worker, countDownLatch)).start();
            final TimeUnit seconds = TimeUnit.SECONDS;
            final ExecutorService executorService = ExecutorHolder.executor;
            // Waits up to two seconds, restoring the interrupt flag afterwards
            boolean interrupted = false;
            try {
                // Two-second budget: after an interrupt, the remaining nanos are recomputed from
                // the fixed deadline, so retries never stretch the total wait.
                long nanos = seconds.toNanos(2L);
                final long deadline = nanos + System.nanoTime();
                while (true) {
                    try {
                        countDownLatch.await(nanos, TimeUnit.NANOSECONDS);
                        break;
                    }
                    catch (InterruptedException ignored) {
                        nanos = deadline - System.nanoTime();
                        interrupted = true;
                    }
                }
            }
            finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        // Reached both when the latch opens and when the wait times out, so the result is set in
        // either case.
        completionSource.trySetResult(this.result);
    }
}
