package com.raldazo.schedulecalendar;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stands for the library's bounded cache: drops the least recently used entry past its size. */
public final class LruMap extends LinkedHashMap<Object, Object> {
    private final int maxSize;

    public LruMap(int maxSize) {
        // Access order (true) makes get count as use. With maxSize 2, a third put evicts the least
        // recently used entry.
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > maxSize;
    }
}
