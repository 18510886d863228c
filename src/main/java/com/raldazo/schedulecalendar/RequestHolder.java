package com.raldazo.schedulecalendar;

/** Holds the holiday API service that GoogleCalendarViewModel creates and the holiday import calls. */
public final class RequestHolder {
    /**
     * Final, so every import through this holder uses the same service instance.
     */
    public final HolidayApi service;

    public RequestHolder(HolidayApi service) {
        this.service = service;
    }
}
