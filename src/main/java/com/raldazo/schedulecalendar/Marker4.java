/*
 * Interface with no members; implementing it adds nothing a class must define.
 */
package com.raldazo.schedulecalendar;

public interface Marker4 {}
