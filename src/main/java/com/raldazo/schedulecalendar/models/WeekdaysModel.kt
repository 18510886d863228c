/*
 * Ties a Chip view to a rule count and a selection flag, unselected by default.
 */
package com.raldazo.schedulecalendar.models

import com.google.android.material.chip.Chip

data class WeekdaysModel(
    val textView : Chip,
    var ruleCount : Int,
    var isSelected : Boolean = false
)
