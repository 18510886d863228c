/*
 * Copies a finished Play services task's outcome into a TaskCompletionSource. Anything waiting on
 * the source's task then sees the same result or failure.
 */
package com.raldazo.schedulecalendar;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CancellationException;

/** Kind 2: the finished task's result, or its failure, is handed on to the completion source. */
public final class ResultForwarder implements Continuation<Object, Object> {
    public final int kind;
    public final TaskCompletionSource<Object> source;

    public ResultForwarder(int kind, TaskCompletionSource<Object> source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object then(Task<Object> task) {
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else if (task.isCanceled()) {
            source.setException(new CancellationException("Task was cancelled"));
        } else {
            source.setException(task.getException());
        }
        // The forwarded value travels through source; the continuation's own task just gets null.
        return null;
    }
}
