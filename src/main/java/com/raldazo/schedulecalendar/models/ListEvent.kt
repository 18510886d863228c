package com.raldazo.schedulecalendar.models

/** An event row of the lists; day and dayTitle are filled in by the row binder. */
data class ListEvent(
    var id: Long,
    var startTS: Long,
    var endTS: Long,
    var title: String,
    var description: String,
    var isAllDay: Boolean,
    var color: Int,
    var location: String,
    var isPastEvent: Boolean,
    var isRepeatable: Boolean,
    var isTask: Boolean,
    var isTaskCompleted: Boolean,
    var isAttendeeInviteDeclined: Boolean,
    var eventType: Long
) : ListItem() {
    // Kept out of the constructor so that filling them in leaves hashCode, the selection key, as it was.
    var day: Int = 0
    /**
     * Set per row. equals ignores it too, so two rows of one event on different days compare
     * equal.
     */
    var dayTitle: String = ""
}
