package com.raldazo.schedulecalendar;

import java.util.ArrayList;
import java.util.Arrays;

/** List helpers: a list of given items; the size to give a list copied from another. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> ArrayList<T> arrayListOf(T[] items) {
        // The items are copied into a new ArrayList, so the result can grow, unlike the fixed-size
        // Arrays.asList view.
        return new ArrayList<>(Arrays.asList(items));
    }

    /** The collection's size, or 10 for an iterable of unknown size. */
    public static int sizeOrDefault(Iterable<?> items) {
        // The 10 is only a capacity guess, not a count.
        return items instanceof java.util.Collection ? ((java.util.Collection<?>) items).size() : 10;
    }
}
