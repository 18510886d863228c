/*
 * Syncing reads provider calendars by id, updates each linked event type's title and colour, and
 * reconciles that calendar's events: provider rows become Event objects keyed by importId and are
 * compared with the stored events of the same source, which are then inserted, updated or deleted.
 * Imports share one lock in the companion object. Writes go the other way through eventValues,
 * writeReminders and writeAttendees, and take the provider row id from the part of importId after
 * the last dash. Times convert between provider milliseconds and app seconds, with all-day events
 * mapped between UTC and local midnights.
 */
package com.raldazo.schedulecalendar

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.provider.CalendarContract.Attendees
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import androidx.lifecycle.MutableLiveData
import com.raldazo.schedulecalendar.interfaces.EventTypesDao
import com.raldazo.schedulecalendar.jobs.CalDAVUpdateListener
import com.raldazo.schedulecalendar.models.Attendee
import com.raldazo.schedulecalendar.models.CalDAVCalendar
import com.raldazo.schedulecalendar.models.Event
import com.raldazo.schedulecalendar.models.EventType
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * The device's calendars (CalendarContract): lists them, brings the synced calendars' events,
 * reminders and attendees into the app, each calendar under its event type, and writes the app's
 * changes of those events back. An imported event's source is "Caldav-<calendar id>" and its
 * importId "<source>-<provider event id>".
 */
class CalDAVHelper(context: Context) {
    /**
     * Holding the application context keeps the helper from retaining an activity; the fallback
     * covers a context whose applicationContext is null.
     */
    @JvmField val context: Context = context.applicationContext ?: context
    @JvmField val eventTypesDao: EventTypesDao = SyncHelper.getEventTypesDao(this.context)
    private val eventsDao = SyncHelper.getDatabase(this.context)
    /**
     * A getter, so the settings are fetched on each use.
     */
    private val config get() = SyncHelper.getConfig(context)

    /** The calendars whose ids are in the comma-separated [ids], or all of them when it is empty. */
    fun getCalendars(ids: String, showToasts: Boolean): ArrayList<CalDAVCalendar> {
        val calendars = ArrayList<CalDAVCalendar>()
        // Without calendar permission the result is empty and syncState is not posted.
        if (!SyncHelper.hasCalendarAccess(context)) return calendars
        val idList = ids.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        // One placeholder per id, e.g. "3, 7" gives "_id IN (?,?)" with arguments 3 and 7; with no
        // ids there is no selection and every calendar is listed.
        val selection = if (idList.isEmpty()) null else "${Calendars._ID} IN (${idList.joinToString(",") { "?" }})"
        val projection = arrayOf(Calendars._ID, Calendars.CALENDAR_DISPLAY_NAME, Calendars.ACCOUNT_NAME,
            Calendars.ACCOUNT_TYPE, Calendars.OWNER_ACCOUNT, Calendars.CALENDAR_COLOR, Calendars.CALENDAR_ACCESS_LEVEL)
        try {
            context.contentResolver.query(Calendars.CONTENT_URI, projection, selection,
                if (idList.isEmpty()) null else idList.toTypedArray(), null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Column indexes follow the projection's order.
                    calendars.add(CalDAVCalendar(cursor.getInt(0), cursor.string(1), cursor.string(2), cursor.string(3),
                        cursor.string(4), cursor.getInt(5), cursor.getInt(6)))
                }
            }
        } catch (e: Exception) {
            // On a query error, the calendars read before it are still returned.
            if (showToasts) ToastUtils.showError(e, context)
        }
        // Only a full listing is posted, so watchers never see a filtered subset; postValue also
        // works off the main thread.
        if (idList.isEmpty()) syncState.postValue(calendars)
        return calendars
    }

    fun queryCalendars(showToasts: Boolean) = getCalendars("", showToasts)

    /** The accounts of the device's calendars, each once. */
    fun queryCalendarAccounts(showToasts: Boolean) = ArrayList(getCalendars("", showToasts).map { it.accountName }.distinct())

    /**
     * Brings the events of the synced calendars into their event types, then runs [callback].
     * [scheduleNextSync] arms the job that syncs again on the provider's next change.
     */
    fun syncCalendars(scheduleNextSync: Boolean, showToasts: Boolean, callback: () -> Any?) {
        // Imports the calendars whose ids are stored in the settings.
        importCalendars(config.getSyncedCalendarIds(), showToasts)
        // The follow-up job is armed only when config.isCalDavSync() is true.
        if (scheduleNextSync && config.isCalDavSync()) {
            CalDAVUpdateListener.schedule(context)
        }
        // The callback runs even when nothing was imported.
        callback()
    }

    /** Imports the calendars of [ids]: their events are added, changed and removed to match. */
    fun importCalendars(ids: String, showToasts: Boolean) {
        // An empty string would make getCalendars list every calendar, so it means nothing to
        // import.
        if (ids.isEmpty()) return
        // The lock lives in the companion object, so imports from any helper instance never
        // reconcile events at the same time.
        synchronized(lock) {
            for (calendar in getCalendars(ids, showToasts)) {
                // Calendars with no event type linked to their id are skipped.
                val eventType = eventTypesDao.getEventTypeWithCalDAVCalendarId(calendar.id) ?: continue
                // The event type is rewritten only when the provider's name or colour differs from
                // it.
                if (eventType.title != calendar.displayName || eventType.color != calendar.color) {
                    eventType.title = calendar.displayName
                    eventType.caldavDisplayName = calendar.displayName
                    eventType.color = calendar.color
                    eventTypesDao.insertOrUpdate(eventType)
                }
                // An event type without an id cannot own events, so its calendar is skipped.
                importEvents(calendar, eventType.id ?: continue, showToasts)
            }
        }
    }

    private fun importEvents(calendar: CalDAVCalendar, eventTypeId: Long, showToasts: Boolean) {
        val source = "Caldav-${calendar.id}"
        // LinkedHashMap keeps the provider's order for inserts.
        val fetched = LinkedHashMap<String, Event>()
        val projection = arrayOf(Events._ID, Events.TITLE, Events.DESCRIPTION, Events.EVENT_LOCATION, Events.DTSTART,
            Events.DTEND, Events.DURATION, Events.ALL_DAY, Events.RRULE, Events.EVENT_TIMEZONE, Events.EVENT_COLOR,
            Events.AVAILABILITY)
        try {
            // Deleted rows and rows with an ORIGINAL_ID are left out, so only single events and
            // series masters are read.
            context.contentResolver.query(Events.CONTENT_URI, projection,
                "${Events.CALENDAR_ID} = ? AND ${Events.DELETED} = 0 AND ${Events.ORIGINAL_ID} IS NULL",
                arrayOf(calendar.id.toString()), null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val event = readEvent(cursor, calendar, eventTypeId, source)
                    fetched[event.importId] = event
                }
            }
        } catch (e: Exception) {
            if (showToasts) ToastUtils.showError(e, context)
            // Returning before reconciling keeps stored events from being deleted for a calendar
            // that could not be read.
            return
        }

        // Only events from this calendar's source are matched; other events of the same type are
        // untouched.
        val existing = eventsDao.getEventsWithType(eventTypeId).filter { it.source == source }
        val byImportId = existing.associateBy { it.importId }
        for ((importId, event) in fetched) {
            val old = byImportId[importId]
            // A new importId is inserted; otherwise the stored copy, with id and lastUpdated
            // cleared and flags cut to the all-day bit, is compared with the fresh one, and only a
            // difference leads to a write.
            if (old == null) {
                eventsDao.insertOrUpdate(event)
            } else if (old.copy(id = null, lastUpdated = 0L, flags = old.flags and 1) != event.copy(lastUpdated = 0L)) {
                // Reusing the stored id makes insertOrUpdate replace that row instead of adding
                // one.
                event.id = old.id
                eventsDao.insertOrUpdate(event)
            }
        }
        // Stored events the provider no longer returns are deleted in one call.
        val removed = existing.filter { it.importId !in fetched }.mapNotNull { it.id }
        if (removed.isNotEmpty()) eventsDao.deleteEvents(removed)
    }

    private fun readEvent(cursor: Cursor, calendar: CalDAVCalendar, eventTypeId: Long, source: String): Event {
        val providerId = cursor.getLong(0)
        val allDay = cursor.getInt(7) == 1
        val dtStart = cursor.getLong(4)
        // Repeating rows carry DURATION instead of DTEND, so the end is start plus the parsed
        // duration, e.g. PT1H adds 3600000 ms.
        val dtEnd = if (cursor.isNull(5)) dtStart + durationMillis(cursor.string(6)) else cursor.getLong(5)
        var startTS = dtStart / 1000L
        var endTS = dtEnd / 1000L
        if (allDay) {
            // The provider keeps all-day events at UTC midnights, ending at the next day's.
            startTS = utcToLocalDay(dtStart)
            // The end is one second before the local midnight of the exclusive end, so a one-day
            // event ends at 23:59:59 of its start day; maxOf keeps it from falling before the
            // start.
            endTS = maxOf(startTS, utcToLocalDay(dtEnd) - 1)
        }
        val reminders = getReminders(providerId)
        val eventColor = cursor.getInt(10)
        // An event colour equal to the calendar's is stored as 0, which eventValues writes back as
        // a null EVENT_COLOR.
        val event = Event(startTS = startTS, endTS = endTS, title = cursor.string(1), description = cursor.string(2), location = cursor.string(3),
            reminder1Minutes = reminders.getOrNull(0)?.first ?: -1, reminder1Type = reminders.getOrNull(0)?.second ?: 0,
            reminder2Minutes = reminders.getOrNull(1)?.first ?: -1, reminder2Type = reminders.getOrNull(1)?.second ?: 0,
            reminder3Minutes = reminders.getOrNull(2)?.first ?: -1, reminder3Type = reminders.getOrNull(2)?.second ?: 0,
            attendees = getAttendees(providerId, calendar), importId = "$source-$providerId",
            timeZone = cursor.string(9), flags = if (allDay) 1 else 0, eventType = eventTypeId,
            lastUpdated = System.currentTimeMillis(), source = source, availability = cursor.getInt(11),
            color = if (eventColor == calendar.color) 0 else eventColor)
        // An empty rule leaves the event non-repeating.
        applyRule(event, cursor.string(8))
        return event
    }

    /** The event's reminders as (minutes, type) pairs, type 1 for an email; at most three. */
    fun getReminders(providerEventId: Long): List<Pair<Int, Int>> {
        val reminders = ArrayList<Pair<Int, Int>>()
        // Sorting by minutes keeps the three smallest values, e.g. 5, 10 and 30 out of 5, 10, 30
        // and 60.
        context.contentResolver.query(Reminders.CONTENT_URI, arrayOf(Reminders.MINUTES, Reminders.METHOD),
            "${Reminders.EVENT_ID} = ?", arrayOf(providerEventId.toString()), "${Reminders.MINUTES} ASC")?.use { cursor ->
            while (cursor.moveToNext() && reminders.size < 3) {
                // Any method other than email becomes type 0.
                reminders.add(Pair(cursor.getInt(0), if (cursor.getInt(1) == Reminders.METHOD_EMAIL) 1 else 0))
            }
        }
        return reminders
    }

    fun getAttendees(providerEventId: Long, calendar: CalDAVCalendar): ArrayList<Attendee> {
        val attendees = ArrayList<Attendee>()
        context.contentResolver.query(Attendees.CONTENT_URI, arrayOf(Attendees.ATTENDEE_NAME, Attendees.ATTENDEE_EMAIL,
            Attendees.ATTENDEE_STATUS, Attendees.ATTENDEE_RELATIONSHIP), "${Attendees.EVENT_ID} = ?",
            arrayOf(providerEventId.toString()), null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val email = cursor.string(1)
                // Status and relationship stay the provider's integers; the flag is true when the
                // email equals the calendar's ownerName.
                attendees.add(Attendee(0, cursor.string(0), email, cursor.getInt(2), "", email == calendar.ownerName, cursor.getInt(3)))
            }
        }
        return attendees
    }

    /** Adds the event to the provider calendar of its event type and links it to the new row. */
    fun insertCalDAVEvent(event: Event) {
        // Event types not linked to a provider calendar, with a missing or 0 id, are not written.
        val calendarId = eventTypesDao.getEventTypeWithId(event.eventType)?.caldavCalendarId ?: return
        if (calendarId == 0) return
        // A null uri from the insert leaves the event unlinked.
        val uri = context.contentResolver.insert(Events.CONTENT_URI, eventValues(event, calendarId)) ?: return
        // parseId reads the new row's id from the uri's last segment.
        val providerId = ContentUris.parseId(uri)
        // Source and importId take the form importEvents builds, so the next sync matches this row
        // instead of importing it again.
        event.source = "Caldav-$calendarId"
        event.importId = "${event.source}-$providerId"
        writeReminders(event, providerId)
        writeAttendees(event, providerId)
        // Only an event that already has a stored id is saved with its new link.
        if (event.id != null) eventsDao.insertOrUpdate(event)
    }

    /** Writes the event's changes to its provider row; an event not yet there is added. */
    fun updateCalDAVEvent(event: Event) {
        val calendarId = eventTypesDao.getEventTypeWithId(event.eventType)?.caldavCalendarId ?: return
        if (calendarId == 0) return
        // This is null when the event did not come from this calendar.
        val providerId = providerId(event, calendarId)
        if (providerId == null) {
            // An event with no row in this calendar is added instead of updated.
            insertCalDAVEvent(event)
            return
        }
        context.contentResolver.update(ContentUris.withAppendedId(Events.CONTENT_URI, providerId),
            eventValues(event, calendarId), null, null)
        // Reminders and attendees are replaced wholesale: the old rows are deleted and the current
        // ones inserted.
        writeReminders(event, providerId)
        writeAttendees(event, providerId)
    }

    /** Deletes the event's provider row, if it has one in the calendar of its event type. */
    fun deleteCalDAVEvent(event: Event) {
        val calendarId = eventTypesDao.getEventTypeWithId(event.eventType)?.caldavCalendarId ?: return
        if (calendarId == 0) return
        // An event not from this calendar has no provider row to delete.
        val providerId = providerId(event, calendarId) ?: return
        context.contentResolver.delete(ContentUris.withAppendedId(Events.CONTENT_URI, providerId), null, null)
    }

    /** The event's row id in the provider, when it came from (or was written to) that calendar. */
    private fun providerId(event: Event, calendarId: Int) =
        if (event.source == "Caldav-$calendarId") event.importId.substringAfterLast("-").toLongOrNull() else null

    private fun eventValues(event: Event, calendarId: Int) = ContentValues().apply {
        put(Events.CALENDAR_ID, calendarId)
        put(Events.TITLE, event.title)
        put(Events.DESCRIPTION, event.description)
        put(Events.EVENT_LOCATION, event.location)
        put(Events.ALL_DAY, if (event.isAllDay) 1 else 0)
        put(Events.AVAILABILITY, event.availability)
        // A zero colour means the event follows its calendar, so EVENT_COLOR is cleared.
        if (event.color != 0) put(Events.EVENT_COLOR, event.color) else putNull(Events.EVENT_COLOR)
        if (event.isAllDay) {
            // All-day events go in at UTC midnight of their local day with zone UTC, the form
            // readEvent reads back.
            put(Events.DTSTART, localDayToUtc(event.startTS))
            // endTS + 1 crosses to the next local day, e.g. 23:59:59 on the 5th gives midnight UTC
            // of the 6th; if that is not after the start, a day is added.
            put(Events.DTEND, localDayToUtc(event.endTS + 1).let { if (it <= localDayToUtc(event.startTS)) it + DAY_MILLIS else it })
            put(Events.EVENT_TIMEZONE, DateTimeZone.UTC.id)
        } else {
            put(Events.DTSTART, event.startTS * 1000L)
            // An empty time zone falls back to the device's zone.
            put(Events.EVENT_TIMEZONE, event.timeZone.ifEmpty { DateTimeZone.getDefault().id })
        }
        val rule = repeatRule(event)
        if (rule == null) {
            putNull(Events.RRULE)
            putNull(Events.DURATION)
            // All-day DTEND was already set above.
            if (!event.isAllDay) put(Events.DTEND, event.endTS * 1000L)
        } else {
            // A repeated event has a duration instead of an end, as CalendarContract requires.
            put(Events.RRULE, rule)
            // All-day series last one day; others last end minus start, in seconds.
            put(Events.DURATION, if (event.isAllDay) "P1D" else "P${event.endTS - event.startTS}S")
            putNull(Events.DTEND)
        }
    }

    private fun writeReminders(event: Event, providerId: Long) {
        val resolver = context.contentResolver
        // Deleting first keeps rewrites from duplicating reminders.
        resolver.delete(Reminders.CONTENT_URI, "${Reminders.EVENT_ID} = ?", arrayOf(providerId.toString()))
        for (reminder in event.reminders) {
            resolver.insert(Reminders.CONTENT_URI, ContentValues().apply {
                put(Reminders.EVENT_ID, providerId)
                put(Reminders.MINUTES, reminder.minutes)
                put(Reminders.METHOD, if (reminder.type == 1) Reminders.METHOD_EMAIL else Reminders.METHOD_ALERT)
            })
        }
    }

    private fun writeAttendees(event: Event, providerId: Long) {
        val resolver = context.contentResolver
        resolver.delete(Attendees.CONTENT_URI, "${Attendees.EVENT_ID} = ?", arrayOf(providerId.toString()))
        for (attendee in event.attendees) {
            resolver.insert(Attendees.CONTENT_URI, ContentValues().apply {
                put(Attendees.EVENT_ID, providerId)
                put(Attendees.ATTENDEE_NAME, attendee.name)
                put(Attendees.ATTENDEE_EMAIL, attendee.email)
                put(Attendees.ATTENDEE_STATUS, attendee.status)
                put(Attendees.ATTENDEE_RELATIONSHIP, attendee.relationship)
            })
        }
    }

    /** Reads an RFC 5545 rule into the event's repeat interval (seconds), weekday rule and limit. */
    private fun applyRule(event: Event, rrule: String) {
        if (rrule.isEmpty()) return
        // Splits e.g. "FREQ=WEEKLY;BYDAY=MO,WE" into a key map; parts without exactly one "=" are
        // dropped.
        val parts = rrule.split(";").mapNotNull { part -> part.split("=").takeIf { it.size == 2 }?.let { it[0] to it[1] } }.toMap()
        // Any other frequency leaves the event non-repeating.
        val unit = when (parts["FREQ"]) {
            "DAILY" -> DataSource.DAY
            "WEEKLY" -> DataSource.WEEK
            "MONTHLY" -> DataSource.MONTH
            "YEARLY" -> DataSource.YEAR
            else -> return
        }
        // A missing or unreadable INTERVAL counts as 1, so the interval is one unit.
        event.repeatInterval = unit * (parts["INTERVAL"]?.toIntOrNull() ?: 1)
        if (unit == DataSource.WEEK) {
            // Each day sets its bit in MO..SU order, e.g. MO,WE gives 1 + 4 = 5; takeLast(2) drops
            // ordinals such as 1MO, and an unknown day maps to bit 0.
            event.repeatRule = parts["BYDAY"]?.split(",")?.sumOf { 1 shl WEEKDAYS.indexOf(it.takeLast(2)).coerceAtLeast(0) } ?: 0
        }
        // COUNT is kept negative, e.g. COUNT=10 gives -10, which repeatRule writes back as
        // COUNT=10.
        parts["COUNT"]?.toLongOrNull()?.let { event.repeatLimit = -it }
        // UNTIL is parsed as UTC, date-time or date-only by length, into seconds; applied last, it
        // wins over COUNT.
        parts["UNTIL"]?.let { until ->
            val pattern = if (until.length > 8) "yyyyMMdd'T'HHmmss'Z'" else "yyyyMMdd"
            event.repeatLimit = org.joda.time.format.DateTimeFormat.forPattern(pattern).withZoneUTC().parseDateTime(until).millis / 1000L
        }
    }

    private fun repeatRule(event: Event): String? {
        val interval = event.repeatInterval
        // A non-positive interval means no repetition.
        if (interval <= 0) return null
        // Units are tried from year down, and the first that divides the interval wins; anything
        // else is daily.
        val (freq, unit) = when {
            interval % DataSource.YEAR == 0 -> "YEARLY" to DataSource.YEAR
            interval % DataSource.MONTH == 0 -> "MONTHLY" to DataSource.MONTH
            interval % DataSource.WEEK == 0 -> "WEEKLY" to DataSource.WEEK
            else -> "DAILY" to DataSource.DAY
        }
        var rule = "FREQ=$freq;INTERVAL=${interval / unit}"
        if (freq == "WEEKLY" && event.repeatRule != 0) {
            // Bits map back to days, e.g. 5 gives BYDAY=MO,WE.
            rule += ";BYDAY=" + WEEKDAYS.indices.filter { event.repeatRule and (1 shl it) != 0 }.joinToString(",") { WEEKDAYS[it] }
        }
        // A negative limit is a count, a positive one an end time in seconds, and zero neither.
        if (event.repeatLimit < 0) rule += ";COUNT=${-event.repeatLimit}"
        if (event.repeatLimit > 0) rule += ";UNTIL=" + DateTime(event.repeatLimit * 1000L, DateTimeZone.UTC).toString("yyyyMMdd'T'HHmmss'Z'")
        return rule
    }

    private fun durationMillis(duration: String): Long {
        // A string that does not match, including an empty one, counts as 0.
        val match = Regex("P(?:(\\d+)W)?(?:(\\d+)D)?(?:T?(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?)?").matchEntire(duration) ?: return 0L
        val values = match.groupValues.drop(1).map { it.toLongOrNull() ?: 0L }
        // E.g. P1DT2H gives (0 * 7 + 1) * 86400 + 2 * 3600 = 93600 s, returned as 93600000 ms.
        return ((values[0] * 7 + values[1]) * 86400L + values[2] * 3600L + values[3] * 60L + values[4]) * 1000L
    }

    /**
     * Keeps the UTC calendar date and returns that date's local midnight in seconds, e.g. 00:00
     * UTC on the 5th becomes local midnight on the 5th.
     */
    private fun utcToLocalDay(millis: Long) =
        DateTime(millis, DateTimeZone.UTC).withZoneRetainFields(DateTimeZone.getDefault()).withTimeAtStartOfDay().millis / 1000L

    /**
     * The reverse: the local date's UTC midnight, in milliseconds.
     */
    private fun localDayToUtc(ts: Long) =
        DateTime(ts * 1000L, DateTimeZone.getDefault()).withTimeAtStartOfDay().withZoneRetainFields(DateTimeZone.UTC).millis

    /**
     * A null column reads as an empty string.
     */
    private fun Cursor.string(index: Int) = getString(index) ?: ""

    companion object {
        private const val DAY_MILLIS = 86400000L
        /**
         * Index order gives each day's bit in repeatRule.
         */
        private val WEEKDAYS = listOf("MO", "TU", "WE", "TH", "FR", "SA", "SU")
        private val lock = Any()

        /** The device's calendars as last listed, for the screens that show them. */
        @JvmField val syncState = MutableLiveData<ArrayList<CalDAVCalendar>>()
    }
}
