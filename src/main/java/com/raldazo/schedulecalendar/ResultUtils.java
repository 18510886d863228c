package com.raldazo.schedulecalendar;

import android.util.Log;

/** Result logging of the app. */
public final class ResultUtils {
    public static void log(String message) {
        // Debug level, under the fixed tag ResultUtils.
        Log.d("ResultUtils", message);
    }



    // Editors2: the task editor's repeat dialog steps (TaskClickListener).


    /** Shows the until date, the start's day while none later is chosen. */
    public static void updateEndDate(UntilTime until, long startMillis, RepeatDialogForm form) {
        // Math.max clamps to the start, so an until of 0 shows the start's day.
        form.textUntilDate.setText(new org.joda.time.DateTime(Math.max(until.value, startMillis)).toString(org.joda.time.format.DateTimeFormat.mediumDate()));
    }
}
