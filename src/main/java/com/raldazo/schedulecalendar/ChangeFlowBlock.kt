/*
 * Bundles many small jobs into one callable: invoke switches on kind and casts target and payload
 * to the types that branch expects, so a mismatched pair throws ClassCastException. The secondary
 * constructors fix the kind for four of these jobs, and every other kind must go through the
 * primary constructor. Most branches call SyncHelper or database helpers and return Unit; kind 9
 * alone returns a File. Kinds 4 and 5 do their lookups first and then post the view work with
 * runOnUiThread.
 */
package com.raldazo.schedulecalendar

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.os.CancellationSignal
import android.os.OperationCanceledException
import android.provider.CalendarContract
import android.util.Log
import android.widget.Toast
import com.raldazo.schedulecalendar.interfaces.EventTypesDao
import com.raldazo.schedulecalendar.models.CalDAVCalendar
import com.raldazo.schedulecalendar.models.Event
import com.raldazo.schedulecalendar.receivers.NotificationReceiver
import com.raldazo.schedulecalendar.ui.activity.BirthdayAnniversaryActivity
import com.raldazo.schedulecalendar.ui.activity.DetailsActivity
import com.raldazo.schedulecalendar.ui.activity.EventActivity
import com.raldazo.schedulecalendar.ui.activity.MainActivity
import com.raldazo.schedulecalendar.ui.activity.TaskActivity
import com.raldazo.schedulecalendar.ui.fragments.DailyFragment
import com.raldazo.schedulecalendar.ui.fragments.WeekFragment
import com.raldazo.schedulecalendar.ui.fragments.WeekPageFragment
import com.raldazo.schedulecalendar.SharedThemeQuery
import com.raldazo.schedulecalendar.SharedThemeColumns
import java.io.File

/**
 * Implements the zero-argument function type, so an instance can be passed wherever a () -> Any?
 * job is expected.
 */
class ChangeFlowBlock(val kind: Int, val target: Any?, val payload: Any?) :
    () -> Any? {

    /**
     * Kind 12: target is the activity whose calendarObserver is re-registered, and payload is the
     * context used for queries and sync.
     */
    constructor(context: Context, target: BaseActivity) : this(12, target, context)

    /**
     * Kind 2: the context argument is not stored; the callback receives the colors read from
     * task.uri, or null.
     */
    constructor(callback: (ColorSettings?) -> Unit, context: Context, task: SharedThemeQuery) :
            this(2, callback, task)

    /**
     * Kind 6 hands holder.value to the callback unchanged.
     */
    constructor(callback: (Any?) -> Unit, holder: DateHolder) : this(6, callback, holder)

    /**
     * Kind 8: the context becomes target and the intent becomes payload; the receiver itself is
     * not kept.
     */
    constructor(target: NotificationReceiver, context: Context, intent: Intent) : this(8, context, intent)

    override fun invoke(): Any? {
        // Any value not listed falls to the else branch, which expects a WeekPageFragment and a
        // WeekFragment.
        when (kind) {
            12 -> run {
                val context = target as BaseActivity
                val appContext = payload as Context
                // Refreshes the calendar and account lists held on MyApplication from the CalDAV
                // database.
                MyApplication.calendars = SyncHelper.calDavDb(appContext).queryCalendars(true)
                MyApplication.calendarAccounts = SyncHelper.calDavDb(appContext).queryCalendarAccounts(true)
                val uri = CalendarContract.Calendars.CONTENT_URI
                // Unregistering first keeps a repeated run from adding the same observer twice;
                // false means changes to descendant URIs do not notify it.
                appContext.contentResolver.unregisterContentObserver(context.calendarObserver)
                appContext.contentResolver.registerContentObserver(uri, false, context.calendarObserver)
                // Syncs only the calendar ids stored in the config.
                SyncHelper.syncCalendars(appContext, SyncHelper.getConfig(appContext).getSyncedCalendarIds(), true)
                return Unit
            }

            2 -> run {
                // SharedThemeQuery
                val task = payload as SharedThemeQuery
                // The holder is set under the task's lock, and the finally block clears it under
                // the same lock whether the query succeeds, fails or is cancelled.
                synchronized(task) {
                    task.asyncTaskHandlerRef = CancellationHolder()
                }

                var cursor: Cursor? = null;
                try {
                    run {
                        // Query the provider & receive a cursor.
                        val cawContext = task.contextRef
                        val contentResolver = cawContext.contentResolver

                        // Null when the holder offers no CancellationSignal, in which case the
                        // query cannot be cancelled.
                        val signal =
                            task.asyncTaskHandlerRef?.outputRef as CancellationSignal?
                        cursor = try {
                            contentResolver.query(task.uri, null, null, null, null, signal)
                        } catch (ex: Exception) {
                            // A platform cancellation is converted to the androidx
                            // OperationCanceledException; any other exception is rethrown
                            // unchanged.
                            if (ex is OperationCanceledException) {
                                throw androidx.core.os.OperationCanceledException()
                            }
                            throw ex
                        }

                        // Ensure that the cursor window is filled, then watch it for changes.
                        cursor?.also { child ->
                            run {
                                try {
                                    // If either call throws, the cursor is closed here, because
                                    // the use block below is never reached.
                                    child.count
                                    child.registerContentObserver(task._contentObserverRef)
                                } catch (ex: RuntimeException) {
                                    child.close()
                                    throw ex
                                }
                            }
                        }
                    }
                } finally {
                    synchronized(task) {
                        task.asyncTaskHandlerRef = null
                    }
                }

                // Stays null when the query returned no cursor, the cursor has no rows, or reading
                // any column throws; the callback then receives null.
                var colorSettings: ColorSettings? = null
                // Only the first row is read, and use closes the cursor afterwards.
                cursor?.use { c ->
                    if (c.moveToFirst()) {
                        try {
                            colorSettings =
                                ColorSettings(
                                    textColor = SharedThemeColumns.getIntColumn(c, "text_color"),
                                    backgroundColor = SharedThemeColumns.getIntColumn(
                                        c,
                                        "background_color"
                                    ),
                                    primaryColor = SharedThemeColumns.getIntColumn(c, "primary_color"),
                                    appIconColor = SharedThemeColumns.getIntColumn(c, "app_icon_color"),
                                    lastUpdatedTS = SharedThemeColumns.getIntColumn(
                                        c,
                                        "last_updated_ts"
                                    ),
                                    accentColor = SharedThemeColumns.getIntColumn(c, "accent_color")
                                )
                        } catch (ignored: Exception) {
                        }
                    }
                }

                // The callback runs on whichever thread called invoke.
                val callback =
                    target as (ColorSettings?) -> Unit

                callback.invoke(colorSettings)
                return Unit
            }

            3 -> run {
                val holder = target as WeekPageFragment

                val fragment = payload as DailyFragment
                // Copies the daily fragment's stored offset onto the page's scroll view, so a
                // stored 240 puts the view 240 pixels down.
                holder.scrollView.scrollY = fragment.scrollPosition
                return Unit
            }

            4 -> run {
                val cawContext = target as EventActivity
                val binding = payload as ActivityEventBinding
                // A null event type is not filtered out here; it is passed to the runnable as is.
                val eventType = SyncHelper.getEventTypesDao(cawContext).getEventTypeWithId(cawContext.eventTypeId)

                Log.e("", "EventTaskTag eventType ${eventType != null}")

                val runnable = MultiTaskRunnable(binding, eventType, cawContext, 4)
                // Only the binding update is posted to the UI thread; the database lookup above
                // runs on the calling thread.
                cawContext.runOnUiThread(runnable)
                return Unit
            }

            5 -> run {
                val cawContext = target as EventActivity
                val caldavDb = SyncHelper.calDavDb(cawContext)
                val calendar = payload as CalDAVCalendar
                val eventTypeWithCalDAVCalendarId =
                    (caldavDb.eventTypesDao as EventTypesDao).getEventTypeWithCalDAVCalendarId(calendar.id)
                // The event type's color wins; the calendar's color is used when no event type
                // maps to this calendar id or its color is null.
                val color = eventTypeWithCalDAVCalendarId?.color ?: calendar.color

                // True only when an event type exists and colorDb offers at least one color for
                // it; without an event type, && skips the color query.
                val canCustomizeColors =
                    (eventTypeWithCalDAVCalendarId != null) &&
                            (EventTypeUtils.keysToArray(
                                SyncHelper.colorDb(cawContext)
                                    .getAvailableColors(eventTypeWithCalDAVCalendarId, 1).keys
                            ).isNotEmpty())

                Log.e("", "EventTaskTag canCustomizeColors $canCustomizeColors")

                val runnable =
                    ColorUiUpdate(canCustomizeColors, cawContext, color)

                cawContext.runOnUiThread(runnable)
                return Unit
            }

            6 -> run {
                val holder = payload as DateHolder;
                val input = holder.value
                val callback =
                    target as (Any?) -> Unit
                callback.invoke(input)
                return Unit
            }

            7 -> run {
                val data = target as Uri
                val activity = payload as MainActivity
                // The pattern is "%-" plus the URI's last path segment, so a URI ending in /42
                // looks up "%-42".
                val eventId = SyncHelper.getDatabase(activity).getEventIdWithLastImportId("%-${data.lastPathSegment}")
                // A found id opens the details screen; otherwise a long toast reports that the
                // event was not found.
                if (eventId != null) {
                    activity.startActivity(Intent(activity, DetailsActivity::class.java).putExtra("event_id", eventId))
                } else {
                    val msg = activity.getString(R.string.caldav_event_not_found)
                    AppUtils.showToast(activity, Toast.LENGTH_LONG, msg)
                }
                return Unit
            }

            8 -> run {
                val cawContext = target as Context
                val intent = payload as Intent
                // -1 is the default when the intent has no event_id, and it ends the branch before
                // any database access.
                val eventId = intent.getLongExtra("event_id", -1)
                if (eventId != -1L) {
                    val event = SyncHelper.getDatabase(cawContext).getEventOrTaskWithId(eventId)
                    if (event != null) {
                        val hasNotification =
                            event.reminders.any { it.type == 0 }
                        if (hasNotification) {
                            val today = DateUtils.todayCode()
                            // If today's code is among the repetition exceptions, nothing happens
                            // at all: no notification and no save.
                            if (!event.repetitionExceptions.contains(today)) {
                                val dayKey = DateUtils.formatDate(event.startTS)
                                // The notification is skipped when the start day is excluded, but
                                // the event is still updated, which arms its next reminder.
                                if (!event.repetitionExceptions.contains(dayKey)) {
                                    EventNotifyAction.postReminder(cawContext, event)
                                }

                                SyncHelper.saveEvent(
                                    cawContext,
                                    event,
                                    false
                                )
                            }
                        }
                    }
                }
                return Unit
            }

            9 -> run {
                val name = (payload as NamedStoreKey).name
                val cawContext = target as Context

                // A name of "settings" gives filesDir/datastore/settings.preferences_pb; the file
                // is only located here, not created or read.
                val fileName = "$name.preferences_pb"
                val file = File(cawContext.applicationContext.filesDir, "datastore/$fileName")
                return file
            }

            10 -> run {
                val listener =
                    payload as SharedPreferences.OnSharedPreferenceChangeListener
                val preferences = target as SharedPreferences
                // Removes the payload listener from the target preferences.
                preferences.unregisterOnSharedPreferenceChangeListener(listener)
                return Unit
            }

            11 -> run {
                MyApplication()
                // The flag is cleared before the view intent starts; finishAffinity then closes
                // this activity and those below it in the task that share its affinity.
                MyApplication.isRestarting = false

                val uri = payload as String
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                val activity = target as MainActivity
                activity.startActivity(intent)
                activity.finishAffinity()
                return Unit
            }

            13 -> run {
                val cawContext = target as TaskActivity
                val event = payload as Event
                // The activity's occurrence time replaces startTS on a copy, so the passed event
                // object keeps its old start.
                val newEvent = event.copy(startTS = cawContext.occurrenceTS)
                SyncHelper.saveEvent(cawContext, newEvent, true)
                return Unit
            }

            0 -> run {
                // Prepare the ics file for exporting the events
                val activity = target as BaseActivity
                val cawContext = activity
                val directory =
                    File(cawContext.cacheDir, "events");

                val uri =
                    when (!directory.exists() && !directory.mkdir()) {
                        true -> {
                            null
                        }

                        else -> File(directory, "events.ics")
                    }

                when (uri) {
                    null -> AppUtils.showToast(cawContext, R.string.unknown_error_occurred)

                    else -> {
                        val list = payload as ArrayList<Long>
                        // Loads the events or tasks for the payload ids; an empty result shows the
                        // no-items toast.
                        val result =
                            SyncHelper.getDatabase(cawContext).getEventsOrTasksWithIds(list) as ArrayList<Event>

                        if (result.isEmpty()) {
                            AppUtils.showToast(cawContext, R.string.no_items_found)
                        }
                    }
                }

                return Unit
            }

            1 -> run {
                val cawContext = target as BirthdayAnniversaryActivity
                val event = payload as Event
                // Same save as kind 13, using BirthdayAnniversaryActivity's occurrence time.
                val newEvent = event.copy(startTS = cawContext.occurrenceTS)
                SyncHelper.saveEvent(cawContext, newEvent, true)
                return Unit
            }

            else -> run {
                // Reached by every kind not matched above, and does for the week fragment what
                // kind 3 does for the daily one.
                val holder = target as WeekPageFragment
                val fragment = payload as WeekFragment
                holder.scrollView.scrollY = fragment.scrollPosition
                return Unit
            }
        }
    }
}
