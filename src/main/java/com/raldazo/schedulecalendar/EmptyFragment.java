/*
 * Subclass of CallSessionReset that adds only a public no-argument constructor.
 */
package com.raldazo.schedulecalendar;

public final class EmptyFragment extends CallSessionReset {

    public EmptyFragment() {

    }
}
