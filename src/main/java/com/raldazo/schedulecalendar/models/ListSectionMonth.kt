/*
 * A month header row of the event lists, holding only its title.
 */
package com.raldazo.schedulecalendar.models

data class ListSectionMonth(val title: String) : ListItem()
