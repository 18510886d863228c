/*
 * Holds an optional year string and selection flag, both null by default.
 */
package com.raldazo.schedulecalendar.models

data class Year(var year: String? = null,var isSelected:Boolean? = null)
