package com.raldazo.schedulecalendar;

import android.util.Log;

/** Debug log line of the job service and the banners. */
public final class DebugLog2 {
    private DebugLog2() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
