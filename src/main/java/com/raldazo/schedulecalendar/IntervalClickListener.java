package com.raldazo.schedulecalendar;

import android.view.View;

import com.raldazo.schedulecalendar.ui.activity.BirthdayAnniversaryActivity;

import java.util.ArrayList;
import kotlin.jvm.internal.Ref.IntRef;

/**
 * An interval chip of the birthday editor's repeat dialog, by its index among the chips (0 never, 1 daily,
 * 2 weekly, 3 monthly, 4 yearly): BirthdayRepeatOptionClickListener reads its tag as the interval.
 */
public final class IntervalClickListener implements View.OnClickListener {
    /** BirthdayRepeatOptionClickListener's option for each chip: 0 daily, 1 the never chip ("hourly"), 2 weekly, 3 monthly, 4 yearly. */
    private static final int[] OPTION = {1, 0, 2, 3, 4};

    public final View.OnClickListener chip;

    public IntervalClickListener(BirthdayAnniversaryActivity activity, DialogRepeatBinding binding, IntRef interval, IntRef repeatRule, ArrayList weekdays, int index) {
        // Chip 0 (never) maps to 1 and chip 1 (daily) to 0, the rest to themselves; an index
        // outside 0 to 4 throws.
        this.chip = new BirthdayRepeatOptionClickListener(activity, RepeatDialogForm.of(binding), interval, repeatRule, weekdays, OPTION[index]);
    }

    @Override
    public void onClick(View view) {
        chip.onClick(view);
    }
}
