package com.raldazo.schedulecalendar;

/** String tests. */
public final class StringHelper {
    private StringHelper() {
    }

    /** Whether text starts with prefix, ignoring case when ignoreCase is set. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        // This returns false instead of throwing when prefix is longer than text.
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    // The list rows (EventListItemBinder)
    public static String replace(String text, String target, String replacement) {
        // Every occurrence is replaced literally, not as a pattern.
        return text.replace(target, replacement);
    }
}
