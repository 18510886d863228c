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
}
