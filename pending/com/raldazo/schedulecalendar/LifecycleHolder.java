package com.raldazo.schedulecalendar;

/**
 * Exposes an AppLifecycle through a single getter and nothing else.
 */
public interface LifecycleHolder {
    AppLifecycle getLifecycle();
}
