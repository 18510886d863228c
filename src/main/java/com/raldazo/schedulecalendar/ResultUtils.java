package com.raldazo.schedulecalendar;

import android.util.Log;
import kotlin.jvm.internal.Ref.IntRef;

/** Result logging of the app. */
public final class ResultUtils {
    public static void log(String message) {
        Log.d("ResultUtils", message);
    }

    public static void logDebug(String message) {
        log(message);
    }

    /** The birthday editor's repeat option: as DebugLog.applyRepeat. */
    public static void openRepeatDialog(RepeatDialogForm form, IntRef interval, IntRef repeatRule, android.app.Activity activity, java.util.ArrayList weekdays) {
        DebugLog.applyRepeat(form, interval, repeatRule, activity, weekdays);
    }

    // Editors2: the task editor's repeat dialog steps (TaskClickListener).
    /** Fills the monthly options for the chosen interval: as DebugLog.applyRepeat. */
    public static void bindMonthlyRepeat(RepeatDialogForm form, IntRef interval, IntRef repeatRule, android.app.Activity activity, java.util.ArrayList weekdays) {
        DebugLog.applyRepeat(form, interval, repeatRule, activity, weekdays);
    }

    /** Checks the chosen stop rule and unchecks the others. */
    public static void selectEndOption(RepeatDialogForm form, android.app.Activity activity, android.widget.RadioButton chosen, boolean focusCount) {
        DebugLog.showRadioDialog(form, activity, chosen, focusCount);
    }

    /** Shows the until date, the start's day while none later is chosen. */
    public static void updateEndDate(UntilTime until, long startMillis, RepeatDialogForm form) {
        form.textUntilDate.setText(new org.joda.time.DateTime(Math.max(until.value, startMillis)).toString(org.joda.time.format.DateTimeFormat.mediumDate()));
    }
}
