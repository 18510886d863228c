package com.raldazo.schedulecalendar;

/**
 * Pairs a stored item with a long timestamp. Both are fixed at construction.
 */
public final class TimestampedItem {
    public final long timestamp;
    public final StoredItem item;

    public TimestampedItem(long timestamp, StoredItem item) {
        this.timestamp = timestamp;
        this.item = item;
    }
}
