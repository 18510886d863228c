package com.raldazo.schedulecalendar;

/** Stands for the library's default names. */
public final class Defaults {
    /**
     * A public static final String is a compile-time constant, so callers compiled against it may
     * carry its value inlined.
     */
    public static final String DEFAULT_NAME = "worker";
}
