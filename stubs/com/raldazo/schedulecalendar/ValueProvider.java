// Stand-in for Firebase's inject.Provider (not served), as ServiceLocator names it: a value handed out on request.
package com.raldazo.schedulecalendar;

public interface ValueProvider {
    Object get();
}
