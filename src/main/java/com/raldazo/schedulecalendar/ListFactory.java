package com.raldazo.schedulecalendar;

import java.util.ArrayList;
import java.util.Arrays;

/** Lists made from arrays. */
public final class ListFactory {
    private ListFactory() {
    }

    public static <T> ArrayList<T> toList(T[] values) {
        return new ArrayList<>(Arrays.asList(values));
    }
}
