package com.raldazo.schedulecalendar.models

/** A day header; code is the day code (yyyyMMdd). */
data class ListSectionDay(val title: String, val code: String, val isToday: Boolean, val isPastSection: Boolean) : ListItem()
