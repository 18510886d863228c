package com.raldazo.schedulecalendar;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * Holds two clocks, both in microseconds. Wall time comes from currentTimeMillis. Elapsed time
 * comes from elapsedRealtimeNanos, which is unaffected by wall-clock changes.
 */
public final class Timestamp implements Parcelable {


    public long wallTimeMicros;
    public long elapsedMicros;

    public Timestamp(long wallTimeMicros, long elapsedMicros) {
        this.wallTimeMicros = wallTimeMicros;
        this.elapsedMicros = elapsedMicros;
    }

    public Timestamp() {
        this(TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()), TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos()));
    }

    public static final Parcelable.Creator<Timestamp> CREATOR = new TimestampCreator(27);

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Measured on the elapsed clock, so changes to the device time do not skew it.
     */
    public final long microsSinceNow() {
        return new Timestamp().elapsedMicros - elapsedMicros;
    }

    /**
     * Positive when other was taken later than this timestamp.
     */
    public final long microsSince(Timestamp other) {
        return other.elapsedMicros - elapsedMicros;
    }

    public final long getWallTimeMicros() {
        return wallTimeMicros;
    }

    public final void refresh() {
        wallTimeMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        elapsedMicros = TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // The creator must read the two fields in this same order, wall time first.
        dest.writeLong(wallTimeMicros);
        dest.writeLong(elapsedMicros);
    }
}
