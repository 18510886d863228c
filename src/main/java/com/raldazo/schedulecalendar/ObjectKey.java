/*
 * Wraps any non-null object as a cache key. Equality and hash delegate to the wrapped object's
 * equals and hashCode, while the digest is fed its toString bytes in CHARSET. The digest therefore
 * matches equality only when the wrapped type's toString is consistent with its equals.
 */
package com.raldazo.schedulecalendar;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * A {@link CacheKey} implementation that wraps an arbitrary object.
 */
public final class ObjectKey implements CacheKey {
    public final Object object;

    public ObjectKey(Object object) {
        // Rejecting null here lets every other method dereference the wrapped object without its
        // own check.
        Preconditions.checkNotNull(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public final void updateDigest(MessageDigest digest) {
        digest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public final boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{" +
                "object=" + object +
                '}';
    }
}
