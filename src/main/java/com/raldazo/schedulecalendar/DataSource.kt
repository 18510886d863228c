package com.raldazo.schedulecalendar

import android.content.Context
import com.raldazo.schedulecalendar.databases.EventsDatabase
import com.raldazo.schedulecalendar.interfaces.EventTypesDao
import com.raldazo.schedulecalendar.interfaces.EventsDao
import com.raldazo.schedulecalendar.models.Event
import com.raldazo.schedulecalendar.models.EventType
import com.raldazo.schedulecalendar.models.Task
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * The events helper: stores events and event types, and loads the events of a time range with
 * their repetitions expanded. Timestamps are in seconds; day codes are yyyyMMdd in local time.
 */
class DataSource(context: Context) {
    /**
     * Keeps the application context so a held DataSource does not keep an activity alive; falls
     * back to the given context when it is null.
     */
    @JvmField val context: Context = context.applicationContext ?: context
    @JvmField val eventsDao: EventsDao = EventsDatabase.getInstance(this.context).eventsDao()
    @JvmField val eventTypesDao: EventTypesDao = EventsDatabase.getInstance(this.context).eventTypesDao()

    private val config get() = SyncHelper.getConfig(context)

    /** Stores a new event and returns its id; the shown event types then include its type. */
    fun insertEvent(event: Event, addToCalDAV: Boolean, showToasts: Boolean, enableEventType: Boolean = true, callback: ((Long) -> Unit)? = null): Long {
        // An event that already carries a lastUpdated keeps it; only 0 is replaced.
        if (event.lastUpdated == 0L) event.lastUpdated = System.currentTimeMillis()
        val id = eventsDao.insertOrUpdate(event)
        if (enableEventType) showEventType(event.eventType)
        // The id goes into the event first so the calendar row can refer to the stored event.
        if (addToCalDAV && config.isCalDavSync()) SyncHelper.calDavDb(context).insertCalDAVEvent(event.apply { this.id = id })
        callback?.invoke(id)
        return id
    }

    fun updateEvent(event: Event, updateAtCalDAV: Boolean, showToasts: Boolean, callback: (() -> Unit)? = null) {
        event.lastUpdated = System.currentTimeMillis()
        eventsDao.insertOrUpdate(event)
        if (updateAtCalDAV && config.isCalDavSync()) SyncHelper.calDavDb(context).updateCalDAVEvent(event)
        callback?.invoke()
    }

    /** Deletes the events; with calendar sync on, their rows in the device calendars go too. */
    fun deleteEvents(ids: List<Long>) {
        // The calendar rows are removed first because the events have to be read back, and they
        // are gone after the delete below.
        if (config.isCalDavSync()) {
            val helper = SyncHelper.calDavDb(context)
            ids.forEach { id -> eventsDao.getEventWithId(id)?.let(helper::deleteCalDAVEvent) }
        }
        eventsDao.deleteEvents(ids)
    }

    fun insertEventType(eventType: EventType): Long {
        val id = eventTypesDao.insertOrUpdate(eventType)
        showEventType(id)
        return id
    }

    /** Deletes the types and every event of them. */
    fun deleteEventTypes(eventTypes: List<EventType>) {
        for (type in eventTypes) {
            // Events go before their types; a type without an id is skipped.
            eventsDao.deleteEvents(eventsDao.getEventsWithType(type.id ?: continue).mapNotNull { it.id })
        }
        eventTypesDao.deleteEventTypes(eventTypes.mapNotNull { it.id })
    }

    /**
     * With no filter set every type is shown anyway, so nothing is stored.
     */
    private fun showEventType(id: Long) {
        if (config.isEventTypeFilterSet()) {
            config.saveEventTypes(config.eventTypes().apply { add(id.toString()) })
        }
    }

    /** The id of the birthdays event type, created when missing and [create] is set (else -1). */
    fun loadPrimaryCache(create: Boolean) = specialEventTypeId(1, R.string.birthdays, create)

    /** The id of the anniversaries event type, created when missing and [create] is set (else -1). */
    fun loadSecondaryCache(create: Boolean) = specialEventTypeId(2, R.string.anniversaries, create)

    private fun specialEventTypeId(type: Int, titleRes: Int, create: Boolean): Long {
        // Type 1 is birthdays, 2 anniversaries; a stored type is expected to have an id.
        eventTypesDao.getEventTypes().firstOrNull { it.type == type }?.let { return it.id!! }
        if (!create) return -1L
        return insertEventType(EventType(null, context.getString(titleRes), 0, 0, "", "", type))
    }

    /**
     * Loads the events and tasks overlapping [fromTS]..[toTS], repetitions expanded, and hands them
     * to [callback]. With an [eventId] other than -1 only that event is loaded; a non-empty
     * [searchQuery] keeps the events whose title, location or description contain it.
     */
    fun getEvents(fromTS: Long, toTS: Long, eventId: Long = -1L, applyTypeFilter: Boolean = true,
                  searchQuery: String = "", callback: (ArrayList<Event>) -> Unit) {
        var events = ArrayList<Event>()
        // The repeated events are expanded before the eventId filter, so one id can still yield
        // many occurrences.
        for (event in eventsDao.getOneTimeEventsFromTo(fromTS, toTS)) events.add(event)
        for (event in eventsDao.getRepeatableEventsFromTo(toTS)) events.addAll(getOccurrences(event, fromTS, toTS))
        if (eventId != -1L) events = events.filterTo(ArrayList()) { it.id == eventId }
        if (applyTypeFilter && config.isEventTypeFilterSet()) {
            val shown = config.eventTypes()
            events = events.filterTo(ArrayList()) { shown.contains(it.eventType.toString()) }
        }
        if (searchQuery.isNotEmpty()) {
            events = events.filterTo(ArrayList()) {
                it.title.contains(searchQuery, true) || it.location.contains(searchQuery, true) ||
                    it.description.contains(searchQuery, true)
            }
        }
        val colors = eventTypesDao.getEventTypes().associate { it.id to it.color }
        val now = System.currentTimeMillis() / 1000L
        for (event in events) {
            // Task flags are copied from the occurrence's row before bit 2 is set, or that copy
            // would wipe it.
            if (event.isTask) applyTaskCompletion(event)
            // A color of 0 means "use the type's color"; an unknown type leaves 0.
            if (event.color == 0) event.color = colors[event.eventType] ?: 0
            // Bit 2 marks an event that has ended; it is worked out again on every load.
            event.flags = if (event.endTS < now) event.flags or 2 else event.flags and 2.inv()
        }
        // Ties on start break by end, then title, so the order is stable between loads.
        events.sortWith(compareBy({ it.startTS }, { it.endTS }, { it.title }))
        callback(events)
    }

    private fun applyTaskCompletion(event: Event) {
        // No row for this occurrence leaves the flags as stored on the event.
        val task = eventsDao.getTaskWithIdAndTs(event.id ?: return, event.startTS) ?: return
        event.flags = task.flags
    }

    /** Marks one occurrence of a task done or not done, in the `tasks` table. */
    fun updateTaskCompletion(event: Event, completed: Boolean) {
        val id = event.id ?: return
        // Bit 8 is the completed flag.
        event.flags = if (completed) event.flags or 8 else event.flags and 8.inv()
        val existing = eventsDao.getTaskWithIdAndTs(id, event.startTS)
        if (completed) {
            // Passing the existing row's id writes that row again rather than adding a second one
            // for the same occurrence.
            eventsDao.insertOrUpdateTask(Task(existing?.id, id, event.startTS, event.flags))
        } else {
            // A not done occurrence has no row, so a missing row means not completed.
            eventsDao.deleteTaskWithIdAndTs(id, event.startTS)
        }
    }

    /**
     * The occurrences of a repeated event that overlap the range. repeatLimit > 0 is the last
     * allowed start, < 0 the negated number of occurrences, 0 no limit. Occurrences whose day code
     * is in repetitionExceptions are left out but still count towards the limit.
     */
    fun getOccurrences(event: Event, fromTS: Long, toTS: Long): ArrayList<Event> {
        val result = ArrayList<Event>()
        val duration = event.endTS - event.startTS
        var count = 0
        // occurrenceStarts never ends; one of the breaks below has to stop the loop.
        for (start in occurrenceStarts(event)) {
            val startTS = start.millis / 1000L
            if (startTS > toTS) break
            if (event.repeatLimit > 0 && startTS > event.repeatLimit) break
            // The count is raised before the range check, so occurrences before fromTS still use
            // up the limit.
            if (event.repeatLimit < 0 && ++count > -event.repeatLimit) break
            // An occurrence that started before fromTS but ends within the range is kept.
            if (startTS + duration < fromTS) continue
            val copy = event.copy(startTS = startTS, endTS = startTS + duration)
            if (!event.repetitionExceptions.contains(copy.getDayCode())) result.add(copy)
        }
        return result
    }

    private fun occurrenceStarts(event: Event): Sequence<DateTime> {
        val first = DateTime(event.startTS * 1000L, DateTimeZone.getDefault())
        val interval = event.repeatInterval
        return when {
            // Larger units are tried first: a two-week interval (1209600) is not a whole number of
            // months, so it repeats weekly every 2 weeks.
            interval % YEAR == 0 -> generateSequence(0) { it + interval / YEAR }
                .map { first.plusYears(it) }.filter { it.dayOfMonth == first.dayOfMonth }
            interval % MONTH == 0 -> generateSequence(0) { it + interval / MONTH }.mapNotNull { monthly(first, it, event.repeatRule) }
            interval % WEEK == 0 -> {
                // Bit 0 is Monday (Joda's dayOfWeek 1). Rule 0 repeats on the start's own weekday.
                val rule = if (event.repeatRule == 0) 1 shl (first.dayOfWeek - 1) else event.repeatRule
                val weekStart = first.minusDays(first.dayOfWeek - 1)
                generateSequence(0) { it + interval / WEEK }.flatMap { week ->
                    (0..6).asSequence().filter { rule and (1 shl it) != 0 }.map { weekStart.plusWeeks(week).plusDays(it) }
                }.filter { !it.isBefore(first) }
            }
            interval % DAY == 0 -> generateSequence(0) { it + interval / DAY }.map { first.plusDays(it) }
            else -> generateSequence(first) { it.plusSeconds(interval) }
        }
    }

    /** Rule 3: the last day of the month; 2: the last same weekday; 4: the same weekday of the same order; else the same day. */
    private fun monthly(first: DateTime, months: Int, rule: Int): DateTime? {
        // Working from the 1st of the month avoids plusMonths clamping the day, e.g. the 31st
        // becoming the 30th.
        val month = first.plusMonths(months).withDayOfMonth(1)
        val lastDay = month.dayOfMonth().maximumValue
        return when (rule) {
            3 -> month.withDayOfMonth(lastDay)
            2 -> {
                var day = month.plusDays((first.dayOfWeek - month.dayOfWeek + 7) % 7)
                // Steps on by weeks until the next one would leave the month.
                while (day.plusWeeks(1).monthOfYear == month.monthOfYear) day = day.plusWeeks(1)
                day
            }
            // The order comes from the day of month: the 15th gives (15 - 1) / 7 = 2, the third
            // such weekday. A fifth weekday the month lacks gives null and is skipped.
            4 -> month.plusDays((first.dayOfWeek - month.dayOfWeek + 7) % 7).plusWeeks((first.dayOfMonth - 1) / 7)
                .takeIf { it.monthOfYear == month.monthOfYear }
            else -> if (first.dayOfMonth <= lastDay) month.withDayOfMonth(first.dayOfMonth) else null
        }
    }

    companion object {
        const val DAY = 86400
        const val WEEK = 604800
        const val MONTH = 2592001
        const val YEAR = 31536000

        /** Java form of insertEvent with a default mask: bit 3 enableEventType, bit 4 callback. */
        @JvmStatic
        fun insertEvent(source: DataSource, event: Event, addToCalDAV: Boolean, showToasts: Boolean, callback: ((Long) -> Unit)?, mask: Int): Long =
            source.insertEvent(event, addToCalDAV, showToasts, true, if (mask and 16 != 0) null else callback)

        /** Java form of getEvents with a default mask: bit 2 eventId, bit 4 searchQuery. */
        @JvmStatic
        fun loadEvents(source: DataSource, fromTS: Long, toTS: Long, eventId: Long, searchQuery: String?, callback: (ArrayList<Event>) -> Unit, mask: Int) =
            source.getEvents(fromTS, toTS, if (mask and 4 != 0) -1L else eventId, true,
                if (mask and 16 != 0 || searchQuery == null) "" else searchQuery, callback)

        @JvmStatic
        fun query(source: DataSource, fromTS: Long, toTS: Long, eventId: Long, searchQuery: String?, callback: (ArrayList<Event>) -> Unit, mask: Int) =
            loadEvents(source, fromTS, toTS, eventId, searchQuery, callback, mask)
    }
}
