/*
 * Holds a theme color int and whether it is selected, false by default.
 */
package com.raldazo.schedulecalendar.models

data class ThemeData(
    var themeColor: Int,
    var isSelected: Boolean = false
)
