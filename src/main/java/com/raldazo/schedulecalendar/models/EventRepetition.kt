/*
 * Groups an event's repeat interval, rule and limit as one immutable value.
 */
package com.raldazo.schedulecalendar.models

data class EventRepetition(
    val repeatInterval: Int,
    val repeatRule: Int,
    val repeatLimit: Long
)
