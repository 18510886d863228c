package com.raldazo.schedulecalendar.models

import android.graphics.drawable.Drawable

/** One choice of the language screen. */
data class LanguageData(val languageName: String, val languageCode: String, val flag: Drawable?)
