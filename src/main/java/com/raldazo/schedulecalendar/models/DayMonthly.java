/*
 * Holds one grid cell. The day number, whether the cell belongs to the shown month or is today,
 * its day code and its week of year stay fixed. The cell's events, its position on the month view
 * and its highlight can change after construction.
 */
package com.raldazo.schedulecalendar.models;

import java.util.ArrayList;

/** One of the 42 cells of a month grid; code is the day code (yyyyMMdd). */
public class DayMonthly {
    private final int value;
    private final boolean isThisMonth;
    private final boolean isToday;
    private final String code;
    private final int weekOfYear;
    private ArrayList<Event> dayEvents;
    private int indexOnMonthView;
    private boolean isHighlighted;

    public DayMonthly(int value, boolean isThisMonth, boolean isToday, String code, int weekOfYear,
                      ArrayList<Event> dayEvents, int indexOnMonthView, boolean isHighlighted) {
        this.value = value;
        this.isThisMonth = isThisMonth;
        this.isToday = isToday;
        this.code = code;
        this.weekOfYear = weekOfYear;
        this.dayEvents = dayEvents;
        this.indexOnMonthView = indexOnMonthView;
        this.isHighlighted = isHighlighted;
    }

    public int getValue() { return value; }
    public boolean isThisMonth() { return isThisMonth; }
    public boolean isToday() { return isToday; }
    public String getCode() { return code; }
    public int getWeekOfYear() { return weekOfYear; }
    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this cell.
     * The constructor likewise keeps the list it is given.
     */
    public ArrayList<Event> getDayEvents() { return dayEvents; }
    public void setDayEvents(ArrayList<Event> dayEvents) { this.dayEvents = dayEvents; }
    public int getIndexOnMonthView() { return indexOnMonthView; }
    public void setIndexOnMonthView(int indexOnMonthView) { this.indexOnMonthView = indexOnMonthView; }
    public boolean isHighlighted() { return isHighlighted; }
    public void setHighlighted(boolean highlighted) { this.isHighlighted = highlighted; }
}
