package com.raldazo.schedulecalendar;

import java.util.AbstractList;

/** Read-only list of every other slot of an array, from offset on: the keys (0) or values (1) of ImmutableMapImpl. */
public final class ValuesView extends AbstractList {
    public final Object[] entries;
    public final int offset;
    public final int size;

    public ValuesView(Object[] entries, int offset, int size) {
        this.entries = entries;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        // size counts pairs, not array slots.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        // Keys and values alternate: key i at 2i, value i at 2i+1; e.g. value 3 is entries[7].
        return entries[index * 2 + offset];
    }

    @Override
    public int size() {
        return size;
    }
}
