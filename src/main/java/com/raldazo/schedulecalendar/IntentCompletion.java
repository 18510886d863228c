/*
 * Pairs an Intent with its own TaskCompletionSource, whose task can be completed later.
 */
package com.raldazo.schedulecalendar;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class IntentCompletion {
    public final TaskCompletionSource completionSource = new TaskCompletionSource();
    public final Intent intent;

    public IntentCompletion(Intent intent) {
        this.intent = intent;
    }
}
