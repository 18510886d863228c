/*
 * A read-only Map whose entries sit in one flat array, each key followed by its value, with a
 * separate open-addressing index table for lookups. get finds a key either by direct comparison
 * when there is one entry, or by linear probing through a byte, short or int table of array
 * positions. The other read methods build their views over that same array on first use and keep
 * them in the transient cache fields. put, putAll, remove and clear all throw
 * UnsupportedOperationException.
 */
package com.raldazo.schedulecalendar;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ImmutableMapImpl implements Map, Serializable {
    /**
     * No index table and no entries, so get returns null for any key.
     */
    public static final ImmutableMapImpl EMPTY = new ImmutableMapImpl(null, new Object[0], 0);

    /**
     * Each cache is built on first use by the method that needs it, then reused.
     */
    public transient EntrySetView entrySetCache;
    public transient KeySetView keySetCache;
    public transient ValuesView valuesCache;
    /**
     * Positions in alternatingEntries, held as a byte[], short[] or int[] whose all-ones value
     * marks an empty slot (255, 65535 or -1); its length must be a power of two, as lookups mask
     * with length minus one; null means there is nothing to probe.
     */
    public final transient Object keyTable;
    /**
     * Key at even index 2i and its value at 2i+1; index ^ 1 turns one into the other, e.g. a key
     * at 4 has its value at 5.
     */
    public final transient Object[] alternatingEntries;
    public final transient int size;

    public ImmutableMapImpl(Object keyTable, Object[] alternatingEntries, int size) {
        this.keyTable = keyTable;
        this.alternatingEntries = alternatingEntries;
        this.size = size;
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Correct only while no value is null, since a null value would read the same as a missing
     * key.
     */
    public final boolean containsKey(Object key) {
        return get(key) != null;
    }

    public final boolean containsValue(Object value) {
        ValuesView valuesCache = this.valuesCache;
        if (valuesCache == null) {
            Object[] entries = this.alternatingEntries;
            int count = this.size;
            // Start 1 picks the value slots of the alternating array; keySet passes 0 for the key
            // slots.
            ValuesView valuesView = new ValuesView(entries, 1, count);
            this.valuesCache = valuesView;
            valuesCache = valuesView;
        }
        return valuesCache.contains(value);
    }

    public final Set entrySet() {
        EntrySetView cached = this.entrySetCache;
        if (cached == null) {
            Object[] entries = this.alternatingEntries;
            int count = this.size;
            EntrySetView entrySetView = new EntrySetView(this, entries, count);
            this.entrySetCache = entrySetView;
            cached = entrySetView;
        }
        return cached;
    }

    public final boolean equals(Object object) {
        if (this != object) {
            // Equal to any Map with an equal entry set, whatever its class.
            return (object instanceof Map) && entrySet().equals(((Map) object).entrySet());
        }
        return true;
    }

    public final Object get(Object key) {
        Object result = null;
        // A null key skips the lookup and returns null.
        if (key != null) {
            Object[] entries = this.alternatingEntries;
            int count = this.size;
            // A single entry needs no table: compare with the only key directly.
            if (count == 1) {
                Object firstKey = entries[0];
                Objects.requireNonNull(firstKey);
                if (firstKey.equals(key)) {
                    Object firstValue = entries[1];
                    Objects.requireNonNull(firstValue);
                    result = firstValue;
                }
                return result;
            }
            Object table = this.keyTable;
            if (table != null) {
                if (table instanceof byte[]) {
                    byte[] byteTable = (byte[]) table;
                    // The & 255 below reads the byte unsigned, so indices up to 254 fit; 255 marks
                    // an empty slot and ends the search.
                    int mask = byteTable.length - 1;
                    int hash = Hashing.smear(key.hashCode());
                    while (true) {
                        int slot = hash & mask;
                        int index = byteTable[slot] & 255;
                        if (index == 255) {
                            return null;
                        }
                        // Stored indices point at keys, so index ^ 1 is the matching value.
                        if (key.equals(entries[index])) {
                            return entries[index ^ 1];
                        }
                        // Linear probing: try the next slot, wrapping through the mask; the loop
                        // ends only on a match or an empty slot, so the table needs at least one
                        // empty slot.
                        hash = slot + 1;
                    }
                } else if (table instanceof short[]) {
                    short[] shortTable = (short[]) table;
                    int mask = shortTable.length - 1;
                    int hash = Hashing.smear(key.hashCode());
                    while (true) {
                        int slot = hash & mask;
                        // Same probe with 16-bit indices, 65535 marking empty.
                        int index = shortTable[slot] & 65535;
                        if (index == 65535) {
                            return null;
                        }
                        if (key.equals(entries[index])) {
                            return entries[index ^ 1];
                        }
                        hash = slot + 1;
                    }
                } else {
                    int[] intTable = (int[]) table;
                    int mask = intTable.length - 1;
                    int hash = Hashing.smear(key.hashCode());
                    while (true) {
                        int slot = hash & mask;
                        // Int indices need no masking; -1 marks empty.
                        int index = intTable[slot];
                        if (index == -1) {
                            return null;
                        }
                        if (key.equals(entries[index])) {
                            return entries[index ^ 1];
                        }
                        hash = slot + 1;
                    }
                }
            }
        }
        return null;
    }

    @Override // java.util.Map
    public final Object getOrDefault(Object key, Object defaultValue) {
        Object value = get(key);
        // A null from get means the key is absent, so the default is returned.
        return value != null ? value : defaultValue;
    }

    public final int hashCode() {
        EntrySetView cached = this.entrySetCache;
        if (cached == null) {
            Object[] entries = this.alternatingEntries;
            int count = this.size;
            EntrySetView entrySetView = new EntrySetView(this, entries, count);
            this.entrySetCache = entrySetView;
            cached = entrySetView;
        }
        Iterator it = cached.iterator();
        int hash = 0;
        while (it.hasNext()) {
            Object entry = it.next();
            // The double complement leaves the sum as it is; the result is the wrapping int sum of
            // the entries' hash codes.
            hash = ~(~(hash + (entry != null ? entry.hashCode() : 0)));
        }
        return hash;
    }

    public final boolean isEmpty() {
        return size() == 0;
    }

    public final Set keySet() {
        KeySetView keySetView = this.keySetCache;
        if (keySetView == null) {
            Object[] entries = this.alternatingEntries;
            int count = this.size;
            keySetView = new KeySetView(this, new ValuesView(entries, 0, count));
            this.keySetCache = keySetView;
        }
        return keySetView;
    }

    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    public final void putAll(Map other) {
        throw new UnsupportedOperationException();
    }

    public final Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    public final int size() {
        return this.size;
    }

    public final String toString() {
        // Checked first, so a negative size fails here rather than in the capacity below.
        ViewVisibility.checkNonnegative(this.size, "size");
        // Eight chars per entry, computed as long so a large size cannot overflow, capped at 2^30;
        // e.g. 3 entries reserve 24.
        StringBuilder sb = new StringBuilder((int) Math.min(this.size * 8L, 1073741824L));
        sb.append('{');
        Iterator it = ((EntrySetView) entrySet()).iterator();
        // Produces {k1=v1, k2=v2}; an empty map gives {}.
        boolean first = true;
        while (it.hasNext()) {
            Entry entry = (Entry) it.next();
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
        }
        sb.append('}');
        return sb.toString();
    }

    public final Collection values() {
        ValuesView valuesCache = this.valuesCache;
        if (valuesCache == null) {
            Object[] entries = this.alternatingEntries;
            int count = this.size;
            ValuesView valuesView = new ValuesView(entries, 1, count);
            this.valuesCache = valuesView;
            valuesCache = valuesView;
        }
        return valuesCache;
    }
}
