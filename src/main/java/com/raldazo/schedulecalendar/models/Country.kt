package com.raldazo.schedulecalendar.models

/** A holiday country: its shown name, flag drawable and the key of its holiday calendar. */
data class Country(val countryName: String?, val flag: Int?, val countryCode: String)
