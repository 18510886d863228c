/*
 * An IntentService that handles ACTION_MARK_COMPLETED: it looks up the task by its event_id extra,
 * marks it completed and cancels its notification. A null intent or any other action is ignored.
 */
package com.raldazo.schedulecalendar.services;

import android.app.IntentService;
import android.content.Intent;

import com.raldazo.schedulecalendar.SyncHelper;
import com.raldazo.schedulecalendar.models.Event;
import kotlin.jvm.internal.Intrinsics;

public final class MarkCompletedService extends IntentService {
    public MarkCompletedService() {
        super("MarkCompleted");
    }

    @Override // android.app.IntentService
    public final void onHandleIntent(Intent intent) {
        if (intent == null || !Intrinsics.areEqual(intent.getAction(), "ACTION_MARK_COMPLETED")) {
            return;
        }
        // A missing extra gives id 0. When no task is found for the id, nothing is marked or
        // cancelled.
        Event taskWithId = SyncHelper.getDatabase(this).getTaskWithId(intent.getLongExtra("event_id", 0L));
        if (taskWithId != null) {
            SyncHelper.markCompleted(this, taskWithId, true);
            SyncHelper.cancelNotification(this, taskWithId.getId());
        }
    }
}
