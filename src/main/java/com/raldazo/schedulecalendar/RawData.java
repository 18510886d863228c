/*
 * Immutable holder pairing a byte array with an integer type and a compressed flag; the array
 * reference is stored as given, not copied.
 */
package com.raldazo.schedulecalendar;

public final class RawData {

    public final int type;
    public final byte[] data;
    public final boolean compressed;

    public RawData(byte[] data, int type, boolean compressed) {
        this.type = type;
        this.data = data;
        this.compressed = compressed;
    }
}
