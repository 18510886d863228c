// Stand-in for Remote Config's fetch handler (Firebase is not served): a type only, as HolidayItemBinding keeps it.
package com.raldazo.schedulecalendar;

public final class ClientHolder {
}
