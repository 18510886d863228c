/*
 * Runs one piece of DetailsActivity work, picked by the branch number given at construction, and
 * reads and writes the activity's fields directly. Branches 0 and 1 touch storage first and then
 * post their view updates through runOnUiThread. The fallback branch toggles completion and closes
 * the screen.
 */
package com.raldazo.schedulecalendar

import android.util.Log
import com.raldazo.schedulecalendar.ui.activity.DetailsActivity
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.simplemobiletools.commons.extensions.beVisible

// Work done on behalf of DetailsActivity, chosen by branch; branch 2 builds the view binding.
class DetailsActivityAction(private val activity: DetailsActivity, private val branch: Int) : () -> Any {
    override fun invoke(): Any {
        // Only branch 2 returns a useful value; every other branch reaches return Unit.
        when (branch) {
            0 -> {
                val existingEventType = SyncHelper.getEventTypesDao(activity).getEventTypeWithId(activity.mEventType)
                Log.e("","updateEventType ${existingEventType == null}")
                if (existingEventType != null) {
                    activity.runOnUiThread {
                        activity.binding.eventCaldavCalendarImage.applyColorFilter(activity.config.textColor)
                        activity.binding.eventCaldavCalendarEmail.beVisible()

                        activity.binding.eventCaldavCalendarEmail.text = existingEventType.caldavDisplayName
                        activity.binding.eventCaldavCalendarEmail.setTextColor(activity.config.textColor)
                    }
                }
            }
            1 -> {
                val event = activity.mEvent
                // isCompleted takes whatever saveEvent returns for the copy that carries mStartTS.
                activity.isCompleted = activity.saveEvent(event.copy(startTS = activity.mStartTS))
                activity.runOnUiThread { activity.refreshActivity() }
            }
            2 -> return ActivityDetailsBinding.inflate(activity.layoutInflater)
            else -> {
                val event = activity.mEvent
                // Any branch number other than 0, 1 or 2 lands here and inverts the current
                // isCompleted.
                activity.setTaskComplete(event.copy(startTS = activity.mStartTS), !activity.isCompleted)
                activity.refreshWidgets()
                activity.finish()
            }
        }
        return Unit
    }
}
