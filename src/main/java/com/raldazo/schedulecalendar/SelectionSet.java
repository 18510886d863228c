/*
 * Wraps a LinkedHashSet, so items keep insertion order and adding a duplicate has no effect.
 */
package com.raldazo.schedulecalendar;

import java.util.LinkedHashSet;

public final class SelectionSet
{
    public final LinkedHashSet items;
    
    public SelectionSet() {
        this.items = new LinkedHashSet();
    }
}
