package com.raldazo.schedulecalendar;

import java.io.Serializable;

/**
 * A value pair. Equality and hashing cover both elements, and either element may be null.
 */
public final class ObjectPair implements Serializable {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ObjectPair)) {
            return false;
        } else {
            ObjectPair other = (ObjectPair) obj;
            if (!Intrinsics.areEqual(this.first, other.first)) {
                return false;
            } else if (!Intrinsics.areEqual(this.second, other.second)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        Object it = this.first;
        // A null element hashes as 0. For example, element hashes 1 and 2 give 1 * 31 + 2 = 33, so
        // swapping the elements changes the hash.
        int hashCode = it == null ? 0 : it.hashCode();
        Object it2 = this.second;
        return (hashCode * 31) + (it2 == null ? 0 : it2.hashCode());
    }


    @Override
    public final String toString() {
        // A null element prints as "null", for example "(a, null)".
        return "(" + this.first + ", " + this.second + ")";
    }
}
