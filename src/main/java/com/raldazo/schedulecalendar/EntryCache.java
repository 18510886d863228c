/*
 * Abstract base that gives every subclass one shared, insertion-ordered raw LinkedHashMap to fill.
 */
package com.raldazo.schedulecalendar;

import java.util.LinkedHashMap;

public abstract class EntryCache {
    public final LinkedHashMap entries = new LinkedHashMap();
}
