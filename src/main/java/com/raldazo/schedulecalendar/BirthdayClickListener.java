/*
 * Handles clicks on the birthday editor's rows, with one instance per row, and picks its behaviour
 * from the action code given at construction. Codes 0 to 3 open a colour chooser, a start-date
 * picker, a start-time picker or a repeat dialog, each after hiding the keyboard. Any other code
 * launches an ActivityRequest wrapping an ActivityRunnable. Each branch reads its starting values
 * from the activity, such as the selected date or the current repeat settings, and returns results
 * through listeners and callbacks built with that activity. After opening its picker or dialog,
 * each branch calls disableClick on the row it belongs to.
 */
package com.raldazo.schedulecalendar;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldazo.schedulecalendar.models.WeekdaysModel;
import com.raldazo.schedulecalendar.ui.activity.BirthdayAnniversaryActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.timepicker.MaterialTimePicker;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.LongRef;
import androidx.core.content.ContextCompat;

public final class BirthdayClickListener implements View.OnClickListener
{
    public final BirthdayAnniversaryActivity activity;
    public final ActivityEventBinding binding;
    /**
     * Selects the branch in onClick; values outside 0 to 3 fall to the default branch.
     */
    public final int action;

    public BirthdayClickListener(final BirthdayAnniversaryActivity activity, final ActivityEventBinding binding, final int action) {
        this.action = action;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(final View view) {
        final BirthdayAnniversaryActivity activity = this.activity;
        final ActivityEventBinding binding = this.binding;
        switch (this.action) {
            // Reached by action 4 from bind and by any code without its own case; unlike the other
            // branches it does not hide the keyboard.
            default: {
                final ActivityRunnable runnable = new ActivityRunnable(activity, 0);
                activity.launchRequest(new ActivityRequest(activity, runnable));
                activity.disableClick(binding.loutEventReminder);
                break;
            }
            case 3: {
                // Holds the five interval chips in the same order as the intervals list below, so
                // index i in one matches index i in the other.
                final Chip[] chips = new Chip[5];
                final String title = activity.getString(R.string.repeat);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                final int repeatInterval = activity.repeatInterval;
                final long repeatLimit = activity.repeatLimit;
                final int repeatRule = activity.repeatRule;
                final RepeatCallback callback = new RepeatCallback(activity, 0);
                ViewTintHelper.hideKeyboard(activity);
                // The interval, rule and limit holders are single mutable boxes shared by every
                // chip, weekday, end-option and save listener created below, so a change made
                // through one listener is what the save listener later reads.
                final IntRef interval = new IntRef();
                interval.element = repeatInterval;
                final IntRef rule = new IntRef();
                rule.element = repeatRule;
                final LongRef limit = new LongRef();
                limit.element = repeatLimit;
                final DialogRepeatBinding dialogBinding = DialogRepeatBinding.inflate(activity.getLayoutInflater());
                // The selected date in milliseconds, used below as the lower bound for an end date
                // and passed to the until-date listener.
                final long millis = activity.getSelectedDate().getMillis();
                Log.e("IntervalTag", "curRepeatRule " + rule.element + " repeatRule " + repeatRule);
                final Chip chipDaily = dialogBinding.chipDaily;
                ViewExtensions.checkView(chipDaily);
                final Chip chipWeekly = dialogBinding.chipWeekly;
                ViewExtensions.checkView(chipWeekly);
                chips[0] = dialogBinding.chipNever;
                chips[1] = chipDaily;
                chips[2] = chipWeekly;
                chips[3] = dialogBinding.chipMonthly;
                chips[4] = dialogBinding.chipYearly;
                final ArrayList intervalChips = CollectionUtils.arrayListOf(chips);
                // repeat intervals in seconds, matching the chip order
                final ArrayList intervals = CollectionUtils.arrayListOf(new Integer[]{0, 86400, 604800, 2592001, 31536000});
                // Each weekday chip carries one bit, from 1 for chipDay1 doubling up to 64 for
                // chipDay7, so the rule stores the chosen days as a bitmask.
                final ArrayList<WeekdaysModel> weekdays = new ArrayList<>();
                weekdays.add(new WeekdaysModel(dialogBinding.chipDay1, 1, false));
                weekdays.add(new WeekdaysModel(dialogBinding.chipDay2, 2, false));
                weekdays.add(new WeekdaysModel(dialogBinding.chipDay3, 4, false));
                weekdays.add(new WeekdaysModel(dialogBinding.chipDay4, 8, false));
                weekdays.add(new WeekdaysModel(dialogBinding.chipDay5, 16, false));
                weekdays.add(new WeekdaysModel(dialogBinding.chipDay6, 32, false));
                weekdays.add(new WeekdaysModel(dialogBinding.chipDay7, 64, false));
                // Checks a weekday chip when its bit is set in the rule; for example, rule 5 (1 +
                // 4) checks chipDay1 and chipDay3 and leaves the rest unchecked.
                for (WeekdaysModel model : weekdays) {
                    model.setSelected((rule.element & model.getRuleCount()) != 0);
                    model.getTextView().setChecked(model.isSelected());
                    if (model.isSelected()) {
                        Log.e("IntervalTag", "weekdays isSelected " + model.getTextView().getText());
                    }
                }
                // Tags each chip with its interval and checks the one equal to the activity's
                // interval; if no entry matches, no chip starts checked.
                final int size = intervalChips.size();
                for (int index = 0; index < size; index++) {
                    ((Chip) intervalChips.get(index)).setTag(intervals.get(index));
                    final Integer seconds = (Integer) intervals.get(index);
                    if (seconds != null && seconds.intValue() == repeatInterval) {
                        ((Chip) intervalChips.get(index)).setChecked(true);
                    }
                }
                // Weekday chips show only for the weekly value 604800 and the end options for any
                // value except 0. The monthly options show for 2592001 or 31536000, and the same
                // test decides whether they are filled in.
                ViewVisibility.setVisible(dialogBinding.weekdaysLayout, interval.element == 604800);
                ViewVisibility.setVisible(dialogBinding.repeatEndLayout, interval.element != 0);
                final ConstraintLayout monthlyLayout = dialogBinding.monthlyOptionsLayout;
                final int selectedInterval = interval.element;
                ViewVisibility.setVisible(monthlyLayout, selectedInterval == 2592001 || selectedInterval == 31536000);
                final int currentInterval = interval.element;
                if (currentInterval == 2592001 || currentInterval == 31536000) {
                    RepeatDialogHelper.updateMonthlyOptions(dialogBinding, interval, rule, activity, weekdays);
                }
                final MaterialRadioButton radioForever = dialogBinding.radioForever;
                final MaterialRadioButton radioCount = dialogBinding.radioCount;
                final MaterialRadioButton radioUntil = dialogBinding.radioUntil;
                // positive limit is an end date, negative limit is a repeat count
                if (repeatLimit > 0L) {
                    RepeatDialogHelper.selectEndOption(dialogBinding, activity, radioUntil, false);
                } else if (repeatLimit < 0L) {
                    RepeatDialogHelper.selectEndOption(dialogBinding, activity, radioCount, false);
                    // A count limit of -5 fills the count field with 5.
                    final String count = String.valueOf(-repeatLimit);
                    dialogBinding.countEditText.setText(count);
                } else {
                    RepeatDialogHelper.selectEndOption(dialogBinding, activity, radioForever, false);
                }
                // An end date that is set but not after the selected date is raised to it, so the
                // shown until date is never before the start; for example, a limit of 500 with
                // millis 1000 becomes 1000. The save listener still receives the original
                // repeatLimit.
                if (1L <= repeatLimit && repeatLimit <= millis) {
                    limit.element = millis;
                }
                RepeatDialogHelper.updateUntilDate(limit, millis, dialogBinding);
                // End-option listeners use code 1 for forever, 2 for count and 0 for until.
                radioForever.setOnClickListener(new EndOptionClickListener(dialogBinding, activity, 1));
                radioCount.setOnClickListener(new EndOptionClickListener(dialogBinding, activity, 2));
                radioUntil.setOnClickListener(new EndOptionClickListener(dialogBinding, activity, 0));
                // Each interval chip's listener gets that chip's index 0 to 4, matching its place
                // in chips and intervals.
                chips[0].setOnClickListener(new IntervalClickListener(activity, dialogBinding, interval, rule, weekdays, 0));
                chips[1].setOnClickListener(new IntervalClickListener(activity, dialogBinding, interval, rule, weekdays, 1));
                chips[2].setOnClickListener(new IntervalClickListener(activity, dialogBinding, interval, rule, weekdays, 2));
                chips[3].setOnClickListener(new IntervalClickListener(activity, dialogBinding, interval, rule, weekdays, 3));
                chips[4].setOnClickListener(new IntervalClickListener(activity, dialogBinding, interval, rule, weekdays, 4));
                // Weekday listeners take the chip's index 0 to 6 in the weekdays list, not its bit
                // value.
                dialogBinding.chipDay1.setOnClickListener(new WeekdayClickListener(activity, weekdays, rule, 0));
                dialogBinding.chipDay2.setOnClickListener(new WeekdayClickListener(activity, weekdays, rule, 1));
                dialogBinding.chipDay3.setOnClickListener(new WeekdayClickListener(activity, weekdays, rule, 2));
                dialogBinding.chipDay4.setOnClickListener(new WeekdayClickListener(activity, weekdays, rule, 3));
                dialogBinding.chipDay5.setOnClickListener(new WeekdayClickListener(activity, weekdays, rule, 4));
                dialogBinding.chipDay6.setOnClickListener(new WeekdayClickListener(activity, weekdays, rule, 5));
                dialogBinding.chipDay7.setOnClickListener(new WeekdayClickListener(activity, weekdays, rule, 6));
                final UntilDateClickListener untilListener = new UntilDateClickListener(limit, activity, millis, dialogBinding, 2);
                dialogBinding.untilDateText.setOnClickListener(untilListener);
                final DialogBuilder builder = new DialogBuilder(activity);
                final DialogParams params = builder.params;
                params.title = title;
                params.view = dialogBinding.root;
                // Cancel has no listener; only the save button hands the shared holders, the
                // dialog binding and the activity's callback to RepeatSaveListener.
                builder.setNegativeButton(activity.getString(R.string.cancel), null);
                builder.setPositiveButton(activity.getString(R.string.save), new RepeatSaveListener(interval, callback, repeatLimit, activity, rule, dialogBinding, limit, 2));
                builder.create().show();
                activity.disableClick(binding.loutRepetition);
                break;
            }
            case 2: {
                ViewTintHelper.hideKeyboard(activity);
                // Format 1 is passed when the app config asks for 24-hour time, otherwise 0.
                final int format = SyncHelper.getConfig(activity).getUse24HourFormat() ? 1 : 0;
                final TimePickerModel timeModel = new TimePickerModel(format);
                timeModel.setMinute(0);
                timeModel.setHour(0);
                // The picker opens at the selected date's hour and minute.
                timeModel.setHour(activity.getSelectedDate().getHourOfDay());
                timeModel.setMinute(activity.getSelectedDate().getMinuteOfHour());
                final MaterialTimePicker materialTimePicker = new MaterialTimePicker();
                // The picker reads its time model and settings from these argument keys, and zero
                // is passed for the input mode and for every resource id.
                final Bundle bundle = new Bundle();
                bundle.putParcelable("TIME_PICKER_TIME_MODEL", timeModel.toTimeModel());
                final int n = 0;
                bundle.putInt("TIME_PICKER_INPUT_MODE", n);
                bundle.putInt("TIME_PICKER_TITLE_RES", n);
                bundle.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", n);
                bundle.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", n);
                bundle.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", n);
                materialTimePicker.setArguments(bundle);
                final ClickActionListener clickActionListener = new ClickActionListener(1, activity, materialTimePicker);
                materialTimePicker.addOnPositiveButtonClickListener(clickActionListener);
                materialTimePicker.show(activity.getSupportFragmentManager(), "");
                activity.disableClick(binding.btnPickerStartTime);
                break;
            }
            case 1: {
                ViewTintHelper.hideKeyboard(activity);
                // The picker starts on the selected date's milliseconds, and a confirmed date
                // reaches DateSelectionCallback through DateSelectionAdapter on the positive
                // button.
                final DatePickerBuilder pickerBuilder = DatePickerBuilder.create();
                pickerBuilder.titleText = activity.getString(R.string.select_start_date);
                pickerBuilder.titleTextResId = 0;
                pickerBuilder.selection = activity.getSelectedDate().getMillis();
                final MaterialDatePicker picker = pickerBuilder.build();
                picker.show(activity.getSupportFragmentManager(), "DATE_PICKER");
                final DateSelectionCallback dateCallback = new DateSelectionCallback(activity, 2);
                picker.addOnPositiveButtonClickListener(new DateSelectionAdapter(dateCallback, 3));
                activity.disableClick(binding.btnPickerStartDate);
                break;
            }
            case 0: {
                ViewTintHelper.hideKeyboard(activity);
                // The twelve task colours are resolved in resource order each time the row is
                // clicked.
                final int[] colors = {
                        ContextCompat.getColor(activity, R.color.task_color_1),
                        ContextCompat.getColor(activity, R.color.task_color_2),
                        ContextCompat.getColor(activity, R.color.task_color_3),
                        ContextCompat.getColor(activity, R.color.task_color_4),
                        ContextCompat.getColor(activity, R.color.task_color_5),
                        ContextCompat.getColor(activity, R.color.task_color_6),
                        ContextCompat.getColor(activity, R.color.task_color_7),
                        ContextCompat.getColor(activity, R.color.task_color_8),
                        ContextCompat.getColor(activity, R.color.task_color_9),
                        ContextCompat.getColor(activity, R.color.task_color_10),
                        ContextCompat.getColor(activity, R.color.task_color_11),
                        ContextCompat.getColor(activity, R.color.task_color_12)};
                final int selectedColor = activity.selectedOffset;
                // ResultDispatcher gets the palette and the activity's selectedOffset and runs
                // through runOnUiThread, which runs it at once when called on the UI thread.
                final ResultDispatcher resultDispatcher = new ResultDispatcher(activity, colors, selectedColor, 0);
                activity.runOnUiThread(resultDispatcher);
                activity.disableClick(binding.loutEventColor);
                break;
            }
        }
    }

    /** Joins the birthday editor's rows to their actions: colour 0, date 1, time 2, repeat 3 and reminder 4. */
    public static void bind(BirthdayAnniversaryActivity activity, ActivityEventBinding binding) {
        // Each row gets its own listener instance, so no state is shared between rows.
        binding.loutEventColor.setOnClickListener(new BirthdayClickListener(activity, binding, 0));
        binding.btnPickerStartDate.setOnClickListener(new BirthdayClickListener(activity, binding, 1));
        binding.btnPickerStartTime.setOnClickListener(new BirthdayClickListener(activity, binding, 2));
        binding.loutRepetition.setOnClickListener(new BirthdayClickListener(activity, binding, 3));
        binding.loutEventReminder.setOnClickListener(new BirthdayClickListener(activity, binding, 4));
    }
}
