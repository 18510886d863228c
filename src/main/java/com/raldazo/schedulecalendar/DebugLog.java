package com.raldazo.schedulecalendar;

import android.util.Log;

/** Debug logging of the app. */
public final class DebugLog {
    public static void log(String message) {
        Log.d("DebugLog", message);
    }

    // Main screen
    public static void print(String message) {
        System.out.println(message);
    }

    /** Orders by the first selector, then the next on ties; each selector is a Function1 giving a Comparable or null (first). */
    public static java.util.Comparator columns(Object... selectors) {
        return (first, second) -> {
            for (Object selector : selectors) {
                Comparable a = (Comparable) ((kotlin.jvm.functions.Function1) selector).invoke(first);
                Comparable b = (Comparable) ((kotlin.jvm.functions.Function1) selector).invoke(second);
                int order = a == b ? 0 : a == null ? -1 : b == null ? 1 : a.compareTo(b);
                if (order != 0) {
                    return order;
                }
            }
            return 0;
        };
    }
}
