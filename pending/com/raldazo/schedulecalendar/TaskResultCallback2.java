package com.raldazo.schedulecalendar;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes a Task from a persisted entry once the entry reaches a finishing status.
 */
public final class TaskResultCallback2 implements EntryStateListener {
    public final TaskCompletionSource taskSource;

    public TaskResultCallback2(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final boolean handleResult(PersistedEntry entry) {
        int statusCode = entry.status;
        // Statuses 3, 4 and 5 all complete the task with the entry's value. trySetResult ignores
        // later calls once the task is done.
        if (statusCode == 3 || statusCode == 4) {
            taskSource.trySetResult(entry.value);
            return true;
        }

        if (statusCode == 5) {
            taskSource.trySetResult(entry.value);
            return true;
        }

        return false;
    }

    @Override
    public final boolean handleError(Exception e) {
        // Errors never complete the task.
        return false;
    }
}
