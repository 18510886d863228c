package com.raldazo.schedulecalendar;

/**
 * Pairs an item with its position. Both are fixed at construction.
 */
public final class IndexedItem {
    public final db item;
    public final int index;

    public IndexedItem(int i, db item) {
        this.index = i;
        this.item = item;
    }
}
