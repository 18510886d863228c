package com.raldazo.schedulecalendar;

/** String joining as the screens use it. */
public final class HashUtils {
    private HashUtils() {
    }

    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
