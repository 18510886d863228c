// Stand-in for Firebase's inject.Provider (not served), as HolidayItemBinding names it.
package com.raldazo.schedulecalendar;

public interface ComponentProvider extends ValueProvider {
}
