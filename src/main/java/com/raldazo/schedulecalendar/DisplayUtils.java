/*
 * Fills the given Point with the display's real size, which Display.getRealSize reports without
 * subtracting system decorations.
 */
package com.raldazo.schedulecalendar;

import android.graphics.Point;
import android.view.Display;

public abstract class DisplayUtils {
    public static void getRealSize(Display display, Point size) {
        display.getRealSize(size);
    }
}
