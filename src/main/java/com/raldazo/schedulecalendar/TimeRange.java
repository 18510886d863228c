/*
 * Immutable pair of start and end values. The constructor accepts any two longs, even an end
 * before the start.
 */
package com.raldazo.schedulecalendar;

public final class TimeRange {
    public final long endMillis;
    public final long startMillis;

    public TimeRange(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
