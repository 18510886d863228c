/*
 * Runs from the splash screen: it marks the splash activity as current, starts the Intent in
 * nextIntent, then finishes the splash screen.
 */
package com.raldazo.schedulecalendar

import android.content.Intent
import com.raldazo.schedulecalendar.ui.activity.intro.SplashActivity

class SplashLaunchTask(
    val splashScreen: SplashActivity,
    val nextIntent: DateHolder,
    val mode: Int,
) : Runnable {

    override fun run() {
        // Every mode runs the same launch.
        when (mode) {
            0 -> kotlinSkeleton0()
            else -> kotlinSkeleton0()
        }
    }

    private fun kotlinSkeleton0() {
        // Throws ClassCastException unless the holder's value is an Intent.
        val intent = nextIntent.value as Intent
        (splashScreen.application as MyApplication).setCurrentActivity(splashScreen)
        splashScreen.startActivity(intent)
        splashScreen.finish()
    }
}
