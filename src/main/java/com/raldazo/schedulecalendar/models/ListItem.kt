package com.raldazo.schedulecalendar.models

/** A row of the event lists: a month header, a day header or an event. */
open class ListItem
