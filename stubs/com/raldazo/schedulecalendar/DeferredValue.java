// Stand-in for Firebase's inject.Deferred (not served): a provider that may be filled in later.
package com.raldazo.schedulecalendar;

public interface DeferredValue {
}
