package com.raldazo.schedulecalendar;

import java.util.AbstractSet;
import java.util.Iterator;

/** Read-only set of an ImmutableMapImpl's keys, walked through the list of key slots. */
public final class KeySetView extends AbstractSet {
    public final ImmutableMapImpl map;
    public final ValuesView keys;

    public KeySetView(ImmutableMapImpl map, ValuesView keys) {
        this.map = map;
        this.keys = keys;
    }

    @Override
    public boolean contains(Object key) {
        // Membership rests on get, so a key whose lookup yields null counts as absent.
        return map.get(key) != null;
    }

    @Override
    public Iterator iterator() {
        return keys.iterator();
    }

    @Override
    public int size() {
        return map.size();
    }
}
