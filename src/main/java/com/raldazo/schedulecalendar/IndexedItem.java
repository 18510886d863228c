/*
 * Pairs an item with an int index, both fixed at construction.
 */
package com.raldazo.schedulecalendar;

public final class IndexedItem {
    public final Object item;
    public final int index;

    public IndexedItem(int i, Object item) {
        this.index = i;
        this.item = item;
    }
}
