package com.raldazo.schedulecalendar;

/**
 * Declares no members of its own beyond those of ScheduleBase.
 */
public interface ExtraMarker extends ScheduleBase {}
