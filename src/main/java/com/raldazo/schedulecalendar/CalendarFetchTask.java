package com.raldazo.schedulecalendar;

import android.view.View;

import com.raldazo.schedulecalendar.ui.activity.MainActivity;

/**
 * Runs when the device calendars have been synced into event types (MainActivity.syncCalendars):
 * the event types are read again, then on the main thread the progress bar goes, the drawer's
 * calendar list is rebuilt and, when asked to, the calendars' events are fetched.
 */
public final class CalendarFetchTask implements Runnable {
    public final MainActivity activity;
    public final boolean fetchEvents;
    public final int mode;

    public CalendarFetchTask(MainActivity activity, boolean fetchEvents, int mode) {
        this.activity = activity;
        this.fetchEvents = fetchEvents;
        this.mode = mode;
    }

    @Override
    public void run() {
        // The event types are read on the calling thread before the UI post, so the rebuilt list
        // sees the types written by the sync that ran first.
        activity.eventTypes = EventTypeUtils.toMutableList(SyncHelper.getEventTypesDao(activity).getEventTypes());
        activity.runOnUiThread(() -> {
            activity.getBinding().syncProgressLayout.setVisibility(View.GONE);
            activity.rebuildCalendarList();
            // With fetchEvents false only the drawer is rebuilt.
            if (fetchEvents) {
                activity.updateCalDAVEvents(false);
            }
        });
    }
}
