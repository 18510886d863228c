/*
 * One click listener class serves five rows of the task editor, and the actionId fixed at
 * construction picks the branch. Each branch reads the activity's current start time, repeat
 * settings or colour, then opens a date picker, time picker, repeat dialog, reminder task or
 * colour chooser. It hands the result to callback objects that write back to the activity. After
 * opening its UI, every branch calls disableClick on the row that was tapped. The repeat branch
 * keeps its working values in shared holder objects, so the dialog's listeners and its save button
 * all see the same state.
 */
package com.raldazo.schedulecalendar;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldazo.schedulecalendar.models.WeekdaysModel;
import com.raldazo.schedulecalendar.ui.activity.TaskActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.timepicker.MaterialTimePicker;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;
import androidx.core.content.ContextCompat;

public final class TaskClickListener implements View.OnClickListener {

    /**
     * 0 is start date, 1 start time, 2 repeat and 3 reminder; any other value, including the 4
     * that bind uses, runs the colour branch.
     */
    public final int actionId;
    public final TaskActivity activity;
    public final ActivityEventBinding binding;

    public TaskClickListener(TaskActivity taskActivity, ActivityEventBinding activityMainBinding, int actionId) {
        this.actionId = actionId;
        this.activity = taskActivity;
        this.binding = activityMainBinding;
    }

    @Override
    public final void onClick(View view) {
        TaskActivity activity = this.activity;
        ActivityEventBinding binding = this.binding;
        // Every branch returns after its last step; none falls through.
        switch (this.actionId) {
            case 0:
                TaskActivity taskActivity0 = activity;
                ActivityEventBinding activityMainBinding0 = binding;
                ViewTintHelper.hideKeyboard(taskActivity0);
                // Preselects the activity's current date; the title comes from the string, with
                // the resource id left at 0.
                DatePickerBuilder pickerBuilder = DatePickerBuilder.create();
                pickerBuilder.titleText = taskActivity0.getString(R.string.select_start_date);
                pickerBuilder.titleTextResId = 0;
                pickerBuilder.selection = taskActivity0.getSelectedDateTime().getMillis();
                MaterialDatePicker materialDatePicker = pickerBuilder.build();
                materialDatePicker.show(taskActivity0.getSupportFragmentManager(), "DATE_PICKER");
                // The picked date reaches the activity through DateCallback, wrapped in
                // CallbackWrapper, once the user confirms.
                DateCallback callback = new DateCallback(taskActivity0, 2);
                materialDatePicker.addOnPositiveButtonClickListener(new CallbackWrapper(callback, 7));
                taskActivity0.disableClick(activityMainBinding0.btnPickerStartDate);
                return;
            case 1:
                TaskActivity taskActivity = activity;
                ActivityEventBinding activityMainBinding = binding;
                ViewTintHelper.hideKeyboard(taskActivity);
                // 1 selects a 24-hour clock and 0 a 12-hour clock, taken from the app's config.
                int format = SyncHelper.getConfig(taskActivity).getUse24HourFormat() ? 1 : 0;
                TimePickerModel builder = new TimePickerModel(format);
                builder.setMinute(0);
                builder.setHour(0);
                builder.setHour(taskActivity.getSelectedDateTime().getHourOfDay());
                builder.setMinute(taskActivity.getSelectedDateTime().getMinuteOfHour());
                MaterialTimePicker materialTimePicker = new MaterialTimePicker();
                Bundle bundle = new Bundle();
                // MaterialTimePicker reads these keys from its arguments; the zeros give clock
                // input mode and leave the title, button texts and theme at their defaults.
                bundle.putParcelable("TIME_PICKER_TIME_MODEL", builder.toTimeModel());
                bundle.putInt("TIME_PICKER_INPUT_MODE", 0);
                bundle.putInt("TIME_PICKER_TITLE_RES", 0);
                bundle.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0);
                bundle.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0);
                bundle.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0);
                materialTimePicker.setArguments(bundle);
                // ClickActionListener is given the picker itself and runs when the positive button
                // is pressed.
                ClickActionListener listener = new ClickActionListener(8, taskActivity, materialTimePicker);
                materialTimePicker.addOnPositiveButtonClickListener(listener);
                materialTimePicker.show(taskActivity.getSupportFragmentManager(), "");
                taskActivity.disableClick(activityMainBinding.btnPickerStartTime);
                return;
            case 2:
                TaskActivity taskActivity2 = activity;
                ActivityEventBinding activityMainBinding2 = binding;
                // Five interval chips, indexed to match the interval list below.
                Chip[] chips = new Chip[5];
                String string = taskActivity2.getString(R.string.repeat);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The activity's values are read once here; the dialog then edits the holders
                // below.
                int repeatInterval = taskActivity2.repeatInterval;
                long repeatUntil = taskActivity2.repeatLimit;
                int repeatRule = taskActivity2.repeatRule;
                DialogState behavior2 = new DialogState(taskActivity2, 5);
                ViewTintHelper.hideKeyboard(taskActivity2);
                // IntRef and UntilTime are mutable boxes passed to every listener below, so a
                // change made by one listener is seen by the others and by the save button.
                IntRef curRule = new IntRef();
                curRule.element = repeatInterval;
                IntRef curRepeatRule = new IntRef();
                curRepeatRule.element = repeatRule;
                UntilTime untilTime = new UntilTime();
                untilTime.value = repeatUntil;
                // Inflated fresh on each click, so every opening starts from the activity's stored
                // values.
                RepeatDialogForm dialogForm = RepeatDialogForm.inflate(taskActivity2.getLayoutInflater());
                long dateMillis = taskActivity2.getSelectedDateTime().getMillis();
                Log.e("IntervalTag", "curRepeatRule " + curRepeatRule.element + " repeatRule " + repeatRule);
                chips[0] = dialogForm.intervalNone;
                chips[1] = dialogForm.intervalDaily;
                chips[2] = dialogForm.intervalWeekly;
                chips[3] = dialogForm.intervalMonthly;
                chips[4] = dialogForm.intervalYearly;
                ArrayList chipArrayList = ListFactory.arrayListOf(chips);
                // Interval per chip in seconds, in chip order: none 0, day 86400, week 604800 (7
                // days), month 2592001 (30 days plus one second), year 31536000 (365 days).
                ArrayList intervalInList = ListFactory.arrayListOf(new Integer[]{0, 86400, 604800, 2592001, 31536000});
                Chip chip2 = dialogForm.weekdaySunday;
                Chip chip3 = dialogForm.weekdayMonday;
                Chip chip4 = dialogForm.weekdayTuesday;
                Chip chip5 = dialogForm.weekdayWednesday;
                Chip chip6 = dialogForm.weekdayThursday;
                Chip chip7 = dialogForm.weekdayFriday;
                Chip chip8 = dialogForm.weekdaySaturday;
                ArrayList<WeekdaysModel> list = new ArrayList<>();
                // Each weekday owns one bit of the rule: Sunday 1, Monday 2, Tuesday 4, and so on
                // up to Saturday 64.
                list.add(new WeekdaysModel(chip2, 1, false));
                list.add(new WeekdaysModel(chip3, 2, false));
                list.add(new WeekdaysModel(chip4, 4, false));
                list.add(new WeekdaysModel(chip5, 8, false));
                list.add(new WeekdaysModel(chip6, 16, false));
                list.add(new WeekdaysModel(chip7, 32, false));
                list.add(new WeekdaysModel(chip8, 64, false));
                for (WeekdaysModel setEventWeekdayModel : list) {
                    int rule = curRepeatRule.element;
                    int cuurule = setEventWeekdayModel.getRuleCount();
                    // A day shows as selected when its bit is set; e.g. rule 5 selects Sunday (1)
                    // and Tuesday (4).
                    boolean selected = (rule & cuurule) != 0;
                    setEventWeekdayModel.setSelected(selected);
                    setEventWeekdayModel.getTextView().setChecked(setEventWeekdayModel.isSelected());
                    if (setEventWeekdayModel.isSelected()) {
                        Log.e("IntervalTag", "weekdays isSelected " + setEventWeekdayModel.getTextView().getText());
                    }
                }
                int chipCount = chipArrayList.size();
                // The tag carries each chip's interval. The chip whose interval equals the stored
                // one starts checked, and a stored value that matches no chip leaves them all
                // unchecked.
                for (int k = 0; k < chipCount; k++) {
                    ((Chip) chipArrayList.get(k)).setTag(intervalInList.get(k));
                    Integer interval = (Integer) intervalInList.get(k);
                    if (interval != null && interval == repeatInterval) {
                        ((Chip) chipArrayList.get(k)).setChecked(true);
                    }
                }
                // Weekdays show only for weekly, the end options for any repeat, and the monthly
                // section for monthly or yearly, which also runs applyRepeat with the weekday
                // list.
                ViewVisibility.setVisible(dialogForm.weekdaysLayout, curRule.element == 604800);
                ViewVisibility.setVisible(dialogForm.endLayout, curRule.element != 0);
                ConstraintLayout monthlyLayout = dialogForm.monthlyLayout;
                int selectedInterval = curRule.element;
                ViewVisibility.setVisible(monthlyLayout, selectedInterval == 2592001 || selectedInterval == 31536000);
                int selectedInterval2 = curRule.element;
                if (selectedInterval2 == 2592001 || selectedInterval2 == 31536000) {
                    DebugLog.applyRepeat(dialogForm, curRule, curRepeatRule, taskActivity2, list);
                }
                MaterialRadioButton never = dialogForm.endNever;
                MaterialRadioButton times = dialogForm.endTimes;
                MaterialRadioButton date = dialogForm.endDate;
                // The limit's sign picks the end mode: positive is an end date in the same millis
                // as the start, negative is a repeat count stored negated, and zero never ends;
                // e.g. -5 selects times and shows 5.
                if (repeatUntil > 0) {
                    DebugLog.showRadioDialog(dialogForm, taskActivity2, date, false);
                } else if (repeatUntil < 0) {
                    DebugLog.showRadioDialog(dialogForm, taskActivity2, times, false);
                    String s = String.valueOf(-repeatUntil);
                    dialogForm.timesInput.setText(s);
                } else {
                    DebugLog.showRadioDialog(dialogForm, taskActivity2, never, false);
                }
                // An end date that is set but not after the start is raised to the start, e.g.
                // limit 1000 with start 5000 becomes 5000; a count or never is left alone.
                if (1 <= repeatUntil && repeatUntil <= dateMillis) {
                    untilTime.value = dateMillis;
                }
                ResultUtils.updateEndDate(untilTime, dateMillis, dialogForm);
                // Each end option's listener gets its own code, 0, 1 or 2, matching never, times
                // and date.
                never.setOnClickListener(new RepeatOptionListener(dialogForm, taskActivity2, 0));
                times.setOnClickListener(new RepeatOptionListener(dialogForm, taskActivity2, 1));
                date.setOnClickListener(new RepeatOptionListener(dialogForm, taskActivity2, 2));
                // The last argument is the chip's position in the interval list, 0 to 4.
                chips[0].setOnClickListener(new IntervalChipListener(taskActivity2, dialogForm, curRule, curRepeatRule, list, 0));
                chips[1].setOnClickListener(new IntervalChipListener(taskActivity2, dialogForm, curRule, curRepeatRule, list, 1));
                chips[2].setOnClickListener(new IntervalChipListener(taskActivity2, dialogForm, curRule, curRepeatRule, list, 2));
                chips[3].setOnClickListener(new IntervalChipListener(taskActivity2, dialogForm, curRule, curRepeatRule, list, 3));
                chips[4].setOnClickListener(new IntervalChipListener(taskActivity2, dialogForm, curRule, curRepeatRule, list, 4));
                chip2.setOnClickListener(new WeekdayToggleListener(taskActivity2, list, curRepeatRule, 5));
                chip3.setOnClickListener(new WeekdayToggleListener(taskActivity2, list, curRepeatRule, 6));
                chip4.setOnClickListener(new WeekdayToggleListener(taskActivity2, list, curRepeatRule, 0));
                chip5.setOnClickListener(new WeekdayToggleListener(taskActivity2, list, curRepeatRule, 1));
                chip6.setOnClickListener(new WeekdayToggleListener(taskActivity2, list, curRepeatRule, 2));
                chip7.setOnClickListener(new WeekdayToggleListener(taskActivity2, list, curRepeatRule, 3));
                chip8.setOnClickListener(new WeekdayToggleListener(taskActivity2, list, curRepeatRule, 4));
                // The end-date text opens EndDateListener, which gets the start millis and the
                // shared until holder.
                EndDateListener endDateOnClickListener = new EndDateListener(untilTime, taskActivity2, dateMillis, dialogForm, 0);
                dialogForm.endDateText.setOnClickListener(endDateOnClickListener);
                DialogBuilder dialogBuilder = new DialogBuilder(taskActivity2);
                DialogParams params = dialogBuilder.params;
                params.title = string;
                params.view = dialogForm.root;
                dialogBuilder.setNegativeButton(taskActivity2.getString(R.string.cancel), null);
                // Save receives the shared holders plus the limit as it was when the dialog
                // opened.
                dialogBuilder.setPositiveButton(taskActivity2.getString(R.string.save), new SaveRepeatListener(curRule, behavior2, repeatUntil, taskActivity2, curRepeatRule, dialogForm, untilTime, 0));
                dialogBuilder.create().show();
                taskActivity2.disableClick(activityMainBinding2.loutRepetition);
                return;
            case 3:
                TaskActivity taskActivity3 = activity;
                ActivityEventBinding activityMainBinding3 = binding;
                ChooserHelper chooserHelper = new ChooserHelper(taskActivity3, 0);
                // The reminder choice runs as a ContinuationTask started by the activity, wrapping
                // a ChooserHelper.
                taskActivity3.startTask(new ContinuationTask(taskActivity3, chooserHelper));
                taskActivity3.disableClick(activityMainBinding3.loutEventReminder);
                return;
            default:
                TaskActivity taskActivity4 = activity;
                ActivityEventBinding activityMainBinding4 = binding;
                ViewTintHelper.hideKeyboard(taskActivity4);
                // Twelve task colours resolved from resources, in order 1 to 12.
                int[] colorTagArray = {ContextCompat.getColor(taskActivity4, R.color.task_color_1), ContextCompat.getColor(taskActivity4, R.color.task_color_2), ContextCompat.getColor(taskActivity4, R.color.task_color_3), ContextCompat.getColor(taskActivity4, R.color.task_color_4), ContextCompat.getColor(taskActivity4, R.color.task_color_5), ContextCompat.getColor(taskActivity4, R.color.task_color_6), ContextCompat.getColor(taskActivity4, R.color.task_color_7), ContextCompat.getColor(taskActivity4, R.color.task_color_8), ContextCompat.getColor(taskActivity4, R.color.task_color_9), ContextCompat.getColor(taskActivity4, R.color.task_color_10), ContextCompat.getColor(taskActivity4, R.color.task_color_11), ContextCompat.getColor(taskActivity4, R.color.task_color_12)};
                int selectedColor = taskActivity4.selectedOffset;
                // Clicks arrive on the UI thread, so runOnUiThread runs the chooser at once; it
                // gets the palette and the activity's current selectedOffset.
                taskActivity4.runOnUiThread(new ResultDispatcher(taskActivity4, colorTagArray, selectedColor, 6));
                taskActivity4.disableClick(activityMainBinding4.loutEventColor);
                return;
        }
    }

    /** Joins the task editor's rows to their actions: start date 0, start time 1, repeat 2, reminder 3 and colour 4. */
    public static void bind(TaskActivity activity, ActivityEventBinding binding) {
        binding.btnPickerStartDate.setOnClickListener(new TaskClickListener(activity, binding, 0));
        binding.btnPickerStartTime.setOnClickListener(new TaskClickListener(activity, binding, 1));
        binding.loutRepetition.setOnClickListener(new TaskClickListener(activity, binding, 2));
        binding.loutEventReminder.setOnClickListener(new TaskClickListener(activity, binding, 3));
        binding.loutEventColor.setOnClickListener(new TaskClickListener(activity, binding, 4));
    }
}
