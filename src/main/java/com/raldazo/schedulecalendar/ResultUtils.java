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

    // editors
    /** The birthday editor's repeat option: as DebugLog.applyRepeat. */
    public static void openRepeatDialog(RepeatDialogForm form, IntHolder interval, IntHolder repeatRule, android.app.Activity activity, java.util.ArrayList weekdays) {
        DebugLog.applyRepeat(form, interval, repeatRule, activity, weekdays);
    }
}
