package com.raldazo.schedulecalendar;

/**
 * Supplies the event name for the background trace event count.
 */
public final class BackgroundTraceEventCounter extends AdUtils {
    public static BackgroundTraceEventCounter instance;

    @Override
    public final String getEventName() {
        return "com.google.firebase.perf.TraceEventCountBackground";
    }
}
