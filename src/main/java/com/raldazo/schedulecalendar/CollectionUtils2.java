package com.raldazo.schedulecalendar;

import java.util.Collection;

/** The capacity to give a list that copies another: its size when it is a collection, else 10. */
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    public static int copy(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }

    // Dispatch: the name kotlin gives it.
    public static int sizeOrDefault(Iterable<?> items) {
        return copy(items);
    }
}
