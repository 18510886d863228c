/*
 * Pairs a name with a list and keeps the list reference it is given, without copying it.
 */
package com.raldazo.schedulecalendar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LabelledList
{
    public static final int UNSET_FLAG;
    public final String name;
    public final List items;

    /**
     * Neither argument is checked, so name and items may be null.
     */
    public LabelledList(final String name, final List items) {
        this.name = name;
        this.items = items;
    }

    static {
        UNSET_FLAG = 0;
        Collections.unmodifiableList((List<?>)new ArrayList());
    }
}
