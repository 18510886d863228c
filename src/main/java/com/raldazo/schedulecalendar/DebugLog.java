package com.raldazo.schedulecalendar;

import android.util.Log;

/** Debug logging of the app. */
public final class DebugLog {
    public static void log(String message) {
        Log.d("DebugLog", message);
    }
}
