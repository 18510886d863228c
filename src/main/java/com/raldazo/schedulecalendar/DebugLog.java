package com.raldazo.schedulecalendar;

import android.util.Log;

/** Debug logging of the app. */
public final class DebugLog {
    public static void log(String message) {
        Log.d("DebugLog", message);
    }

    /** Compares two values that may be null, null first (kotlin's compareValues). */
    public static int compare(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    // Dispatch: kotlin's parameter null check, as the merged lambdas call it.
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    // Main screen
    public static void print(String message) {
        System.out.println(message);
    }

    /** Orders by the first selector, then the next on ties; each selector is a Function1 giving a Comparable or null (first). */
    public static java.util.Comparator columns(Object... selectors) {
        return (first, second) -> {
            for (Object selector : selectors) {
                int order = compare((Comparable) ((kotlin.jvm.functions.Function1) selector).invoke(first),
                        (Comparable) ((kotlin.jvm.functions.Function1) selector).invoke(second));
                if (order != 0) {
                    return order;
                }
            }
            return 0;
        };
    }
}
