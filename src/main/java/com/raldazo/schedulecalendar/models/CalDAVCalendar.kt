package com.raldazo.schedulecalendar.models

/** A calendar of the device's calendar provider (CalendarContract.Calendars). */
data class CalDAVCalendar(
    val id: Int,
    val displayName: String,
    val accountName: String,
    val accountType: String,
    val ownerName: String,
    var color: Int,
    val accessLevel: Int
)
