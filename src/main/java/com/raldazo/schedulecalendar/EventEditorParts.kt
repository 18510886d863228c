package com.raldazo.schedulecalendar

import kotlin.jvm.internal.Lambda
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import com.google.android.material.timepicker.MaterialTimePicker
import com.raldazo.schedulecalendar.models.WeekdaysModel
import com.raldazo.schedulecalendar.ui.activity.EventActivity
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import kotlin.jvm.internal.Ref.IntRef

/**
 * Calling through the alias reaches the class constructor, so the same-named factory function
 * below cannot resolve the call to itself.
 */
private typealias WeekdayToggle = WeekdayToggleListener

// The event screen's rows under the names its click listener uses.
val ActivityEventBinding.loutStartDate: View get() = btnPickerStartDate
val ActivityEventBinding.loutStartTime: View get() = btnPickerStartTime
val ActivityEventBinding.loutEndDate: View get() = btnPickerEndDate
val ActivityEventBinding.loutRepeat: View get() = loutRepetition

/** A weekday chip of the event's repeat dialog (modes as WeekdayToggleListener's). */
fun WeekdayToggleListener(activity: EventActivity, weekdays: ArrayList<WeekdaysModel>, intervalState: IntRef, mode: Int): View.OnClickListener =
    WeekdayToggle(activity, weekdays, intervalState, mode)

/** An interval chip of the event's repeat dialog (mode 0 never to 4 yearly): its tag becomes the interval. */
fun WeekdayClickListener(
    activity: EventActivity,
    dialogView: RepeatDialogForm,
    interval: IntRef,
    repeatRule: IntRef,
    weekdays: ArrayList<WeekdaysModel>,
    mode: Int
): View.OnClickListener = View.OnClickListener { v ->
    val chip = arrayOf(dialogView.chipNever, dialogView.chipDaily, dialogView.chipWeekly, dialogView.chipMonthly, dialogView.chipYearly)[mode]
    ViewTintHelper.hideKeyboard(activity)
    // mode picks the chip (0 to 4; any other value throws on every click). The returned tag must
    // be a non-null Int, or the cast throws.
    interval.element = HashUtils.setCheckedAndGetTag(chip, true, v, "null cannot be cast to non-null type kotlin.Int") as Int
    DebugLog.applyRepeat(dialogView, interval, repeatRule, activity, weekdays)
}

/** The stop rule of the repeat dialog: 0 forever, 1 a count, 2 until a date. */
class RepeatOptionListener(private val dialogView: RepeatDialogForm, private val activity: EventActivity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Any mode other than 0 or 1 falls through to the until-date radio.
        val radio = when (mode) {
            0 -> dialogView.radioForever
            1 -> dialogView.radioRepeatCount
            else -> dialogView.radioUntilDate
        }
        selectRepeatLimitOption(dialogView, activity, radio, mode == 1)
    }
}

fun selectRepeatLimitOption(dialogView: RepeatDialogForm, activity: EventActivity, radio: RadioButton, focus: Boolean) =
    DebugLog.showRadioDialog(dialogView, activity, radio, focus)

fun setupMonthlyOptions(dialogView: RepeatDialogForm, interval: IntRef, repeatRule: IntRef, activity: EventActivity, weekdays: ArrayList<WeekdaysModel>) =
    DebugLog.applyRepeat(dialogView, interval, repeatRule, activity, weekdays)

/** Shows the until date, the start's day while none later is chosen. */
fun updateUntilDateText(until: UntilTime, startDateInMillis: Long, dialogView: RepeatDialogForm) {
    // Example: an until value of 0 with a start of 1000 shows the start's day. The text uses the
    // default zone and locale.
    dialogView.textUntilDate.text = DateTime(maxOf(until.value, startDateInMillis)).toString(DateTimeFormat.mediumDate())
}

/** Runs the work once reminders may notify: on Android 13 and later the permission is asked first. */
fun Callback(activity: EventActivity, work: Runnable): Callback<Boolean> = Callback { granted ->
    if (granted) activity.runOnUiThread(work)
}

fun EventActivity.runWithCallback(callback: Callback<Boolean>) {
    // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, or once granted,
    // the work runs at once.
    if (Build.VERSION.SDK_INT < 33 ||
        ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    ) {
        callback.accept(true)
    } else {
        // Only one request is pending at a time: a second call before the result replaces the
        // earlier callback, and that work never runs.
        permissionCallback = java.util.function.Consumer { granted -> callback.accept(granted) }
        // The result for NOTIFICATION_REQUEST must invoke permissionCallback, or the work is
        // dropped.
        requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), EventActivity.NOTIFICATION_REQUEST)
    }
}

/** The reminder choices (off, at the start, minutes before); the listener gets the seconds chosen. */
fun EventActivity.showSelectionDialog(minutes: Int, listener: Function1<Any?, Any?>) =
    ScheduleUtils.showIntervalDialog(this, minutes, listener)

/** Stores the chosen reminder (mode 0 to 2 for reminders 1 to 3) in minutes, -1 for none; a Lambda as PickerClickListener takes it. */
class ProfileSelectListener(private val activity: EventActivity, private val viewHolder: ActivityEventBinding, private val mode: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val seconds = value as Int
        // -1 (none) is kept as is. Other values are whole seconds truncated to minutes: 330 gives
        // 5.
        val minutes = if (seconds == -1) -1 else seconds / 60
        // Any mode other than 0 or 1 sets the third reminder.
        when (mode) {
            0 -> activity.firstSelection = minutes
            1 -> activity.secondSelection = minutes
            else -> activity.thirdSelection = minutes
        }
        activity.updateReminderViews()
        return Unit
    }
}

/** A date chosen in the picker (millis, UTC midnight): action 4 moves the start to that day, 3 the end. */
class DatePickerListener(private val activity: EventActivity, private val action: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // The picker's value is a UTC midnight, so it is read in UTC. In a zone west of UTC it
        // would land on the previous day.
        val day = DateTime(value as Long, org.joda.time.DateTimeZone.UTC)
        if (action == 4) {
            // The gap is taken before the start moves, so the end keeps it. Example: 10:00 to
            // 11:30 moved to another day is still 10:00 to 11:30 there.
            val duration = activity.endDateTime.millis - activity.selectedDateTime.millis
            activity.selectedDateTime = activity.selectedDateTime.withDate(day.year, day.monthOfYear, day.dayOfMonth)
            activity.endDateTime = activity.selectedDateTime.plus(duration)
        } else {
            // Only the end's date changes. The start is left as is, so the end can come before it.
            activity.endDateTime = activity.endDateTime.withDate(day.year, day.monthOfYear, day.dayOfMonth)
        }
        activity.refreshDateTimeViews()
        return Unit
    }
}

/** The time picker's OK: mode 1 sets the start's hour and minute (the end keeps the duration), 0 the end's. */
class TimePickerCallback(private val activity: EventActivity, private val picker: MaterialTimePicker, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (mode == 1) {
            val duration = activity.endDateTime.millis - activity.selectedDateTime.millis
            // Seconds and millis are zeroed, and the end follows the old gap. Example: 9:15 to
            // 10:00 with 14:00 picked gives 14:00 to 14:45.
            activity.selectedDateTime = activity.selectedDateTime.withTime(picker.hour, picker.minute, 0, 0)
            activity.endDateTime = activity.selectedDateTime.plus(duration)
        } else {
            activity.endDateTime = activity.endDateTime.withTime(picker.hour, picker.minute, 0, 0)
        }
        activity.refreshDateTimeViews()
    }
}

fun View.beVisibleIf(visible: Boolean) = ViewVisibility.setVisible(this, visible)

/**
 * The event screen's rows on the first commit's listener (EventActivityClickListener's actions): location
 * 0, the reminder row 1, reminders 1 to 3 2..4, colour 5, start date and time 6 and 7, end date and time 8
 * and 9, the repeat dialog 10. EventActivity calls it from onCreate once this file is in the build, in
 * place of its own location and repeat wiring.
 */
fun EventActivity.bindEventRows() {
    // Each row's position in this array is the action number it passes on, so reordering the rows
    // changes what each one does.
    val rows = arrayOf<View>(
        binding.loutLocation, binding.loutEventReminder, binding.eventReminder1, binding.eventReminder2,
        binding.eventReminder3, binding.loutEventColor, binding.loutStartDate, binding.loutStartTime,
        binding.loutEndDate, binding.loutEndTime, binding.loutRepeat
    )
    rows.forEachIndexed { action, row -> row.setOnClickListener(EventActivityClickListener(this, binding, action)) }
}
