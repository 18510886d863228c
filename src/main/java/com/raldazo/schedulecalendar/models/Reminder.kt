/*
 * Holds a minutes count and an integer type code, with no serialization.
 */
package com.raldazo.schedulecalendar.models

data class Reminder(
    val minutes: Int,
    val type: Int)
