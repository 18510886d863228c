package com.raldazo.schedulecalendar;

import android.view.View;

/** The views of the reminder interval dialog: its root and the eight interval chips. */
public final class ChipHolder {
    /**
     * All fields stay null until the dialog's views are assigned, so read them only after that.
     */
    public View root;
    public View chipOff;
    public View chipOnTime;
    public View chip1min;
    public View chip5min;
    public View chip10min;
    public View chip15min;
    public View chip30min;
    public View chip1Hr;
}
