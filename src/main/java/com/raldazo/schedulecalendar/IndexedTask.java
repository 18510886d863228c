package com.raldazo.schedulecalendar;

import com.raldazo.schedulecalendar.models.Event;
import com.raldazo.schedulecalendar.ui.activity.DetailsActivity;

import java.util.Collections;

/**
 * Kind 2, off the main thread after ActionDispatcher 7: deletes the event of DetailsActivity as
 * the delete choice says. 0 removes only the shown occurrence (its day becomes an exception), 1
 * ends the repetition before it, any other value deletes the event with all its occurrences. The
 * screen closes after.
 */
public final class IndexedTask implements Runnable {
    public final int choice;
    public final int kind;
    public final DetailsActivity activity;

    public IndexedTask(int choice, int kind, DetailsActivity activity) {
        this.choice = choice;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        Event event = activity.mEvent;
        // An event without an id is left alone and the screen stays open.
        if (event == null || event.getId() == null) {
            return;
        }
        // The shown occurrence's start, or the event's own start when mStartTS is 0.
        long occurrence = activity.mStartTS != 0L ? activity.mStartTS : event.getStartTS();
        // Choice 0 or 1 on an event that does not repeat falls through to the full delete.
        if (choice == 0 && event.getRepeatInterval() > 0) {
            event.getRepetitionExceptions().add(DateUtils.formatDate(occurrence));
            SyncHelper.saveEvent(activity, event, true);
        } else if (choice == 1 && event.getRepeatInterval() > 0 && occurrence > event.getStartTS()) {
            // The limit lands just before the occurrence, which stops it and all later ones.
            event.setRepeatLimit(occurrence - 1);
            SyncHelper.saveEvent(activity, event, true);
        } else {
            SyncHelper.getDataSource(activity).deleteEvents(Collections.singletonList(event.getId()));
            SyncHelper.cancelNotification(activity, event.getId());
        }
        // This runs off the main thread; finish must run on the UI thread.
        activity.runOnUiThread(activity::finish);
    }
}
