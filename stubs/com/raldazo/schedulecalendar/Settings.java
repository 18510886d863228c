// Stand-in for firebase-perf's transport settings (Firebase is not served): a type only, as HolidayItemBinding hands it on.
package com.raldazo.schedulecalendar;

public final class Settings {
}
