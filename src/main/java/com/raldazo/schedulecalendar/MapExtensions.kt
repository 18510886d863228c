package com.raldazo.schedulecalendar

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.TypedValue
import android.view.View

/** Theme, colour and screen helpers of the location picker. */
fun Activity.enableEdgeToEdge() = EdgeToEdgeHelper.enable(this)

fun Context.logScreen(screenType: String, screenName: String) = AppUtils.trackScreen(this, screenType, screenName)

/** The screen's theme, asked with isDarkTheme(). */
fun Context.themeOf(): ScreenTheme = ScreenTheme(AppUtils.isDarkTheme(this))

/**
 * The dark flag is read once, when themeOf is called, so later theme changes are not seen.
 */
class ScreenTheme(private val dark: Boolean) {
    fun isDarkTheme() = dark
}

fun Context.backgroundColor(): Int = AppUtils.getBackgroundColor(this)

fun Context.primaryTextColor(): Int = AppUtils.getTextColor(this)

fun Context.tintColor(): Int = AppUtils.getHighlightColor(this)

fun Context.dividerColor(): Int = AppUtils.getSecondaryColor(this)

/** The theme's colour for attr; the surface colour when the theme does not set it. */
fun Context.resolveAttrColor(attr: Int, @Suppress("UNUSED_PARAMETER") name: String): Int {
    val value = TypedValue()
    // With resolveRefs true, a reference is followed to its final colour. An attribute the theme
    // lacks falls back to the surface colour.
    return if (theme.resolveAttribute(attr, value, true)) value.data else AppUtils.getSurfaceColor(this)
}

fun View.setTint(color: Int) = ViewTintHelper.applyTint(this, color)
