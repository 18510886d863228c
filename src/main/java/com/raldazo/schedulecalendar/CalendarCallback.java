package com.raldazo.schedulecalendar;

/**
 * Declares no members of its own.
 */
public interface CalendarCallback {}
