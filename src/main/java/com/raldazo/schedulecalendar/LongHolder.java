package com.raldazo.schedulecalendar;

/** A long that the repeat dialog's listeners share and change while it is open (the "until" time in millis). */
public final class LongHolder {
    public long value;
}
