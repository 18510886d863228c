/*
 * Routes clicks from many screens through one listener: the integer type given at construction
 * picks a branch, and that branch casts target and payload to the classes it expects, so a
 * mismatched pair throws ClassCastException when clicked. The branches save holiday countries,
 * apply a picked time, open radio-choice dialogs for event options and snooze delay, send a quick
 * message, forward list and snackbar clicks, submit a rating and switch to the system theme. Any
 * type outside 0 to 8 falls to the theme branch.
 */
package com.raldazo.schedulecalendar

import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import com.raldazo.schedulecalendar.models.ListItem
import com.raldazo.schedulecalendar.postcall.activities.PostCallActivity
import com.raldazo.schedulecalendar.ui.activity.AddHolidayActivity
import com.raldazo.schedulecalendar.ui.activity.BirthdayAnniversaryActivity
import com.raldazo.schedulecalendar.ui.activity.EventActivity
import com.raldazo.schedulecalendar.ui.activity.SettingActivity
import com.raldazo.schedulecalendar.ui.activity.TaskActivity
import com.raldazo.schedulecalendar.ui.activity.ThemeActivity
import com.willy.ratingbar.ScaleRatingBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.timepicker.MaterialTimePicker
import com.simplemobiletools.commons.views.MyEditText
import org.joda.time.DateTime
import java.util.TreeSet
import android.app.Activity

/**
 * Holds no state besides the three constructor values; what target and payload are depends on
 * type, for example an activity and its view binding for type 0.
 */
class ClickActionListener(val type: Int, val target: Any, val payload: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val activity = target as AddHolidayActivity
                val binding = payload as ActivityAddHolidayBinding
                // Stores the country selection before the search box is cleared, then hides the
                // keyboard through the search field's window token.
                activity.saveSelectedCountries(activity.countryAdapter.selectedCountries)
                val edtSearch: MyEditText = binding.edtSearch
                val inputMethodManager = activity.getSystemService("input_method") as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(edtSearch.windowToken, 0)
                edtSearch.setText("")
            }
            1 -> {
                val activity = target as BirthdayAnniversaryActivity
                val picker = payload as MaterialTimePicker
                val hour = picker.hour
                val minute = picker.minute
                // Keeps the date of the activity's base time and replaces only hour and minute;
                // Joda returns a new DateTime, so it must be stored and the views refreshed to
                // show it.
                val time: DateTime = activity.baseDateTime().withHourOfDay(hour).withMinuteOfHour(minute)
                activity.selectedDateTime = time
                activity.refreshDateTimeViews()
            }
            2 -> {
                val activity = target as EventActivity
                val items = payload as ArrayList<*>
                activity.hideKeyboard()
                val currentSelection = activity.currentSelection
                val callback = ActionCallback(5, activity, items)
                RadioSelectionDialog(activity, items as ArrayList<RadioOption>, currentSelection, callback = callback)
            }
            3 -> {
                val binding = target as QuickMessageBinding
                val quickMessageClickListener = payload as OutgoingSmsHandler
                val messageInput = binding.messageInput as EditText
                val text: CharSequence = messageInput.text
                // Empty input is ignored, so no blank message is sent.
                if (text.length > 0) {
                    val message = messageInput.text.toString()
                    (quickMessageClickListener as PostCallActivity).sendMessage(message)
                }
            }
            4 -> {
                val adapter = target as QuickMessageAdapter
                adapter.onItemClick(payload as ListItem)
            }
            5 -> {
                val feedbackAdapter = target as ShareDialog
                val feedback = payload as ShareDialog
                val ratingBar = feedbackAdapter.ratingBar as ScaleRatingBar
                // A zero rating means no star was picked, so the click does nothing; otherwise the
                // dialog closes before the rating is reported.
                if (ratingBar.rating != 0.0f) {
                    val dialog = feedback.dialog
                    dialog?.dismiss()
                    val rating = ratingBar.rating
                    feedback.onRatingSelected(rating)
                }
            }
            6 -> {
                val activity = target as SettingActivity
                val curMinutes = activity.config.prefs.getInt("snooze_delay", 10)
                val callback = SnoozeDelayCallback(activity, 0)
                // The stored value is in minutes and becomes seconds, except -1, which is kept as
                // is; the default of 10 gives 600.
                val curSeconds = if (curMinutes == -1) curMinutes else curMinutes * 60
                Log.e("IntervalTag", "seleted seconds $curSeconds curMinutes $curMinutes")
                activity.hideKeyboard()
                // Preset snooze intervals in seconds, plus the currently stored one
                val seconds = TreeSet<Int>()
                seconds.add(60)
                seconds.add(300)
                seconds.add(600)
                seconds.add(1800)
                seconds.add(3600)
                // The TreeSet sorts and drops duplicates, so a stored 600 adds nothing and leaves
                // five options, while a stored 420 becomes a sixth between 300 and 600, and -1
                // sorts first.
                seconds.add(curSeconds)
                val items = ArrayList<RadioOption>(seconds.size + 1)
                // Each option's id is its position in sorted order and its value is the seconds
                // count, labelled as a formatted duration.
                seconds.forEachIndexed { index, value ->
                    val label = ToastUtils.formatDuration(activity, value)
                    items.add(RadioOption(index, label, value))
                }
                var selectedIndex = 0
                seconds.forEachIndexed { index, value ->
                    if (value == curSeconds) {
                        Log.e("IntervalTag", "selectedIndex $index value $value curSeconds $curSeconds ")
                        selectedIndex = index
                    }
                }
                val selectionCallback = SnoozeSelectionCallback(activity, curSeconds, callback)
                val typeface = payload as Typeface
                // The dialog is given the current value in seconds, and its choice goes to
                // SnoozeSelectionCallback, which also holds the snooze-delay callback.
                RadioSelectionDialog(activity, items, curSeconds, R.string.snoozeAfter, true, typeface, selectionCallback)
            }
            7 -> {
                val tracker = target as Snackbar
                (payload as View.OnClickListener).onClick(v)
                tracker.dismiss()
            }
            8 -> {
                val activity = target as TaskActivity
                val picker = payload as MaterialTimePicker
                val hour = picker.hour
                val minute = picker.minute
                val time: DateTime = activity.baseDateTime().withHourOfDay(hour).withMinuteOfHour(minute)
                activity.selectedDateTime = time
                activity.refreshDateTimeViews()
            }
            else -> {
                val activity = target as ThemeActivity
                val binding = payload as ActivityThemeBinding
                // Marks the system theme as in use, then clears the color list selection with -1
                // so no custom color appears chosen.
                activity.config.prefs.edit().putBoolean("is_using_system_theme", true).apply()
                activity.config.setPrimaryColor(activity.selectedTheme)
                ViewVisibility.beVisible(binding.systemThemeIndicator)
                val themeColorAdapter = activity.colorAdapter
                themeColorAdapter.setSelectedPosition(-1)
                // Reapplies the resolved theme, refreshes, and sets RESULT_OK so the caller learns
                // the theme changed.
                activity.setTheme(ThemeResolver.resolveTheme(activity, 3))
                activity.refreshTheme()
                activity.setResult(Activity.RESULT_OK)
                Toast.makeText(activity, activity.getString(R.string.theme_applied), Toast.LENGTH_SHORT).show()
            }
        }
    }

}
