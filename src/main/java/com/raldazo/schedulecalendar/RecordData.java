package com.raldazo.schedulecalendar;

/** The values a ColorOrGradientHolder builder collected: a name, a time and a code. */
public final class RecordData {
    public final String name;
    /**
     * Boxed, so it can be null; unboxing it then throws.
     */
    public final Long time;
    public final int code;

    public RecordData(String name, Long time, int code) {
        this.name = name;
        this.time = time;
        this.code = code;
    }
}
