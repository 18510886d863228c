package com.raldazo.schedulecalendar;

import android.view.View;

import com.raldazo.schedulecalendar.ui.activity.TaskActivity;

import java.util.ArrayList;
import kotlin.jvm.internal.Ref.IntRef;

/**
 * An interval chip of the task editor's repeat dialog, by its index among the chips (0 never, 1 daily,
 * 2 weekly, 3 monthly, 4 yearly): RepeatOptionClickListener reads its tag as the interval.
 */
public final class IntervalChipListener implements View.OnClickListener {
    /** RepeatOptionClickListener's type for each chip: 0 daily, 1 weekly, 2 monthly, 3 yearly, 4 the never chip ("custom"). */
    private static final int[] OPTION = {4, 0, 1, 2, 3};

    public final View.OnClickListener chip;

    public IntervalChipListener(TaskActivity activity, RepeatDialogForm form, IntRef interval, IntRef repeatRule, ArrayList weekdays, int index) {
        // Chip 0 (never) maps to 4 and chip 3 (monthly) to 2; an index outside 0 to 4 throws.
        this.chip = new RepeatOptionClickListener(activity, form, interval, repeatRule, weekdays, OPTION[index]);
    }

    @Override
    public void onClick(View view) {
        chip.onClick(view);
    }
}
