// Stand-in for firebase-components' Subscriber (not served).
package com.raldazo.schedulecalendar;

public interface CoreHook {
}
