package com.raldazo.schedulecalendar;

import android.util.Log;

/** Result logging of the app. */
public final class ResultUtils {
    public static void log(String message) {
        Log.d("ResultUtils", message);
    }

    // Dispatch
    public static void logDebug(String message) {
        log(message);
    }
}
