package com.raldazo.schedulecalendar;

import androidx.collection.LongSparseArray;

/** The colours of the event types, by type id. */
public final class EventTypeColors extends LongSparseArray<Integer> {
    public void setColor(long eventTypeId, int color) {
        // A second colour for the same id replaces the first. The int is boxed to Integer.
        put(eventTypeId, color);
    }
}
