/*
 * Holds one day's distinct event colors; adding a duplicate color changes nothing.
 */
package com.raldazo.schedulecalendar.models

data class DayYearly(
    var eventColors: HashSet<Int> = HashSet()
) {
    fun addColor(color: Int) = eventColors.add(color)
}
