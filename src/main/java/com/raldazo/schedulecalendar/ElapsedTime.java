/*
 * Turns a SystemClock.elapsedRealtimeNanos timestamp into the milliseconds elapsed since it, as a
 * double.
 */
package com.raldazo.schedulecalendar;

import android.os.SystemClock;

public abstract class ElapsedTime {

    public static final int ZERO = 0;

    /**
     * Equal to 1e-6, so 2,500,000 elapsed nanoseconds become 2.5 milliseconds.
     */
    public static final double NANOS_TO_MILLIS = 1.0 / Math.pow(10.0, 6.0);

    public static double elapsedMillisSince(long nanosTime) {

        // The argument must come from the same clock, which keeps counting through deep sleep; a
        // value from another clock gives a meaningless difference.
        long elapsedNanos = SystemClock.elapsedRealtimeNanos() - nanosTime;

        double elapsedMillis = elapsedNanos * NANOS_TO_MILLIS;

        return elapsedMillis;
    }
}
