package com.raldazo.schedulecalendar;

/** String joining as the screens use it. */
public final class HashUtils {
    private HashUtils() {
    }

    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            // A null part is appended as the text "null".
            builder.append(part);
        }
        return builder.toString();
    }

    // The interval chips.
    /** Checks the chip and returns its tag; a missing tag throws with the message. */
    public static Object setCheckedAndGetTag(com.google.android.material.chip.Chip chip, boolean checked, android.view.View clicked, String message) {
        // The check is set before the tag is read, so the chip changes even when this throws.
        chip.setChecked(checked);
        Object tag = chip.getTag();
        if (tag == null) {
            throw new NullPointerException(message);
        }
        return tag;
    }


    // HolidayItemBinding's realtime stream reader
    public static String append(String text, String line) {
        return text + line;
    }

    /** The failure of a queue whose events were taken while being walked. */
    public static RuntimeException concurrentModification(java.util.Iterator iterator) {
        // next() advances the iterator to name the event and throws NoSuchElementException when
        // none is left.
        return new java.util.ConcurrentModificationException("queued event " + iterator.next());
    }
}
