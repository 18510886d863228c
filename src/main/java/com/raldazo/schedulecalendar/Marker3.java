package com.raldazo.schedulecalendar;

/**
 * Empty marker interface that declares no members of its own.
 */
public interface Marker3 {
}
