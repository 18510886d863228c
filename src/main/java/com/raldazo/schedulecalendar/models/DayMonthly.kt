package com.raldazo.schedulecalendar.models

/** One of the 42 cells of a month grid. */
data class DayMonthly(
    val value: Int,
    val isThisMonth: Boolean,
    val isToday: Boolean,
    val code: String,
    val weekOfYear: Int,
    var dayEvents: ArrayList<Event>,
    var indexOnMonthView: Int,
    var isHighlighted: Boolean
)
