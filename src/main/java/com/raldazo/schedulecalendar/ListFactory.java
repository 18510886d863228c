package com.raldazo.schedulecalendar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Building lists from values. */
public final class ListFactory {
    private ListFactory() {
    }

    public static ArrayList listOf(Object[] values) {
        // The values are copied into a new ArrayList, so the result can grow, unlike the
        // fixed-size list Arrays.asList returns.
        return new ArrayList<>(Arrays.asList(values));
    }

    public static <T> ArrayList<T> toList(T[] values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    /** The index of the last element, -1 for an empty list. */
    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }

    // Editors2
    public static <T> ArrayList<T> arrayListOf(T[] values) {
        return new ArrayList<>(Arrays.asList(values));
    }
}
