/*
 * Immutable holder that pairs a long timestamp with an item of any type.
 */
package com.raldazo.schedulecalendar;

public final class TimestampedItem {
    public final long timestamp;
    public final Object item;

    public TimestampedItem(long timestamp, Object item) {
        this.timestamp = timestamp;
        this.item = item;
    }
}
