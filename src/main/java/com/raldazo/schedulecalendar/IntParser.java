package com.raldazo.schedulecalendar;

/** Parses a decimal int, or gives null when the text is not one. */
public final class IntParser {
    private IntParser() {
    }

    public static Integer parseOrNull(String text) {
        try {
            // Surrounding spaces are trimmed; a value beyond int range gives null; null text
            // throws.
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
