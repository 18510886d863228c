package com.raldazo.schedulecalendar;

/** The views of R.layout.dialog_single_selection, the reminder interval dialog of ScheduleUtils. */
public final class ChipHolder {
    public Object root;
    public Object chip10min;
    public Object chip15min;
    public Object chip1Hr;
    public Object chip1min;
    public Object chip30min;
    public Object chip5min;
    public Object chipOff;
    public Object chipOnTime;
}
