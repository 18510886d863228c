package com.raldazo.schedulecalendar;

/** The repeat dialog's "until" time while it is open, shared by its listeners; 0 is forever. */
public final class UntilTime {
    /**
     * Mutable, so every listener of the open dialog sees the same value; 0 means no end.
     */
    public long value;
}
