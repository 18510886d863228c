package com.raldazo.schedulecalendar.models

/** A guest of an event, as read from CalendarContract.Attendees; status 2 is declined. */
data class Attendee(
    val contactId: Int,
    var name: String,
    val email: String,
    var status: Int,
    var photoUri: String,
    var isMe: Boolean,
    var relationship: Int
)
