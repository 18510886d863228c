package com.raldazo.schedulecalendar;

import java.util.Collections;
import java.util.List;

/** Shared empty lists (an initializer with no dependencies, a selection with no ids). */
public final class DefaultLists {
    /**
     * All four names are the same immutable list; adding to it throws
     * UnsupportedOperationException.
     */
    public static final List INSTANCE = Collections.emptyList();
    public static final List EMPTY = INSTANCE;
    public static final List emptyList = INSTANCE;
    public static final List dependencies = INSTANCE;

    private DefaultLists() {
    }
}
