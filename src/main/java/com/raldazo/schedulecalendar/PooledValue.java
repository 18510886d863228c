/*
 * Wraps a value in a holder taken from a shared static pool when one is queued, or in a new holder
 * otherwise. The poll is synchronized on the pool, so two concurrent callers never get the same
 * holder.
 */
package com.raldazo.schedulecalendar;

import java.util.ArrayDeque;

public final class PooledValue {
    public static final ArrayDeque POOL;
    public Object value;

    static {
        POOL = new ArrayDeque(0);
    }

    public static PooledValue obtain(Object value) {
        ArrayDeque arrayDeque = POOL;
        PooledValue pooledValue;
        synchronized (arrayDeque) {
            pooledValue = (PooledValue) arrayDeque.poll();
        }
        if (pooledValue == null) {
            pooledValue = new PooledValue();
        }
        pooledValue.value = value;
        return pooledValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PooledValue) {
            obj = ((PooledValue) obj).value;
            // Equality and hash code come from the wrapped value, which must be non-null or both
            // throw NullPointerException.
            if (this.value.equals(obj)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
