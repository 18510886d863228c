package com.raldazo.schedulecalendar;

import android.widget.PopupWindow;

/**
 * Abstract, so it can't be instantiated. It only forwards the call to the given PopupWindow.
 */
public abstract class PopupHelper {

    /**
     * Sets whether a PopupWindow can be touch-modal.
     * Touch-modal PopupWindow's do not send touch events outside its bounds to other PopupWindow's.
     *
     * @param popupWindow The PopupWindow on which the method will be called
     * @param touchModal If true, the PopupWindow will be touch-modal.
     */
    public static void setPopupTouchModal(PopupWindow popupWindow, boolean touchModal) {
        popupWindow.setTouchModal(touchModal);
    }
}
