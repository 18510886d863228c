package com.raldazo.schedulecalendar;

/**
 * Adds no members beyond those inherited from ScheduleBase.
 */
public interface CalendarCallback extends ScheduleBase {}
