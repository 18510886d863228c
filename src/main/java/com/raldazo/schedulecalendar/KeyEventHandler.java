/*
 * One-method callback that receives a KeyEvent and answers with a boolean.
 */
package com.raldazo.schedulecalendar;

import android.view.KeyEvent;

public interface KeyEventHandler {
    boolean onKeyEvent(KeyEvent keyEvent);
}
