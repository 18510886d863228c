package com.raldazo.schedulecalendar;

import java.util.ArrayList;
import java.util.List;

/** String splitting. */
public final class StringUtilsKt {
    private StringUtilsKt() {
    }

    /** The parts of text between the delimiters (the first delimiter found at each place wins). */
    public static List<String> split(String text, String[] delimiters) {
        ArrayList<String> parts = new ArrayList<>();
        int start = 0;
        int i = 0;
        while (i < text.length()) {
            String found = null;
            for (String delimiter : delimiters) {
                // Empty delimiters are skipped because matching one would add zero to i and loop
                // forever.
                if (!delimiter.isEmpty() && text.startsWith(delimiter, i)) {
                    found = delimiter;
                    break;
                }
            }
            if (found != null) {
                parts.add(text.substring(start, i));
                i += found.length();
                start = i;
            } else {
                i++;
            }
        }
        // The tail is always added. Empty text gives one empty part, and a trailing delimiter
        // gives an empty last part: "a,,b," split by "," gives a, "", b, "".
        parts.add(text.substring(start));
        return parts;
    }

    /** The text after the first delimiter, or the whole text when it has none. */
    public static String substringAfter(String text, String delimiter) {
        int index = text.indexOf(delimiter);
        // An empty delimiter is found at index 0, so the whole text comes back.
        return index == -1 ? text : text.substring(index + delimiter.length());
    }

    /**
     * The text that replaces one match: each $n becomes the match's group n, and a backslash takes
     * the next character as it is.
     */
    public static String replaceMatch(String replacement, kotlin.text.MatchResult match) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < replacement.length(); i++) {
            char c = replacement.charAt(i);
            // A backslash that is the last character is not an escape and is copied as is.
            if (c == '\\' && i + 1 < replacement.length()) {
                out.append(replacement.charAt(++i));
            } else if (c == '$' && i + 1 < replacement.length() && Character.isDigit(replacement.charAt(i + 1))) {
                int end = i + 1;
                // All the digits that follow form one group number, so $12 means group 12. A group
                // the match lacks throws IndexOutOfBoundsException.
                while (end < replacement.length() && Character.isDigit(replacement.charAt(end))) {
                    end++;
                }
                out.append(match.getGroupValues().get(Integer.parseInt(replacement.substring(i + 1, end))));
                // The loop's i++ then lands on the first character after the digits.
                i = end - 1;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    // Trimming and matching of search text.
    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }
}
