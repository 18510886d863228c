package com.raldazo.schedulecalendar;

/** Stands for the collection library's hashing helper, which it keeps package-private. */
final class Hashing {
    private Hashing() {
    }

    /** Spreads a hash code's bits over the low bits, as the key tables of ImmutableMapImpl are filled. */
    static int smear(int hashCode) {
        // Both products are taken in long and cut to int, wrapping as 32-bit multiplication would.
        return (int) (0x1b873593L * Integer.rotateLeft((int) (hashCode * 0xcc9e2d51L), 15));
    }
}
