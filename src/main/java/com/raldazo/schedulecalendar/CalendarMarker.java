/*
 * Marker interface with no methods, so implementing it adds no behavior.
 */
package com.raldazo.schedulecalendar;

public interface CalendarMarker { }
