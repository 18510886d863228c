package com.raldazo.schedulecalendar;

/** The navigation icon a toolbar shows: back arrow or close cross. */
public enum IconType {
    /**
     * Declaration order sets ordinal(): Arrow is 0, Cross is 1.
     */
    Arrow,
    Cross
}
