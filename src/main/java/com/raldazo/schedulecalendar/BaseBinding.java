package com.raldazo.schedulecalendar;

/** A view binding handed to shared helpers such as FilterTextWatcher, which cast it to the screen's own binding. */
public interface BaseBinding extends CalendarItemBinding {
}
