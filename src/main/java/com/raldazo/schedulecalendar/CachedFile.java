/*
 * File that also holds a cached last-modified time, which stays -1 until a value is stored.
 */
package com.raldazo.schedulecalendar;

import java.io.File;

public final class CachedFile extends File {
    public long cachedLastModified = -1;

    public CachedFile(File folder, String subName) {
        super(folder, subName);
    }
}
