package com.raldazo.schedulecalendar;

import android.util.Log;

/** Debug log line of the post-call flow. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
