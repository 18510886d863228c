/*
 * Handles clicks on the event editor screen, choosing what to do from the action number fixed at
 * construction. Action 0 checks for a validated network, then either requests location permission
 * or opens the location picker. Actions 2 to 4 open selection dialogs, and 6 to 9 open date and
 * time pickers seeded from the activity's start or end date-time. Any other number builds the
 * repeat dialog, whose chip, radio and save listeners share IntRef holders for the interval and
 * the weekday rule and an UntilTime for the limit, so a choice made in one listener is what the
 * save handler later reads. Most branches end by calling disableClick on the tapped row.
 */
package com.raldazo.schedulecalendar

import kotlin.jvm.internal.Ref.IntRef
import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog

import com.raldazo.schedulecalendar.models.WeekdaysModel
import com.raldazo.schedulecalendar.ui.activity.EventActivity
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.karumi.dexter.Dexter

/**
 * One instance is bound to one view with one action, and every click on that view reuses the same
 * activity and binding.
 */
class EventActivityClickListener(
    private val activity: EventActivity,
    private val viewHolder: ActivityEventBinding,
    private val action: Int
) : View.OnClickListener {
    /**
     * The view argument is ignored, so the behaviour depends only on action.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                ViewTintHelper.hideKeyboard(activity)
                val cm =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = cm.activeNetwork
                val networkCapabilities = cm.getNetworkCapabilities(activeNetwork)
                // Only a network the system has validated counts as online. With no active
                // network, getNetworkCapabilities returns null, the safe call yields null, the
                // comparison with true fails, and the toast is shown instead.
                if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
                    // When location permission is missing, both fine and coarse location are
                    // requested through Dexter and the outcome is left to
                    // MultiplePermissionsHandler. The picker is opened directly only when
                    // permission is already held.
                    if (!activity.hasLocationPermission()) {
                        MyApplication()
                        MyApplication.isResumeAllowed = false
                        val basePermission = listOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                        Dexter.withContext(activity)
                            .withPermissions(basePermission)
                            .withListener(
                                MultiplePermissionsHandler(activity, 0)
                            )
                            .check()
                    } else {
                        activity.openLocationPicker()
                    }
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.check_internet_connection),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
                // This runs whether or not the connectivity check passed.
                activity.disableClick(viewHolder.loutLocation)

            }

            1 -> {
                val eventReminderInteractor = ActivityRunnable(activity, 1)
                // ActivityRunnable with action 1 is wrapped in a Callback and handed to the
                // activity rather than run here.
                activity.runWithCallback(Callback(activity = activity, eventReminderInteractor))
                activity.disableClick(viewHolder.loutEventReminder)

            }

            // Actions 2, 3 and 4 differ only in which selection list is shown and in the
            // ProfileSelectListener mode (0, 1 and 2). None of these three branches calls
            // disableClick.
            2 -> {
                activity.showSelectionDialog(
                    activity.firstSelection,
                    ProfileSelectListener(
                        activity = activity,
                        viewHolder = viewHolder,
                        mode = 0
                    )
                )
            }

            3 -> {
                activity.showSelectionDialog(
                    activity.secondSelection,
                    ProfileSelectListener(
                        activity = activity,
                        viewHolder = viewHolder,
                        mode = 1
                    )
                )
            }

            4 -> {
                activity.showSelectionDialog(
                    activity.thirdSelection,
                    ProfileSelectListener(
                        activity = activity,
                        viewHolder = viewHolder,
                        mode = 2
                    )
                )
            }

            5 -> {
                ViewTintHelper.hideKeyboard(activity)
                // ActivityRunnable with action 5 is run through UiThreadHelper.runInBackground
                // instead of directly on this click.
                UiThreadHelper.runInBackground(ActivityRunnable(activity, 5))
                activity.disableClick(viewHolder.loutEventColor)
            }


            6 -> {
                ViewTintHelper.hideKeyboard(activity)
                // Diagnostic logging of the theme setting only; the result is not used further.
                Log.e("DialogTag", "isUsingSystemTheme-> ${SyncHelper.getConfig(activity).isUsingSystemTheme()}")
                val builder = DatePickerBuilder.datePicker()
                builder.titleText = activity.getString(R.string.select_start_date)
                builder.titleTextResId = 0
                // The date picker opens on the event's current start date, given in epoch
                // milliseconds.
                builder.selection = activity.startDateTime().millis
                val picker = builder.build()
                picker.show(activity.supportFragmentManager, "DATE_PICKER")
                // The positive-button result goes through CallbackWrapper to a DatePickerListener
                // with action 4. The end-date branch uses action 3 and wrapper code 5.
                picker.addOnPositiveButtonClickListener(CallbackWrapper(DatePickerListener(activity = activity, action = 4), 6))
                activity.disableClick(viewHolder.loutStartDate)
            }

            7 -> {
                ViewTintHelper.hideKeyboard(activity)
                Log.e("DialogTag", "isUsingSystemTheme-> ${SyncHelper.getConfig(activity).isUsingSystemTheme()}")
                // The clock style follows the user's 24-hour setting from the config.
                val timePickerMode =
                    if (SyncHelper.getConfig(activity)
                            .getUse24HourFormat()
                    )
                        TimeFormat.CLOCK_24H
                    else
                        TimeFormat.CLOCK_12H
                val timeModel = TimePickerModel(timePickerMode)
                timeModel.setMinute(0)
                timeModel.setHour(0)
                // The model ends up holding the start date-time's hour and minute, so the dial
                // opens on the current start time.
                timeModel.setHour(activity.startDateTime().hourOfDay)
                timeModel.setMinute(activity.startDateTime().minuteOfHour)
                val sTimePicker = MaterialTimePicker()
                val bundle = Bundle()
                // MaterialTimePicker reads these argument keys when it is created. The time model
                // carries the preset time, and input mode 0 is the clock-dial mode.
                bundle.putParcelable("TIME_PICKER_TIME_MODEL", timeModel.toTimeModel())
                bundle.putInt("TIME_PICKER_INPUT_MODE", 0)
                bundle.putInt("TIME_PICKER_TITLE_RES", 0)
                bundle.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0)
                bundle.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0)
                bundle.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0)
                sTimePicker.arguments = bundle
                // TimePickerCallback mode 1 marks this picker as the start-time picker; the
                // end-time branch passes 0.
                sTimePicker.addOnPositiveButtonClickListener(TimePickerCallback(activity, sTimePicker, 1))
                sTimePicker.show(activity.supportFragmentManager, "")
                activity.disableClick(viewHolder.loutStartTime)

            }

            8 -> {
                ViewTintHelper.hideKeyboard(activity)
                val builder = DatePickerBuilder.datePicker()
                builder.titleText = activity.getString(R.string.select_end_date)
                builder.titleTextResId = 0
                // Same flow as the start-date branch, but seeded from endDateTime and titled for
                // the end date.
                builder.selection = activity.endDateTime().millis
                val picker = builder.build()
                picker.show(activity.supportFragmentManager, "DATE_PICKER")
                picker.addOnPositiveButtonClickListener(CallbackWrapper(DatePickerListener(activity = activity, action = 3), 5))
                activity.disableClick(viewHolder.loutEndDate)

            }

            9 -> {
                ViewTintHelper.hideKeyboard(activity)
                val timePickerMode =
                    if (SyncHelper.getConfig(activity)
                            .getUse24HourFormat()
                    )
                        TimeFormat.CLOCK_24H
                    else
                        TimeFormat.CLOCK_12H
                val timeModel = TimePickerModel(timePickerMode)
                timeModel.setMinute(0)
                timeModel.setHour(0)
                // The end-time picker opens on the event's current end hour and minute.
                timeModel.setHour(activity.endDateTime().hourOfDay)
                timeModel.setMinute(activity.endDateTime().minuteOfHour)
                val eTimePicker = MaterialTimePicker()
                val bundle = Bundle()
                bundle.putParcelable("TIME_PICKER_TIME_MODEL", timeModel.toTimeModel())
                bundle.putInt("TIME_PICKER_INPUT_MODE", 0)
                bundle.putInt("TIME_PICKER_TITLE_RES", 0)
                bundle.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0)
                bundle.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0)
                bundle.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0)
                eTimePicker.arguments = bundle
                // Mode 0 tells TimePickerCallback that this is the end time.
                eTimePicker.addOnPositiveButtonClickListener(TimePickerCallback(activity, eTimePicker, 0))
                eTimePicker.show(activity.supportFragmentManager, "")
                activity.disableClick(viewHolder.loutEndTime)
            }

            else -> {
                val title = activity.getString(R.string.repeat)
                // interval is the repeat period in seconds, matched against the dates list below.
                // untilTime is repeatLimit, whose sign picks the limit option. untilCount holds
                // repeatRule and is used below as a bit set of weekdays.
                val interval = activity.repeatInterval
                val untilTime = activity.repeatLimit
                val untilCount = activity.repeatRule
                val state = DialogState(activity = activity, 1)
                ViewTintHelper.hideKeyboard(activity)
                // The IntRef holders are shared by every listener created below, so a chip tap
                // that changes the interval or rule is seen by SaveRepeatListener.
                val curInterval = IntRef()
                curInterval.element = interval
                val intervalState = IntRef()
                intervalState.element = untilCount
                val until = UntilTime()
                until.value = untilTime
                val dialogView =
                    RepeatDialogForm.inflate(activity.getLayoutInflater())
                val startDateInMillis = activity.startDateTime().millis
                Log.e("IntervalTag", "curRepeatRule ${intervalState.element} repeatRule $untilCount")
                val dateViews = arrayListOf(
                    dialogView.chipNever,
                    dialogView.chipDaily,
                    dialogView.chipWeekly,
                    dialogView.chipMonthly,
                    dialogView.chipYearly
                )
                // Repeat intervals in seconds: none, day, week, month, year
                val dates = arrayListOf(0, 86400, 604800, 2592001, 31536000)
                // Each weekday owns one bit of the rule: Monday 1, Tuesday 2, up to Sunday 64.
                val weekdays = arrayListOf(
                    WeekdaysModel(dialogView.chipMonday, 1, false),
                    WeekdaysModel(dialogView.chipTuesday, 2, false),
                    WeekdaysModel(dialogView.chipWednesday, 4, false),
                    WeekdaysModel(dialogView.chipThursday, 8, false),
                    WeekdaysModel(dialogView.chipFriday, 16, false),
                    WeekdaysModel(dialogView.chipSaturday, 32, false),
                    WeekdaysModel(dialogView.chipSunday, 64, false)
                )
                // A day is checked when its bit is set in the rule. For example, a rule of 5 (1 +
                // 4) checks Monday and Wednesday, and a rule of 0 checks no day.
                weekdays.forEach { weekdays ->
                    weekdays.isSelected = weekdays.ruleCount.and(intervalState.element) != 0
                    weekdays.textView.isChecked = weekdays.isSelected
                    if (weekdays.isSelected) Log.e(
                        "IntervalTag",
                        "weekdays isSelected ${weekdays.textView.text}"
                    )
                }

                // Each chip's tag is its interval value. The chip whose value equals the current
                // interval is checked; if the interval matches none of the five values, no chip
                // starts checked.
                dateViews.forEachIndexed { i, date ->
                    date.tag = dates[i]
                    val rr = dates[i]
                    if (rr == interval) {
                        date.isChecked = true
                    }
                }

                // The weekday row shows only for the weekly interval 604800, the repeat-limit
                // block for any interval other than 0, and the monthly options for 2592001 or
                // 31536000.
                dialogView.layoutWeekdays.beVisibleIf(curInterval.element == 604800)
                dialogView.layoutRepeatLimit.beVisibleIf(curInterval.element != 0)
                dialogView.layoutMonthlyOptions.beVisibleIf(
                    curInterval.element == 2592001 || curInterval.element == 31536000
                )
                // Monthly options are wired only for the monthly and yearly intervals, matching
                // the visibility rule above.
                if (curInterval.element == 2592001 || curInterval.element == 31536000) {
                    setupMonthlyOptions(dialogView, curInterval, intervalState, activity, weekdays)
                }

                // The sign of untilTime selects the option: positive is an end date, negative is a
                // count stored negated, and zero repeats forever. For example, -3 selects the
                // repeat-count option and shows "3".
                if (untilTime > 0) {
                    selectRepeatLimitOption(dialogView, activity, dialogView.radioUntilDate, false)
                } else if (untilTime < 0) {
                    selectRepeatLimitOption(dialogView, activity, dialogView.radioRepeatCount, false)
                    dialogView.editRepeatCount.setText(((untilTime) * -1).toString())
                } else {
                    selectRepeatLimitOption(dialogView, activity, dialogView.radioForever, false)
                }
                // An end date at or before the start is raised to the start. For example,
                // untilTime 1000 with a start of 5000 gives until.value 5000. Zero and negative
                // values are left as they are.
                if (untilTime in 1L..startDateInMillis) {
                    until.value = startDateInMillis
                }

                // This runs after the clamp, so the text shows the adjusted date.
                updateUntilDateText(until, startDateInMillis, dialogView)

                // Radio listener modes 0, 1 and 2 correspond to forever, repeat count and until
                // date.
                dialogView.radioForever.setOnClickListener(
                    RepeatOptionListener(
                        dialogView = dialogView,
                        activity = activity,
                        mode = 0
                    )
                )
                dialogView.radioRepeatCount.setOnClickListener(
                    RepeatOptionListener(
                        dialogView = dialogView,
                        activity = activity,
                        mode = 1
                    )
                )
                dialogView.radioUntilDate.setOnClickListener(
                    RepeatOptionListener(
                        dialogView = dialogView,
                        activity = activity,
                        mode = 2
                    )
                )
                // The interval chip modes 0 to 4 follow the order of dateViews and dates. All five
                // chips share curInterval, intervalState and the weekday list.
                dialogView.chipNever.setOnClickListener(
                    WeekdayClickListener(
                        activity = activity,
                        dialogView = dialogView,
                        interval = curInterval,
                        repeatRule = intervalState,
                        weekdays = weekdays,
                        mode = 0
                    )
                )
                dialogView.chipDaily.setOnClickListener(
                    WeekdayClickListener(
                        activity = activity,
                        dialogView = dialogView,
                        interval = curInterval,
                        repeatRule = intervalState,
                        weekdays = weekdays,
                        mode = 1
                    )
                )
                dialogView.chipWeekly.setOnClickListener(
                    WeekdayClickListener(
                        activity = activity,
                        dialogView = dialogView,
                        interval = curInterval,
                        repeatRule = intervalState,
                        weekdays = weekdays,
                        mode = 2
                    )
                )
                dialogView.chipMonthly.setOnClickListener(
                    WeekdayClickListener(
                        activity = activity,
                        dialogView = dialogView,
                        interval = curInterval,
                        repeatRule = intervalState,
                        weekdays = weekdays,
                        mode = 3
                    )
                )
                dialogView.chipYearly.setOnClickListener(
                    WeekdayClickListener(
                        activity = activity,
                        dialogView = dialogView,
                        interval = curInterval,
                        repeatRule = intervalState,
                        weekdays = weekdays,
                        mode = 4
                    )
                )
                // The post-increment passes the current value and then adds one, so Monday gets
                // mode 5 and Tuesday mode 6. The remaining days get the literal modes 0 to 4.
                var mode = 5
                dialogView.chipMonday.setOnClickListener(
                    WeekdayToggleListener(
                        activity = activity,
                        weekdays = weekdays,
                        intervalState = intervalState,
                        mode = mode++
                    )
                )
                dialogView.chipTuesday.setOnClickListener(
                    WeekdayToggleListener(
                        activity = activity,
                        weekdays = weekdays,
                        intervalState = intervalState,
                        mode = mode++
                    )
                )
                dialogView.chipWednesday.setOnClickListener(
                    WeekdayToggleListener(
                        activity = activity,
                        weekdays = weekdays,
                        intervalState = intervalState,
                        mode = 0
                    )
                )
                dialogView.chipThursday.setOnClickListener(
                    WeekdayToggleListener(
                        activity = activity,
                        weekdays = weekdays,
                        intervalState = intervalState,
                        mode = 1
                    )
                )
                dialogView.chipFriday.setOnClickListener(
                    WeekdayToggleListener(
                        activity = activity,
                        weekdays = weekdays,
                        intervalState = intervalState,
                        mode = 2
                    )
                )
                dialogView.chipSaturday.setOnClickListener(
                    WeekdayToggleListener(
                        activity = activity,
                        weekdays = weekdays,
                        intervalState = intervalState,
                        mode = 3
                    )
                )
                dialogView.chipSunday.setOnClickListener(
                    WeekdayToggleListener(
                        activity = activity,
                        weekdays = weekdays,
                        intervalState = intervalState,
                        mode = 4
                    )
                )
                // EndDateListener writes the chosen date into the shared until holder that the
                // save listener also holds.
                dialogView.textUntilDate.setOnClickListener(
                    EndDateListener(
                        until,
                        activity,
                        startDateInMillis,
                        dialogView,
                        1
                    )
                )
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(title)
                builder.setView(dialogView.rootView)
                // A null listener means Cancel only dismisses the dialog, and none of the shared
                // holders is saved.
                builder.setNegativeButton(activity.getString(R.string.cancel), null)
                // The save listener receives the original untilTime as well as the shared holders,
                // so it can compare the edited values against the starting limit.
                builder.setPositiveButton(
                    activity.getString(R.string.save),
                    SaveRepeatListener(
                        curInterval,
                        state,
                        untilTime,
                        activity,
                        intervalState,
                        dialogView,
                        until,
                        1
                    )
                )
                builder.create().show()
                // The row is disabled after the dialog is shown, not when it closes.
                activity.disableClick(viewHolder.loutRepeat)

            }
        }
    }
}
