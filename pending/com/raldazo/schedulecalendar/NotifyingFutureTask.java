package com.raldazo.schedulecalendar;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class NotifyingFutureTask extends FutureTask {

    public final AsyncResultTask completionHandler;

    public NotifyingFutureTask(AsyncResultTask completionHandler, Callable callable) {
        super(callable);
        this.completionHandler = completionHandler;
    }

    /**
     * Runs once the task finishes, whether normally, by exception or by cancellation. A cancelled
     * task reports nothing.
     */
    @Override
    public final void done() {
        if (isCancelled()) {
            return;
        }

        try {
            // Get the result of the Callable and pass it to completionHandler.setResult
            Result2 response = (Result2) get();
            completionHandler.setResult(response);
        } catch (InterruptedException | ExecutionException e) {
            // Pass the failure from get() on as a result
            Result2 failureCallback = new Result2(e);
            completionHandler.setResult(failureCallback);
        }
    }
}
