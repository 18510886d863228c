/*
 * Abstract holder of static helpers that pass a Transition to a PopupWindow's enter or exit
 * transition setter.
 */
package com.raldazo.schedulecalendar;

import android.transition.Transition;
import android.widget.PopupWindow;

public abstract class PopupTransitions
{
    public static void setEnter(final PopupWindow popupWindow, final Transition transition) {
        popupWindow.setEnterTransition(transition);
    }
    
    public static void setExit(final PopupWindow popupWindow, final Transition transition) {
        popupWindow.setExitTransition(transition);
    }
}
