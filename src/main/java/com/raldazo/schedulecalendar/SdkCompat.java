/*
 * Static one-line wrappers that each forward to a single newer framework API, so callers can keep
 * that call behind their own API-level check. Each method returns what the framework returns and
 * adds no logic of its own.
 */
package com.raldazo.schedulecalendar;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class SdkCompat {
    public static int getSdkExtensionVersion() {
        // Returns the extension version the platform reports for the given extension id.
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static WindowInsetsAnimation.Bounds createInsetsBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static List getProcessExitReasons(ActivityManager activityManager) {
        // A null package, pid 0 and a maximum of 0 ask for every recorded exit reason of the
        // calling app's own package, newest first.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void doNothing() {
    }

    public static void setSystemBarsBehavior(WindowInsetsController windowInsetsController) {
        // 2: system bars are shown transiently by swipe
        windowInsetsController.setSystemBarsBehavior(2);
    }
}
