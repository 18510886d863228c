/*
 * Wraps one repeat dialog binding and exposes its chips, layouts, radio buttons and inputs under
 * three sets of names. The event, task and birthday editors' listeners each use their own names
 * while reading and writing the same views. Every field is final and set in the single private
 * constructor, which is reached through inflate for a new dialog or through of for one already
 * inflated. No field holds state of its own; each is a reference into the binding.
 */
package com.raldazo.schedulecalendar;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.simplemobiletools.commons.views.MyTextView;

/** The repeat dialog (R.layout.dialog_repeat) under the names the editors' listeners use for its views. */
public final class RepeatDialogForm {
    /**
     * Keeps the wrapped binding itself, for views that have no field of their own here.
     */
    public final DialogRepeatBinding binding;
    public final View root;
    public final View rootView;
    public final Chip chipNever;
    public final Chip chipDaily;
    public final Chip chipWeekly;
    public final Chip chipMonthly;
    public final Chip chipYearly;
    public final Chip chipMonday;
    public final Chip chipTuesday;
    public final Chip chipWednesday;
    public final Chip chipThursday;
    public final Chip chipFriday;
    public final Chip chipSaturday;
    public final Chip chipSunday;
    public final LinearLayout layoutWeekdays;
    public final LinearLayout layoutRepeatLimit;
    public final ConstraintLayout layoutMonthlyOptions;
    public final MaterialRadioButton radioForever;
    public final MaterialRadioButton radioRepeatCount;
    public final MaterialRadioButton radioUntilDate;
    public final TextInputEditText editRepeatCount;
    public final MyTextView textUntilDate;
    // The same views as the repeat options and the stop rule of the task and birthday editors name them.
    public final Chip daily;
    public final Chip weekly;
    public final Chip monthly;
    public final Chip yearly;
    public final Chip custom;
    public final Chip hourly;
    public final MaterialRadioButton radioButtonStopAfterDate;
    public final MaterialRadioButton radioButtonStopAfterTime;
    public final MaterialRadioButton radioButtonStopAfterCount;

    private RepeatDialogForm(DialogRepeatBinding binding) {
        this.binding = binding;
        // root comes from the binding's getRoot, the dialog's top view.
        root = binding.getRoot();
        rootView = root;
        chipNever = binding.chipNever;
        chipDaily = binding.chipDaily;
        chipWeekly = binding.chipWeekly;
        chipMonthly = binding.chipMonthly;
        chipYearly = binding.chipYearly;
        chipMonday = binding.chipDay1;
        chipTuesday = binding.chipDay2;
        chipWednesday = binding.chipDay3;
        chipThursday = binding.chipDay4;
        chipFriday = binding.chipDay5;
        chipSaturday = binding.chipDay6;
        chipSunday = binding.chipDay7;
        layoutWeekdays = binding.weekdaysLayout;
        layoutRepeatLimit = binding.repeatEndLayout;
        layoutMonthlyOptions = binding.monthlyOptionsLayout;
        radioForever = binding.radioForever;
        radioRepeatCount = binding.radioCount;
        radioUntilDate = binding.radioUntil;
        editRepeatCount = binding.countEditText;
        textUntilDate = binding.untilDateText;
        // The second set copies fields already assigned above. Java rejects reading a blank final
        // field before it is assigned, so these lines must stay after the first set.
        daily = chipDaily;
        weekly = chipWeekly;
        monthly = chipMonthly;
        yearly = chipYearly;
        // custom and hourly both point at the never chip, so checking either one reads the same
        // chip as chipNever.
        custom = chipNever;
        hourly = chipNever;
        // The stop rule maps stop after date to the until button, stop after time to the forever
        // button, and stop after count to the repeat count button.
        radioButtonStopAfterDate = radioUntilDate;
        radioButtonStopAfterTime = radioForever;
        radioButtonStopAfterCount = radioRepeatCount;
        // The third set also reuses the first set's fields, so the same ordering rule applies.
        // intervalNone is the never chip as well.
        intervalNone = chipNever;
        intervalDaily = chipDaily;
        intervalWeekly = chipWeekly;
        intervalMonthly = chipMonthly;
        intervalYearly = chipYearly;
        weekdaySunday = binding.chipDay1;
        weekdayMonday = binding.chipDay2;
        weekdayTuesday = binding.chipDay3;
        weekdayWednesday = binding.chipDay4;
        weekdayThursday = binding.chipDay5;
        weekdayFriday = binding.chipDay6;
        weekdaySaturday = binding.chipDay7;
        // The layouts, stop buttons and inputs here are the same objects as layoutWeekdays,
        // radioForever and the rest.
        weekdaysLayout = layoutWeekdays;
        endLayout = layoutRepeatLimit;
        monthlyLayout = layoutMonthlyOptions;
        endNever = radioForever;
        endTimes = radioRepeatCount;
        endDate = radioUntilDate;
        timesInput = editRepeatCount;
        endDateText = textUntilDate;
    }

    /**
     * Inflates a new dialog binding through DialogRepeatBinding.inflate, using only the inflater,
     * and wraps it.
     */
    public static RepeatDialogForm inflate(LayoutInflater inflater) {
        return new RepeatDialogForm(DialogRepeatBinding.inflate(inflater));
    }

    // Editors2: the same views under the names TaskClickListener uses; weekday chips by their rule bit (Sunday 1 to Saturday 64).
    public final Chip intervalNone;
    public final Chip intervalDaily;
    public final Chip intervalWeekly;
    public final Chip intervalMonthly;
    public final Chip intervalYearly;
    public final Chip weekdaySunday;
    public final Chip weekdayMonday;
    public final Chip weekdayTuesday;
    public final Chip weekdayWednesday;
    public final Chip weekdayThursday;
    public final Chip weekdayFriday;
    public final Chip weekdaySaturday;
    public final LinearLayout weekdaysLayout;
    public final LinearLayout endLayout;
    public final ConstraintLayout monthlyLayout;
    public final MaterialRadioButton endNever;
    public final MaterialRadioButton endTimes;
    public final MaterialRadioButton endDate;
    public final TextInputEditText timesInput;
    public final MyTextView endDateText;

    /** The form over an already inflated repeat dialog (BirthdayClickListener's helpers). */
    public static RepeatDialogForm of(DialogRepeatBinding binding) {
        // Each call builds a new wrapper, but wrappers over one binding share every view, so two
        // of them see the same state.
        return new RepeatDialogForm(binding);
    }
}
