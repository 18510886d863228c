/*
 * Builds a Glide Key out of a source key and a request signature. Both parts feed the disk cache
 * digest, and both decide equality and the hash code.
 */
package com.raldazo.schedulecalendar;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;
import java.util.Objects;

/** Stands for Glide's internal disk cache key of source data: the source key and the request signature. */
public final class DataCacheKey implements Key {
    private final CacheKey sourceKey;
    private final Key signature;

    public DataCacheKey(CacheKey sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The source key goes into the digest before the signature. Swapping the order would
        // change the digest, and so the cache entry that the same data maps to.
        sourceKey.updateDigest(messageDigest);
        signature.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DataCacheKey && sourceKey.equals(((DataCacheKey) other).sourceKey)
                && signature.equals(((DataCacheKey) other).signature);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sourceKey, signature);
    }
}
