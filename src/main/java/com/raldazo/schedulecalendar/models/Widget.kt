/*
 * Holds an optional record id, a widget id and an integer period.
 */
package com.raldazo.schedulecalendar.models

data class Widget(
    var id : Long?,
    var widgetId : Int ,
    var period: Int
)
