// Stand-in for firebase-perf's ConfigResolver (Firebase is not served): a type only, as HolidayItemBinding hands it on.
package com.raldazo.schedulecalendar;

public final class PerfConfig {
}
