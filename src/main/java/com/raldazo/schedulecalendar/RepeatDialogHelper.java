package com.raldazo.schedulecalendar;

import android.app.Activity;
import android.widget.RadioButton;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import java.util.ArrayList;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.LongRef;

/** The repeat dialog's steps for the birthday editor, which holds the dialog as its DialogRepeatBinding. */
public final class RepeatDialogHelper {
    private RepeatDialogHelper() {
    }

    /**
     * Builds a new form over the binding on every call, so the editor needs to hold only the
     * binding.
     */
    public static void updateMonthlyOptions(DialogRepeatBinding binding, IntRef interval, IntRef repeatRule, Activity activity, ArrayList weekdays) {
        DebugLog.applyRepeat(RepeatDialogForm.of(binding), interval, repeatRule, activity, weekdays);
    }

    public static void selectEndOption(DialogRepeatBinding binding, Activity activity, RadioButton chosen, boolean focusCount) {
        DebugLog.showRadioDialog(RepeatDialogForm.of(binding), activity, chosen, focusCount);
    }

    /** Shows the until date, the start's day while none later is chosen. */
    public static void updateUntilDate(LongRef limit, long startMillis, DialogRepeatBinding binding) {
        // Shows the later of limit and start: a limit before the start, 0 included, shows the
        // start's day. Formatted as a medium date in the default locale.
        binding.untilDateText.setText(new DateTime(Math.max(limit.element, startMillis)).toString(DateTimeFormat.mediumDate()));
    }
}
