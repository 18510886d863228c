/*
 * Presents a read-only entry set over a flat array that stores keys and values interleaved, key at
 * 2i and value at 2i+1, with size counting pairs. For example, entries [a, 1, b, 2] with size 2
 * iterate as (a, 1) then (b, 2).
 */
package com.raldazo.schedulecalendar;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** Read-only set of an ImmutableMapImpl's entries, each key taken with the value right after it. */
public final class EntrySetView extends AbstractSet {
    public final ImmutableMapImpl map;
    public final Object[] entries;
    public final int size;

    public EntrySetView(ImmutableMapImpl map, Object[] entries, int size) {
        this.map = map;
        this.entries = entries;
        this.size = size;
    }

    @Override
    public boolean contains(Object object) {
        if (!(object instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) object;
        // Membership is checked through the map's lookup rather than by scanning the array.
        // Because a null result counts as absent, an entry whose value is null is never reported
        // as contained.
        Object value = map.get(entry.getKey());
        return value != null && value.equals(entry.getValue());
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            int index;

            @Override
            public boolean hasNext() {
                return index < size;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new java.util.NoSuchElementException();
                }
                // For example, index 1 gives at = 2, so the pair is read from entries[2] and
                // entries[3].
                int at = 2 * index++;
                // Each call builds a new immutable entry; the iterator does not override remove,
                // so calling it throws UnsupportedOperationException.
                return new AbstractMap.SimpleImmutableEntry(entries[at], entries[at + 1]);
            }
        };
    }

    @Override
    public int size() {
        return size;
    }
}
