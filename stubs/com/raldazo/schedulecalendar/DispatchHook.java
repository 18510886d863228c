// Stand-in for firebase-components' Publisher (not served).
package com.raldazo.schedulecalendar;

public interface DispatchHook {
}
