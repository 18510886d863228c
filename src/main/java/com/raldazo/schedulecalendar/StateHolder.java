/*
 * Mutable holder for a single AdLoadCallback reference, read and replaced by whoever shares the
 * holder.
 */
package com.raldazo.schedulecalendar;

public final class StateHolder {
    public AdLoadCallback current;
}
