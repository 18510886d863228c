package com.raldazo.schedulecalendar

import com.raldazo.schedulecalendar.models.CalDAVCalendar
import com.raldazo.schedulecalendar.models.EventType
import com.raldazo.schedulecalendar.ui.activity.MainActivity
import kotlinx.coroutines.runInterruptible

/** Runs the calendars' event type sync on the calling dispatcher's thread. */
suspend fun syncCalendarsToEvents(sync: CalendarEventTypeSync) = runInterruptible(block = sync)

/**
 * Gives each of the device's calendars ([calendars], in drawer order) an event type, selects them
 * all ([selectedIds] collects the type ids), makes them the synced calendars and turns calendar
 * sync on; then [callback] runs.
 */
class CalendarEventTypeSync(
    private val calendars: List<*>,
    private val activity: MainActivity,
    private val selectedIds: ArrayList<*>,
    private val allCalendars: ArrayList<*>,
    private val callback: CalendarFetchTask
) : () -> Unit {
    override fun invoke() {
        val dataSource = SyncHelper.getDataSource(activity)
        val ids = ArrayList<Long>()
        // Only CalDAVCalendar entries count. An existing event type for the calendar id is reused,
        // so running this again adds no duplicate types.
        for (calendar in calendars.filterIsInstance<CalDAVCalendar>()) {
            val eventType = dataSource.eventTypesDao.getEventTypeWithCalDAVCalendarId(calendar.id)
            ids.add(eventType?.id ?: dataSource.insertEventType(EventType(null, calendar.displayName, calendar.color,
                calendar.id, calendar.displayName, calendar.accountName, 0)))
        }
        @Suppress("UNCHECKED_CAST")
        val collected = selectedIds as ArrayList<Any>
        collected.addAll(ids)
        val config = SyncHelper.getConfig(activity)
        // Selected holds event type ids, for example "3,7". Synced holds calendar ids taken from
        // allCalendars, not only from the calendars handled here.
        config.setSelectedCalendarIds(ids.joinToString(","))
        config.setSyncedCalendarIds(allCalendars.filterIsInstance<CalDAVCalendar>().joinToString(",") { it.id.toString() })
        SyncHelper.onCalDavSyncChanged(activity, true)
        // The callback runs last, after the config and the sync switch are written.
        callback.run()
    }
}
