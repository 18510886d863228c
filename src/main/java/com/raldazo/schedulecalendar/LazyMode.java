package com.raldazo.schedulecalendar;

/** How a LazyValue guards its first computation (kotlin.LazyThreadSafetyMode). */
public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
