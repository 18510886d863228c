/*
 * Builds a no-argument function object that does one of two jobs, fixed by which public
 * constructor made it. Mode 0 posts a notification for the `Event` in `holder`, and for a task it
 * deletes the task first. Mode 1 appends the CalDAV calendar ids matching `title` to the list in
 * `holder`, then hands off to `DelayedLaunchTask` on the UI thread. `target` holds a
 * `PendingIntent` in mode 0 and an `ImageView` in mode 1. The private constructor keeps each mode
 * paired with the right target type. `postReminder` builds the tap intent and the time text, then
 * runs mode 0 at once.
 */
package com.raldazo.schedulecalendar

import kotlin.jvm.internal.Lambda
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.ImageView

import com.raldazo.schedulecalendar.models.Event
import com.raldazo.schedulecalendar.ui.activity.DetailsActivity
import com.raldazo.schedulecalendar.ui.activity.MainActivity

import java.util.ArrayList

class EventNotifyAction private constructor(val mode: Int, val holder: DateHolder, val context: Context, val target: Any, val title: String): Lambda<Any?>(0), Function0<Any?> {

    // Posts the notification for the event held in [holder].
    constructor(holder: DateHolder, context: Context, intent: PendingIntent, title: String) : this(0, holder, context, intent, title)

    // Loads the CalDAV calendar ids for [title] into the list held in [holder].
    constructor(holder: DateHolder, activity: MainActivity, title: String, view: ImageView) : this(1, holder, activity, view, title)

    override fun invoke() {
        when (mode) {
            0 -> {
                val event: Event = holder.value as Event
                // The task is deleted from the database before the notification is built, and the
                // same `event` object is still passed on after that.
                if (event.isTask) SyncHelper.getDatabase(context).deleteTask(event)
                val notification = SyncHelper.buildNotification(context, target as PendingIntent, event, title, false)
                val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // When `buildNotification` returns null, nothing is posted and no error is shown.
                if (notification != null) {
                    try {
                        // The notification id is the event id cut down to an `Int`, so 4294967297
                        // becomes 1. A null id makes `!!` throw inside the `try`, and it is then
                        // shown through `ToastUtils` like any other failure.
                        nm.notify(event.id!!.toInt(), notification)
                    } catch (e: Exception) {
                        ToastUtils.showError(e, context)
                    }
                }
            }
            else -> {
                // The list is changed in place, so whoever owns `holder` sees the added ids.
                val list = holder.entries as ArrayList<Int>
                val mainActivity = context as MainActivity
                val eventTypes = SyncHelper.getEventTypesDao(mainActivity)
                // A null result from the DAO is treated as an empty list, so nothing is added.
                list.addAll(eventTypes.getCalendarIdWithTitle(title) ?: emptyList())
                ResultUtils.log("Caldav Calendar ID for $title =====> ${holder.value}")
                // This runs only after the ids are in the list, so `DelayedLaunchTask` gets the
                // filled `holder` along with the view and the title.
                mainActivity.runOnUiThread(DelayedLaunchTask(mainActivity, holder, target as ImageView, title, 4))
            }
        }
    }

    companion object {
        /**
         * Posts the reminder of the event now (mode 0): a tap opens the event's details, and the
         * text tells when it starts and ends.
         */
        @JvmStatic
        fun postReminder(context: Context, event: Event) {
            // An event with no id gets no reminder at all.
            val id = event.id ?: return
            val open = Intent(context, DetailsActivity::class.java)
                .putExtra("event_id", id).putExtra("event_occurrence_ts", event.startTS)
            // The event id, cut down to an `Int`, is the request code. So each event gets its own
            // `PendingIntent`, and `FLAG_UPDATE_CURRENT` refreshes the extras of an existing one
            // for the same id.
            val intent = PendingIntent.getActivity(context, id.toInt(), open,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            // For a start of 9:00 and an end of 10:30, the text is "09:00 – 10:30" in 24-hour
            // mode. Otherwise it is "9:00 AM – 10:30 AM".
            val pattern = if (SyncHelper.getConfig(context).getUse24HourFormat()) "HH:mm" else "h:mm a"
            // All-day events get an empty body text.
            val text = if (event.isAllDay) "" else
                "${DateUtils.toDateTime(event.startTS).toString(pattern)} – ${DateUtils.toDateTime(event.endTS).toString(pattern)}"
            val holder = DateHolder()
            holder.value = event
            // The action runs right away on the caller's thread, rather than being scheduled for
            // later.
            EventNotifyAction(holder, context, intent, text).invoke()
        }
    }
}
