/*
 * Models an event or task row with a default for every column, so Event() is a local event of the
 * regular type 1 with no reminders set. A second constructor lets Java code pass every value plus
 * a bit mask that chooses which values fall back to defaults. Derived properties read the flags
 * and type fields and collect the reminders that are set. getDayCode turns the start time from
 * seconds into a local day code.
 */
package com.raldazo.schedulecalendar.models

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * One row of the `events` table; the parameter order follows the table's columns. Timestamps are
 * in seconds. flags: 1 all-day, 2 in the past, 8 task completed. type: 0 event, 1 task.
 */
data class Event(
    var id: Long? = null,
    var startTS: Long = 0L,
    var endTS: Long = 0L,
    var title: String = "",
    var location: String = "",
    var description: String = "",
    var reminder1Minutes: Int = -1,
    var reminder2Minutes: Int = -1,
    var reminder3Minutes: Int = -1,
    var reminder1Type: Int = 0,
    var reminder2Type: Int = 0,
    var reminder3Type: Int = 0,
    var repeatInterval: Int = 0,
    var repeatRule: Int = 0,
    var repeatLimit: Long = 0L,
    var repetitionExceptions: ArrayList<String> = ArrayList(),
    var attendees: ArrayList<Attendee> = ArrayList(),
    var importId: String = "",
    var timeZone: String = "",
    var flags: Int = 0,
    var eventType: Long = 1L,
    var parentId: Long = 0L,
    var lastUpdated: Long = 0L,
    var source: String = "local",
    var availability: Int = 0,
    var color: Int = 0,
    var type: Int = 0,
    var countryCode: String = ""
) {
    /** For Java callers that pass a default mask: a set bit i means parameter i takes its default. */
    constructor(
        id: Long?, startTS: Long, endTS: Long, title: String?, location: String?, description: String?,
        reminder1Minutes: Int, reminder2Minutes: Int, reminder3Minutes: Int,
        reminder1Type: Int, reminder2Type: Int, reminder3Type: Int,
        repeatInterval: Int, repeatRule: Int, repeatLimit: Long,
        repetitionExceptions: ArrayList<String>?, attendees: ArrayList<Attendee>?, importId: String?, timeZone: String?,
        flags: Int, eventType: Long, parentId: Long, lastUpdated: Long, source: String?, availability: Int, color: Int,
        type: Int, countryCode: String?, mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?
    ) : this() {
        // A fresh default instance supplies the fallback value for each parameter. this() has
        // already set the same defaults, and each line below reassigns its field either way.
        val d = Event()
        // True when the parameter's bit is clear, meaning the passed value is used. Example: mask
        // 9 (binary 1001) sets bits 0 and 3, so id stays null and title stays empty, while startTS
        // (bit 1) takes the passed value.
        fun on(bit: Int) = mask and (1 shl bit) == 0
        this.id = if (on(0)) id else d.id
        this.startTS = if (on(1)) startTS else d.startTS
        this.endTS = if (on(2)) endTS else d.endTS
        // For the nullable String and list parameters, a null passed value also falls back to the
        // default, even when its bit is clear, so these fields never end up null.
        this.title = if (on(3) && title != null) title else d.title
        this.location = if (on(4) && location != null) location else d.location
        this.description = if (on(5) && description != null) description else d.description
        this.reminder1Minutes = if (on(6)) reminder1Minutes else d.reminder1Minutes
        this.reminder2Minutes = if (on(7)) reminder2Minutes else d.reminder2Minutes
        this.reminder3Minutes = if (on(8)) reminder3Minutes else d.reminder3Minutes
        this.reminder1Type = if (on(9)) reminder1Type else d.reminder1Type
        this.reminder2Type = if (on(10)) reminder2Type else d.reminder2Type
        this.reminder3Type = if (on(11)) reminder3Type else d.reminder3Type
        this.repeatInterval = if (on(12)) repeatInterval else d.repeatInterval
        this.repeatRule = if (on(13)) repeatRule else d.repeatRule
        this.repeatLimit = if (on(14)) repeatLimit else d.repeatLimit
        this.repetitionExceptions = if (on(15) && repetitionExceptions != null) repetitionExceptions else d.repetitionExceptions
        this.attendees = if (on(16) && attendees != null) attendees else d.attendees
        this.importId = if (on(17) && importId != null) importId else d.importId
        this.timeZone = if (on(18) && timeZone != null) timeZone else d.timeZone
        this.flags = if (on(19)) flags else d.flags
        this.eventType = if (on(20)) eventType else d.eventType
        this.parentId = if (on(21)) parentId else d.parentId
        this.lastUpdated = if (on(22)) lastUpdated else d.lastUpdated
        this.source = if (on(23) && source != null) source else d.source
        this.availability = if (on(24)) availability else d.availability
        this.color = if (on(25)) color else d.color
        this.type = if (on(26)) type else d.type
        this.countryCode = if (on(27) && countryCode != null) countryCode else d.countryCode
    }

    val isTask: Boolean get() = type == 1

    /**
     * Each check tests a single bit, so flags combine: flags 9 (1 + 8) is all-day and completed
     * but not past.
     */
    val isAllDay: Boolean get() = flags and 1 != 0

    /**
     * Exposes the same value under the name getIsAllDay; the property itself already compiles to
     * an isAllDay() getter.
     */
    fun getIsAllDay() = isAllDay

    val isPastEvent: Boolean get() = flags and 2 != 0

    val isTaskCompleted: Boolean get() = flags and 8 != 0

    /** The user's own attendance is declined (CalendarContract status 2). */
    val isAttendeeInviteDeclined: Boolean get() = attendees.any { it.isMe && it.status == 2 }

    /**
     * Builds one Reminder per slot, in slot order, and drops slots whose minutes are -1, the
     * default. Example: minutes -1, 10 and 30 give two reminders, 10 with reminder2Type and then
     * 30 with reminder3Type. An event with no reminders set gives an empty list.
     */
    val reminders: List<Reminder>
        get() = listOf(
            Reminder(reminder1Minutes, reminder1Type),
            Reminder(reminder2Minutes, reminder2Type),
            Reminder(reminder3Minutes, reminder3Type)
        ).filter { it.minutes != -1 }

    /** Day code (yyyyMMdd, local time) of the start, the form repetitionExceptions holds. */
    fun getDayCode(): String = DateTime(startTS * 1000L, DateTimeZone.getDefault()).toString("YYYYMMdd")
}
