package com.raldazo.schedulecalendar;

/**
 * Marker type that adds no members to LifecycleListener.
 */
public interface Listener extends LifecycleListener {
}
