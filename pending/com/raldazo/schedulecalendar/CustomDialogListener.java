package com.raldazo.schedulecalendar;

/**
 * Combines DialogListener and ResultCallback so one object can serve as both.
 */
public interface CustomDialogListener extends DialogListener, ResultCallback {
}
