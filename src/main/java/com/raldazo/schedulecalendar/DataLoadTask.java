package com.raldazo.schedulecalendar;

import android.content.Intent;
import android.os.Bundle;

import com.raldazo.schedulecalendar.models.CalDAVCalendar;
import com.raldazo.schedulecalendar.models.Event;
import com.raldazo.schedulecalendar.ui.activity.DetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Mode 1 loads the event or task that DetailsActivity shows, off the UI thread, then shows it on
 * the UI thread; an id that no longer exists closes the screen.
 */
public final class DataLoadTask implements Runnable {
    public final DetailsActivity activity;
    public final long eventId;
    public final Bundle savedState;
    public final int mode;

    public DataLoadTask(DetailsActivity activity, long eventId, Bundle savedState, int mode) {
        this.activity = activity;
        this.eventId = eventId;
        this.savedState = savedState;
        this.mode = mode;
    }

    /**
     * Runs off the UI thread; every view change is posted with runOnUiThread.
     */
    @Override
    public void run() {
        Event event = SyncHelper.getDatabase(activity).getEventOrTaskWithId(eventId);
        // The event was deleted or the id is unknown: close the screen rather than show nothing.
        if (event == null) {
            activity.runOnUiThread(activity::finish);
            return;
        }
        DataSource source = SyncHelper.getDataSource(activity);
        activity.mBirthdayType = source.loadPrimaryCache(false);
        activity.mAnniversaryType = source.loadSecondaryCache(false);
        Intent intent = activity.getIntent();
        // 0 when the caller gave no occurrence, as for a single event.
        long occurrenceTs = intent.getLongExtra("event_occurrence_ts", 0L);
        boolean completed = intent.getBooleanExtra("is_task_completed", false);
        // An imported or synced event's source is "Caldav-<calendar id>"; a local one has none.
        List<CalDAVCalendar> calendars = event.getSource().startsWith("Caldav-")
                ? SyncHelper.calDavDb(activity).getCalendars(event.getSource().substring(7), false) : new ArrayList<>();
        activity.runOnUiThread(() -> {
            activity.mEvent = event;
            activity.startOverride = occurrenceTs;
            activity.isCompleted = completed;
            activity.bindEvent();
            activity.updateActionButtons();
            activity.showCalendarName(calendars.isEmpty() ? null : calendars.get(0));
            if (event.isTask()) {
                ViewVisibility.beVisible(activity.getBinding().markCompletedButton);
                activity.updateCompletedState();
                // Only tasks get the mark completed button; clicking runs action 3.
                activity.getBinding().markCompletedButton.setOnClickListener(
                        view -> new DetailsActivityAction(activity, 3).invoke());
            }
        });
        if (!"local".equals(event.getSource())) {
            // Branch 0 looks up mEventType, which bindEvent on the UI thread may not have set yet.
            activity.mEventType = event.getEventType();
            new DetailsActivityAction(activity, 0).invoke();
        }
    }
}
