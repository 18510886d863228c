/*
 * Handles a snooze request on the IntentService worker thread. It finds the event or task for the
 * event_id extra, schedules a new reminder snooze_delay minutes from now, then cancels the
 * notification for that id.
 */
package com.raldazo.schedulecalendar.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.raldazo.schedulecalendar.SyncHelper;
import com.raldazo.schedulecalendar.models.Event;
import kotlin.jvm.internal.Intrinsics;

public final class SnoozeService extends IntentService {
    public SnoozeService() {
        super("Snooze");
    }

    @Override // android.app.IntentService
    public final void onHandleIntent(Intent intent) {
        if (intent != null) {
            long longExtra = intent.getLongExtra("event_id", 0L);
            Event eventOrTaskWithId = SyncHelper.getDatabase(this).getEventOrTaskWithId(longExtra);
            // The delay is stored in minutes and is 10 when unset. For example, 10 becomes 10 *
            // 60000 = 600000 ms added to the current time below.
            int i = SyncHelper.getConfig(this).sharedPreferences.getInt("snooze_delay", 10);
            if (eventOrTaskWithId != null) {
                // The id must be non-null: a null id throws here, before any reminder is scheduled
                // or any notification cancelled.
                Intrinsics.checkNotNull(eventOrTaskWithId.getId());
                Context applicationContext = getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                SyncHelper.scheduleReminder(applicationContext, System.currentTimeMillis() + (i * 60000), eventOrTaskWithId, false);
                Long id = eventOrTaskWithId.getId();
                Intrinsics.checkNotNull(id);
                SyncHelper.cancelNotification(this, id);
            }
        }
    }
}
