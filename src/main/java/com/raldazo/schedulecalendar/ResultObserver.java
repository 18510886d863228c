package com.raldazo.schedulecalendar;

import com.raldazo.schedulecalendar.models.Event;
import com.raldazo.schedulecalendar.models.ListEvent;
import com.raldazo.schedulecalendar.ui.activity.EventListActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The event and task list's callbacks. Events loaded by mode 1 (the whole range), 2 (a later chunk)
 * and 3 (an earlier chunk) keep the tasks or the events, as the list shows, and go to
 * ReceivedEventsRunnable 1; mode 4 opens a tapped row's details.
 */
public final class ResultObserver implements Function1<Object, Unit> {
    public final EventListActivity activity;
    public final int mode;

    public ResultObserver(EventListActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Unit invoke(Object value) {
        if (mode == 4) {
            if (value instanceof ListEvent) {
                SyncHelper.openEventDetails(activity, (ListEvent) value);
            }
            return Unit.INSTANCE;
        }
        ArrayList<Event> events = new ArrayList<>();
        // Every mode but 4 expects an ArrayList of Event; anything else fails the cast.
        for (Object item : (ArrayList<?>) value) {
            Event event = (Event) item;
            // Only rows of the list's current type pass: tasks when isTask is set, events
            // otherwise.
            if (event.isTask() == activity.isTask) {
                events.add(event);
            }
        }
        // Update status: 0 for a full replace, 2 for an append, 1 for a prepend.
        int updateStatus = 0;
        if (mode == 2) {
            activity.items.addAll(events);
            updateStatus = 2;
        } else if (mode == 3) {
            // Inserting at index 0 keeps the earlier chunk ahead of the rows already shown.
            activity.items.addAll(0, events);
            updateStatus = 1;
        } else {
            activity.items = events;
        }
        // List items are rebuilt from all items, not only the new chunk.
        ArrayList listItems = SyncHelper.getListItems(activity, activity.items, 2);
        // Filtering and list building run on the calling thread; only the view update moves to the
        // UI thread.
        activity.runOnUiThread(new ReceivedEventsRunnable(activity, false, updateStatus, listItems, 1));
        return Unit.INSTANCE;
    }
}
