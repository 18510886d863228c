/*
 * Pairs a mutable Date with an int index; both fields are publicly writable.
 */
package com.raldazo.schedulecalendar;

import java.util.Date;

public final class DateSlot {
    public Date date;
    public int index;
}
