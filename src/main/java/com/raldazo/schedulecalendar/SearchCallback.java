package com.raldazo.schedulecalendar;

import com.raldazo.schedulecalendar.models.Event;
import com.raldazo.schedulecalendar.models.ListEvent;
import com.raldazo.schedulecalendar.ui.activity.SearchActivity;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The search screen's callbacks: mode 0 (a later chunk) and 1 (an earlier chunk) add the loaded
 * events that match the query, mode 3 takes the results of the widened search; all go to
 * ReceivedEventsRunnable 2. Mode 2 opens a tapped row's details. Results for a query that is no
 * longer the latest are dropped.
 */
public final class SearchCallback implements Function1<Object, Unit> {
    public final SearchActivity activity;
    public final int mode;
    private final String query;

    public SearchCallback(SearchActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
        // The query is captured at construction so results can later be matched against the query
        // they were made for.
        this.query = activity.query;
    }

    @Override
    public Unit invoke(Object value) {
        if (mode == 2) {
            if (value instanceof ListEvent) {
                SyncHelper.openEventDetails(activity, (ListEvent) value);
            }
            return Unit.INSTANCE;
        }
        // Drops results of an outdated query or a destroyed screen, so a slow load never
        // overwrites newer results.
        if (!query.equals(activity.query) || activity.isDestroyed()) {
            return Unit.INSTANCE;
        }
        // Lowercasing both sides with the default locale makes the match case-insensitive.
        String needle = query.toLowerCase(Locale.getDefault());
        ArrayList<Event> events = new ArrayList<>();
        for (Object item : (ArrayList<?>) value) {
            Event event = (Event) item;
            // Mode 3 keeps every result; the others keep events whose title, location or
            // description contains the query.
            if (mode == 3 || event.getTitle().toLowerCase(Locale.getDefault()).contains(needle)
                    || event.getLocation().toLowerCase(Locale.getDefault()).contains(needle)
                    || event.getDescription().toLowerCase(Locale.getDefault()).contains(needle)) {
                events.add(event);
            }
        }
        int updateStatus = 0;
        if (mode == 0) {
            activity.items.addAll(events);
            updateStatus = 2;
        } else if (mode == 1) {
            activity.items.addAll(0, events);
            updateStatus = 1;
        } else {
            // Any mode other than 0 and 1 replaces the list outright, with update status 0.
            activity.items = events;
        }
        ArrayList listItems = SyncHelper.getListItems(activity, activity.items, 2);
        activity.runOnUiThread(new ReceivedEventsRunnable(activity, false, updateStatus, listItems, 2));
        return Unit.INSTANCE;
    }
}
