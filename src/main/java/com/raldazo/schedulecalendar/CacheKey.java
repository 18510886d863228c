/*
 * Keys that write themselves into a MessageDigest and define equality and hashing; CHARSET is
 * UTF-8.
 */
package com.raldazo.schedulecalendar;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest digest);

    @Override
    boolean equals(Object other);

    @Override
    int hashCode();
}
