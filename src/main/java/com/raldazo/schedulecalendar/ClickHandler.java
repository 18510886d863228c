/*
 * Reads the activity's current event on each click, then either deletes it off the main thread or
 * starts the matching editor by class name. While the event or its id is null the click does
 * nothing, so a tap before loading finishes is ignored.
 */
package com.raldazo.schedulecalendar;

import android.content.Intent;
import android.view.View;

import com.raldazo.schedulecalendar.models.Event;
import com.raldazo.schedulecalendar.ui.activity.DetailsActivity;

import java.util.Collections;

/** DetailsActivity's toolbar actions: 0 deletes the shown event or task, 1 opens its editor. */
public final class ClickHandler implements View.OnClickListener {
    public final DetailsActivity activity;
    public final int mode;

    public ClickHandler(DetailsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        Event event = activity.mEvent;
        if (event == null || event.getId() == null) {
            return;
        }
        if (mode == 0) {
            long id = event.getId();
            // The delete and the cancelling of the event's notification run in the background.
            // finish is posted back to the UI thread only after both are done.
            UiThreadHelper.runInBackground((Runnable) () -> {
                SyncHelper.getDataSource(activity).deleteEvents(Collections.singletonList(id));
                SyncHelper.cancelNotification(activity, id);
                activity.runOnUiThread(activity::finish);
            });
        } else {
            // Tasks open TaskActivity, birthday and anniversary types open their own editor, and
            // every other event opens EventActivity. The shown occurrence's start is passed along
            // with the id.
            String editor = event.isTask() ? "TaskActivity"
                    : activity.mEventType == activity.mBirthdayType || activity.mEventType == activity.mAnniversaryType
                    ? "BirthdayAnniversaryActivity" : "EventActivity";
            activity.startActivity(new Intent().setClassName(activity, "com.raldazo.schedulecalendar.ui.activity." + editor)
                    .putExtra("event_id", event.getId())
                    .putExtra("event_occurrence_ts", activity.mStartTS));
        }
    }
}
