package com.raldazo.schedulecalendar;

import android.util.Log;

/** The type that ShadowDrawer's constructor names: a debug log line. */
public final class DebugLog2 {
    private DebugLog2() {
    }

    /**
     * The caller picks the tag; lines are logged at debug level.
     */
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
