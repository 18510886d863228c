package com.raldazo.schedulecalendar;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Sends the app's usage events to Firebase Analytics. */
public final class EventLogger {
    private EventLogger() {
    }

    static FirebaseAnalytics analytics(Context context) {
        FirebaseAnalytics analytics = MyApplication.analytics;
        // The application's instance is used when set; otherwise getInstance returns the shared
        // one for this context.
        return analytics != null ? analytics : FirebaseAnalytics.getInstance(context);
    }

    /** An event with what was done (e.g. "click") and where (the screen or source). */
    public static void logEvent(Context context, String event, String action, String source) {
        Bundle params = new Bundle();
        // Every event carries the same two keys, so screens and sources can be compared across
        // events.
        params.putString("action", action);
        params.putString("source", source);
        analytics(context).logEvent(event, params);
    }
}
