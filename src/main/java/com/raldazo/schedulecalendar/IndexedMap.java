package com.raldazo.schedulecalendar;

import java.util.ArrayList;

/** Map kept as keys and values at matching indexes, in insertion order; MapValuesCollection views its values. */
public final class IndexedMap {
    public final ArrayList keys = new ArrayList();
    public final ArrayList values = new ArrayList();
    /**
     * size always equals keys.size() and values.size(); every change keeps the three in step.
     */
    public int size;
    public boolean readOnly;

    public void ensureMutable() {
        if (readOnly) {
            // readOnly blocks put, removeAt and clear; reads stay allowed.
            throw new UnsupportedOperationException();
        }
    }

    public Object put(Object key, Object value) {
        ensureMutable();
        // A linear lookup by equals, so null keys work.
        int index = keys.indexOf(key);
        if (index >= 0) {
            // An existing key keeps its place; the old value is returned, null for a new key.
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        size++;
        return null;
    }

    /** Index of the first entry holding the value, or -1. */
    public int indexOf(Object value) {
        return values.indexOf(value);
    }

    public boolean containsValue(Object value) {
        return indexOf(value) >= 0;
    }

    public void removeAt(int index) {
        ensureMutable();
        keys.remove(index);
        values.remove(index);
        size--;
    }

    public void clear() {
        ensureMutable();
        keys.clear();
        values.clear();
        size = 0;
    }

    public boolean isEmpty() {
        return size == 0;
    }
}
