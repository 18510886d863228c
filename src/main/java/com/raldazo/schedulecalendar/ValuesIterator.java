/*
 * Iterates by position over the map's values list. remove deletes the last returned entry through
 * removeAt, then steps the position back.
 */
package com.raldazo.schedulecalendar;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks an IndexedMap's values in order; remove takes the whole entry out of the map. */
public final class ValuesIterator implements Iterator {
    public final IndexedMap map;
    public final int kind;
    private int index;
    /**
     * A value of -1 means there is no element to remove, whether before the first next or after a
     * remove.
     */
    private int lastIndex = -1;

    public ValuesIterator(IndexedMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        // The map's size is read live on each call, so removals through this iterator are taken
        // into account.
        return index < map.size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        lastIndex = index++;
        return map.values.get(lastIndex);
    }

    @Override
    public void remove() {
        if (lastIndex < 0) {
            throw new IllegalStateException();
        }
        map.removeAt(lastIndex);
        // Stepping back to the removed slot makes the next call read whatever entry the map now
        // holds at that position.
        index = lastIndex;
        lastIndex = -1;
    }
}
