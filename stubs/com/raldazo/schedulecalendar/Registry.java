// Stand-in for firebase-components' no-op registrar processor (not served).
package com.raldazo.schedulecalendar;

public enum Registry {
    INSTANCE
}
