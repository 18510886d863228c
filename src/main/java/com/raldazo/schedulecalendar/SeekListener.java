/*
 * Reports a float progress value and whether the user caused it.
 */
package com.raldazo.schedulecalendar;

public interface SeekListener {
    void onProgressChanged(float f, boolean fromUser);
}
