/*
 * Set that keeps element hash codes sorted ascending in mHashes and the elements at matching
 * positions in mArray. A lookup is a binary search over the hashes, followed by an equals scan
 * among equal hashes. add and removeAt shift both arrays together and grow or shrink capacity in
 * steps of half the size. Arrays of capacity 4 and 8 are recycled through two caches that every
 * instance shares under the class lock. Only the first mSize slots of each array are live.
 */
package com.raldazo.schedulecalendar;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ArrayBackedSet implements Collection, Set {

    /**
     * Each cache keeps at most this many freed arrays; arrays freed beyond that are left to the
     * garbage collector.
     */
    private static final int CACHE_SIZE = 10;
    /**
     * The caches hold only arrays whose length is exactly this or twice this.
     */
    private static final int BASE_SIZE = 4;
    public static final int[] EMPTY_HASHES = new int[0];
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * Head of a linked list of freed Object arrays of length 4. In each one, slot 0 links to the
     * next cached array and slot 1 holds its int hash array.
     */
    public static Object[] mBaseCache = null;
    public static int mBaseCacheSize = 0;
    /**
     * The same kind of list, for arrays of length 8.
     */
    public static Object[] mTwiceBaseCache = null;
    public static int mTwiceBaseCacheSize = 0;
    /**
     * mHashes[i] is the hash of mArray[i], with 0 for null. Positions 0 to mSize-1 stay sorted by
     * hash.
     */
    public Object[] mArray;
    public int[] mHashes;
    public int mSize;
    /**
     * Created on the first iterator() call and reused afterwards.
     */
    public SetCollections mCollections;

    /**
     * Capacity 0 shares the static empty arrays instead of allocating. Any other n goes through
     * allocArrays, which may reuse a cached pair.
     */
    public ArrayBackedSet(int n) {
        if (n == 0) {
            mHashes = EMPTY_HASHES;
            mArray = EMPTY_ARRAY;
        } else {
            allocArrays(n);
        }
        mSize = 0;
    }

    /**
     * Returns a hash and element array pair to the matching cache when its length is 4 or 8 and
     * that cache holds fewer than 10 entries; other lengths are dropped. size must be the count of
     * live entries, since only slots 2 to size-1 are cleared, while slots 0 and 1 take the list
     * link and the hash array. Callers must stop using the passed arrays, because another instance
     * may take them over.
     */
    public static void freeArrays(final int[] hashes, final Object[] array, final int size) {
        if (hashes
                .length == (BASE_SIZE * 2)) {
            synchronized (ArrayBackedSet.class) {
                if (mTwiceBaseCacheSize < CACHE_SIZE) {
                    array[0] = mTwiceBaseCache;
                    array[1] = hashes;
                    for (int i = size - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    mTwiceBaseCache = array;
                    mTwiceBaseCacheSize++;
                }
            }
        } else if (hashes
                .length == BASE_SIZE) {
            synchronized (ArrayBackedSet.class) {
                if (mBaseCacheSize < CACHE_SIZE) {
                    array[0] = mBaseCache;
                    array[1] = hashes;
                    for (int i = size - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    mBaseCache = array;
                    mBaseCacheSize++;
                }
            }
        }
    }

    /**
     * A non-negative index means the element is already present, so nothing changes. Otherwise ~n
     * is the insertion point that keeps the hashes sorted.
     */
    public final boolean add(final Object o) {
        final int n;
        final int hashCode;
        if (o == null) {
            n = this.indexOfNull();
            hashCode = 0;
        } else {
            hashCode = o.hashCode();
            n = this.indexOfHashed(hashCode, o);
        }
        if (n >= 0) {
            return false;
        }
        final int n2 = ~n;
        final int mSize = this.mSize;
        final int[] mHashes = this.mHashes;
        // Growth when full: a size below 4 gets capacity 4 and sizes 4 to 7 get 8. From 8 up,
        // capacity becomes 1.5 times the size, so 8 grows to 12 and 12 to 18.
        if (mSize >= mHashes
                .length) {
            int n3 = BASE_SIZE * 2;
            if (mSize >= BASE_SIZE * 2) {
                n3 = (mSize >> 1) + mSize;
            } else if (mSize < BASE_SIZE) {
                n3 = BASE_SIZE;
            }
            final Object[] mArray = this.mArray;
            // allocArrays replaces mHashes and mArray, so the old arrays are kept in locals for
            // the copy.
            this.allocArrays(n3);
            final int[] mHashes2 = this.mHashes;
            if (mHashes2
                    .length > 0) {
                System.arraycopy(mHashes, 0, mHashes2, 0, mHashes
                        .length);
                System.arraycopy(mArray, 0, this.mArray, 0, mArray
                        .length);
            }
            // This must run after the copy: caching overwrites slots 0 and 1 of the old arrays,
            // which would corrupt data that had not yet been copied.
            freeArrays(mHashes, mArray, this.mSize);
        }
        final int mSize2 = this.mSize;
        // Shifts the tail right by one to open slot n2. Both arrays move by the same amount so
        // they stay aligned.
        if (n2 < mSize2) {
            final int[] mHashes3 = this.mHashes;
            final int n4 = n2 + 1;
            System.arraycopy(mHashes3, n2, mHashes3, n4, mSize2 - n2);
            final Object[] mArray2 = this.mArray;
            System.arraycopy(mArray2, n2, mArray2, n4, this.mSize - n2);
        }
        this.mHashes[n2] = hashCode;
        this.mArray[n2] = o;
        ++this.mSize;
        return true;
    }

    /**
     * Grows once to mSize plus the incoming count before adding, so a large collection does not
     * trigger repeated growth. Duplicates, or elements already present, leave the extra capacity
     * unused. Returns true if any add changed the set.
     */
    public final boolean addAll(final Collection collection) {
        final int n = this.mSize + collection.size();
        final int[] mHashes = this.mHashes;
        boolean b = false;
        if (mHashes
                .length < n) {
            final Object[] mArray = this.mArray;
            this.allocArrays(n);
            final int mSize = this.mSize;
            if (mSize > 0) {
                System.arraycopy(mHashes, 0, this.mHashes, 0, mSize);
                System.arraycopy(mArray, 0, this.mArray, 0, this.mSize);
            }
            freeArrays(mHashes, mArray, this.mSize);
        }
        final Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            b |= this.add(iterator.next());
        }
        return b;
    }

    /**
     * Sets mHashes and mArray to new arrays of length n. Lengths 8 and 4 first try to pop a pair
     * from the matching cache, and null slots 0 and 1 of the popped array because those held the
     * list link and the hash array. Contents are not copied; callers copy and free the old arrays
     * themselves.
     */
    public final void allocArrays(final int n) {
        if (n == BASE_SIZE * 2) {
            synchronized (ArrayBackedSet.class) {
                if (mTwiceBaseCache != null) {
                    final Object[] mArray = mTwiceBaseCache;
                    this.mArray = mArray;
                    mTwiceBaseCache = (Object[]) mArray[0];
                    this.mHashes = (int[]) mArray[1];
                    mArray[1] = (mArray[0] = null);
                    --mTwiceBaseCacheSize;
                    return;
                }
            }
        } else if (n == BASE_SIZE) {
            synchronized (ArrayBackedSet.class) {
                if (mBaseCache != null) {
                    final Object[] mArray2 = mBaseCache;
                    this.mArray = mArray2;
                    mBaseCache = (Object[]) mArray2[0];
                    this.mHashes = (int[]) mArray2[1];
                    mArray2[1] = (mArray2[0] = null);
                    --mBaseCacheSize;
                    return;
                }
            }
        }
        this.mHashes = new int[n];
        this.mArray = new Object[n];
    }

    /**
     * Hands the arrays back to the caches and switches to the shared empty arrays. An already
     * empty set is left untouched.
     */
    public final void clear() {
        final int mSize = this.mSize;
        if (mSize != 0) {
            freeArrays(this.mHashes, this.mArray, mSize);
            this.mHashes = ArrayBackedSet.EMPTY_HASHES;
            this.mArray = ArrayBackedSet.EMPTY_ARRAY;
            this.mSize = 0;
        }
    }

    public final boolean contains(final Object o) {
        return this.indexOf(o) >= 0;
    }

    public final boolean containsAll(final Collection collection) {
        final Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            if (!this.contains(iterator.next())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Any Set of the same size that contains every element is equal. A NullPointerException or
     * ClassCastException from the other set's contains counts as not equal instead of propagating.
     */
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof Set) {
            final Set set = (Set)o;
            if (this.size() != set.size()) {
                return false;
            }
            int n = 0;
            try {
                while (n < mSize) {
                    if (!set.contains(mArray[n])) {
                        return false;
                    }
                    n++;
                }
                return true;
            } catch (NullPointerException | ClassCastException ex) {
                return false;
            }
        }
        return false;
    }

    /**
     * n must equal o.hashCode(). A negative search result is returned as is, and add reads it as
     * the complement of the insertion point. The search lands on some index with hash n, not
     * necessarily the first, so the scan checks forward to the end of the run of equal hashes,
     * then backward. On a miss it returns ~j, with j just past the run, so add inserts after the
     * equal hashes: hashes [3,5,5,9] with no match give j 3 and a result of -4.
     */
    public final int indexOfHashed(final int n, final Object o) {
        final int mSize = this.mSize;
        if (mSize == 0) {
            return -1;
        }
        final int i = CommonUtils.binarySearch(this.mHashes, mSize, n);
        if (i < 0) {
            return i;
        }
        if (o.equals(this.mArray[i])) {
            return i;
        }
        int j;
        for (j = i + 1; j < mSize && this.mHashes[j] == n; ++j) {
            if (o.equals(this.mArray[j])) {
                return j;
            }
        }
        for (int k = i - 1; k >= 0 && this.mHashes[k] == n; --k) {
            if (o.equals(this.mArray[k])) {
                return k;
            }
        }
        return ~j;
    }

    /**
     * Same search as indexOfHashed, but for null: null is stored with hash 0 and matched by
     * reference instead of by equals.
     */
    public final int indexOfNull() {
        final int mSize = this.mSize;
        if (mSize == 0) {
            return -1;
        }
        final int i = CommonUtils.binarySearch(this.mHashes, mSize, 0);
        if (i < 0) {
            return i;
        }
        if (this.mArray[i] == null) {
            return i;
        }
        int n;
        for (n = i + 1; n < mSize && this.mHashes[n] == 0; ++n) {
            if (this.mArray[n] == null) {
                return n;
            }
        }
        for (int j = i - 1; j >= 0 && this.mHashes[j] == 0; --j) {
            if (this.mArray[j] == null) {
                return j;
            }
        }
        return ~n;
    }

    /**
     * Sum of the stored hashes, with null counting as 0, as the Set contract asks; overflow wraps
     * silently.
     */
    public final int hashCode() {
        final int[] mHashes = this.mHashes;
        final int mSize = this.mSize;
        int n = 0;
        for (int i = 0; i < mSize; ++i) {
            n += mHashes[i];
        }
        return n;
    }

    public final boolean isEmpty() {
        return this.mSize <= 0;
    }

    /**
     * Builds and caches the helper objects behind the iterator on first use; later calls reuse
     * them.
     */
    public final Iterator iterator() {
        if (this.mCollections == null) {
            this.mCollections = new SetCollections(this, 1);
        }
        final SetCollections mCollections = this.mCollections;
        if (mCollections.elementSet == null) {
            mCollections.elementSet = new ElementSet(mCollections, 1);
        }
        return mCollections.elementSet.iterator();
    }

    public final boolean remove(final Object o) {
        final int index = this.indexOf(o);
        if (index >= 0) {
            this.removeAt(index);
            return true;
        }
        return false;
    }

    public final boolean removeAll(final Collection collection) {
        final Iterator iterator = collection.iterator();
        boolean b = false;
        while (iterator.hasNext()) {
            b |= this.remove(iterator.next());
        }
        return b;
    }

    /**
     * Removing the only remaining element releases the arrays to the caches and resets to the
     * shared empty arrays.
     */
    public final void removeAt(final int n) {
        final Object[] mArray = this.mArray;
        final Object o = mArray[n];
        final int mSize = this.mSize;
        if (mSize <= 1) {
            freeArrays(this.mHashes, mArray, mSize);
            this.mHashes = ArrayBackedSet.EMPTY_HASHES;
            this.mArray = ArrayBackedSet.EMPTY_ARRAY;
            this.mSize = 0;
        } else {
            final int[] mHashes = this.mHashes;
            // Shrinks only when capacity is over 8 and less than a third of it is used. The new
            // capacity is 8 for up to 8 elements, and otherwise 1.5 times the current size:
            // capacity 30 holding 9 becomes 13. The entries before and after n are copied into the
            // new arrays around the removed slot.
            if (mHashes.length > BASE_SIZE * 2 && mSize < mHashes
                    .length / 3) {
                int n2 = BASE_SIZE * 2;
                if (mSize > BASE_SIZE * 2) {
                    n2 = mSize + (mSize >> 1);
                }
                this.allocArrays(n2);
                --this.mSize;
                if (n > 0) {
                    System.arraycopy(mHashes, 0, this.mHashes, 0, n);
                    System.arraycopy(mArray, 0, this.mArray, 0, n);
                }
                if (n < this.mSize) {
                    final int n3 = n + 1;
                    System.arraycopy(mHashes, n3, this.mHashes, n, this.mSize - n);
                    System.arraycopy(mArray, n3, this.mArray, n, this.mSize - n);
                }
            } else {
                // Works in place: the tail shifts left over slot n, and the freed last slot is
                // nulled so the array no longer keeps the removed element reachable.
                final int mSize2 = this.mSize - 1;
                this.mSize = mSize2;
                if (n < mSize2) {
                    final int n4 = n + 1;
                    System.arraycopy(mHashes, n4, mHashes, n, mSize2 - n);
                    final Object[] mArray2 = this.mArray;
                    System.arraycopy(mArray2, n4, mArray2, n, this.mSize - n);
                }
                this.mArray[this.mSize] = null;
            }
        }
    }

    /**
     * Walks from the end so that removeAt's left shift never moves an unvisited element into an
     * index already checked.
     */
    public final boolean retainAll(final Collection collection) {
        int i = this.mSize - 1;
        boolean b = false;
        while (i >= 0) {
            if (!collection.contains(this.mArray[i])) {
                this.removeAt(i);
                b = true;
            }
            --i;
        }
        return b;
    }

    public final int size() {
        return this.mSize;
    }

    public final int indexOf(final Object o) {
        int n;
        if (o == null) {
            n = this.indexOfNull();
        } else {
            n = this.indexOfHashed(o.hashCode(), o);
        }
        return n;
    }

    /**
     * Copies only the live prefix into a new array sized to mSize.
     */
    public final Object[] toArray() {
        final Object[] array = new Object[this.mSize];
        System.arraycopy(this.mArray, 0, array, 0, this.mSize);
        return array;
    }

    /**
     * The builder starts at 14 characters per element as a size estimate. The set itself is
     * printed as "(this Set)", so toString does not recurse without end.
     */
    public final String toString() {
        if (this.isEmpty()) {
            return "{}";
        }
        final StringBuilder sb = new StringBuilder(this.mSize * 14);
        sb.append('{');
        for (int i = 0; i < this.mSize; ++i) {
            if (i > 0) {
                sb.append(", ");
            }
            final Object value = this.mArray[i];
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Set)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    /**
     * Follows the Collection contract: a too-small array is replaced by a new one of the same
     * component type, and a larger one gets null right after the last element.
     */
    public final Object[] toArray(final Object[] array) {
        Object[] array2 = array;
        if (array.length < this.mSize) {
            array2 = (Object[]) Array.newInstance(array.getClass().getComponentType(), this.mSize);
        }
        System.arraycopy(this.mArray, 0, array2, 0, this.mSize);
        if (array2.length > this.mSize) {
            array2[this.mSize] = null;
        }
        return array2;
    }
}
