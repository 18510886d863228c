package com.raldazo.schedulecalendar;

import java.security.MessageDigest;

/**
 * Each hasher owns its BufferState, created along with it and never shared between instances.
 */
public final class DigestHasher implements Hasher {
    public final MessageDigest digest;
    public final BufferState digestBuffer = new BufferState();

    public DigestHasher(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override
    public final BufferState getBuffer() {
        return this.digestBuffer;
    }
}
