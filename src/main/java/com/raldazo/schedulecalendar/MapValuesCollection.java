/*
 * Presents the values of an IndexedMap as a collection backed by the map: size, lookups,
 * iteration, clearing and removals all act on the map, so changes show on both sides. add and
 * addAll always throw, since a value alone cannot make an entry. The remove paths call the map's
 * ensureMutable before changing anything.
 */
package com.raldazo.schedulecalendar;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class MapValuesCollection extends AbstractCollection implements Collection, kotlin.jvm.internal.markers.KMutableCollection {
    public final IndexedMap map;

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        throw new UnsupportedOperationException();
    }

    public final void clear() {
        this.map.clear();
    }

    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    public final Iterator iterator() {
        IndexedMap map = this.map;
        map.getClass();
        return new ValuesIterator(map, 2);
    }

    public final boolean remove(Object obj) {
        IndexedMap map = this.map;
        map.ensureMutable();
        // Removes only the entry at the index indexOf returns; a negative index means no match,
        // and the map is left unchanged.
        int indexOf = map.indexOf(obj);
        if (indexOf < 0) {
            return false;
        }
        map.removeAt(indexOf);
        return true;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.map.ensureMutable();
        // AbstractCollection's removeAll walks this collection's iterator and removes matches
        // through it, so entries leave the map.
        return super.removeAll(elements);
    }

    @Override
    public final boolean retainAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.map.ensureMutable();
        return super.retainAll(elements);
    }

    public final int size() {
        return this.map.size;
    }

    public MapValuesCollection(IndexedMap indexedMap) {
        this.map = indexedMap;
    }
}
