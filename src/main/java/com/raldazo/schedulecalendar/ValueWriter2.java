/*
 * Writes one int value to a DataOutput, which may throw IOException.
 */
package com.raldazo.schedulecalendar;

import java.io.IOException;

public interface ValueWriter2 {
    void write(java.io.DataOutput valueOutput, int value) throws IOException;
}
