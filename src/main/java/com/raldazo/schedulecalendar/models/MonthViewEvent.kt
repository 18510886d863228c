package com.raldazo.schedulecalendar.models

/** An event bar of the month grid, spanning daysCnt cells from startDayIndex. */
data class MonthViewEvent(
    val id: Long,
    val title: String,
    val startTS: Long,
    val endTS: Long,
    val color: Int,
    val startDayIndex: Int,
    val daysCnt: Int,
    val isAllDay: Boolean
)
