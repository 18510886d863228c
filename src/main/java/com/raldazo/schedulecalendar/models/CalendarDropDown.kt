package com.raldazo.schedulecalendar.models

/** One account header of the drawer's calendar list; showCheckboxes tells if it is expanded. */
data class CalendarDropDown(val id: Int, val accountName: String, var showCheckboxes: Boolean, val color: Int)
