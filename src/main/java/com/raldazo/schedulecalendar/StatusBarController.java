/*
 * Keeps one Window and reads or changes the system UI visibility bits of its decor view.
 * setLightStatusBar(true) clears the translucent status flag, adds the Integer.MIN_VALUE window
 * flag and then sets bit 8192; false only clears that bit. isLightStatusBar reports whether bit
 * 8192 is set.
 */
package com.raldazo.schedulecalendar;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarController {
    public final Window window;

    /**
     * Only the window is kept; the view argument is not stored.
     */
    public StatusBarController(Window window, View view) {
        this.window = window;
    }

    public final boolean isLightStatusBar() {
        return (this.window.getDecorView().getSystemUiVisibility() & 8192) != 0;
    }

    public final void setLightStatusBar(boolean light) {
        if (light) {
            Window window = this.window;
            // Translucent status is cleared before the bit is set, and clearing light mode leaves
            // both window flags unchanged.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(Integer.MIN_VALUE);
            addSystemUiFlags(8192);
            return;
        }
        clearSystemUiFlags(8192);
    }

    public final void addSystemUiFlags(int flags) {
        View decorView = this.window.getDecorView();
        // OR keeps every bit already set and adds only the given ones.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flags);
    }

    public final void clearSystemUiFlags(int flags) {
        View decorView = this.window.getDecorView();
        // AND with the complement clears only the given bits: 8196 with flags 8192 leaves 4.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (~flags));
    }
}
