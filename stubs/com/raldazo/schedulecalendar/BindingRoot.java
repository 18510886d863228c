// Stand-in for the Provider that HolidayItemBinding's firebase-perf branch implements (Firebase is not served).
package com.raldazo.schedulecalendar;

public interface BindingRoot extends ValueProvider {
}
