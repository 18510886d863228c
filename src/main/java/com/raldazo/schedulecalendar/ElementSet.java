/*
 * Gives a live set view over an ArrayBackedSet's backing array, reading entries 0 to mSize-1 in
 * array order. size and hasNext read mSize on each call, so additions and removals made through
 * the set show up at once.
 */
package com.raldazo.schedulecalendar;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Live view of an ArrayBackedSet's elements; the iterator's remove takes the element out of the set. */
public final class ElementSet extends AbstractSet {
    public final SetCollections collections;
    public final int kind;

    public ElementSet(SetCollections collections, int kind) {
        this.collections = collections;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        // The set is read from collections once, when the iterator is created, and that instance
        // is kept for the whole iteration.
        final ArrayBackedSet set = collections.set;
        return new Iterator() {
            int index;
            boolean canRemove;

            @Override
            public boolean hasNext() {
                return index < set.mSize;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // Only a successful next allows one remove; a second remove without another next
                // throws IllegalStateException.
                canRemove = true;
                return set.mArray[index++];
            }

            @Override
            public void remove() {
                if (!canRemove) {
                    throw new IllegalStateException();
                }
                canRemove = false;
                // index steps back to the slot that next returned and stays there, so the
                // following next reads whatever removeAt leaves in that slot.
                set.removeAt(--index);
            }
        };
    }

    @Override
    public int size() {
        return collections.set.mSize;
    }
}
