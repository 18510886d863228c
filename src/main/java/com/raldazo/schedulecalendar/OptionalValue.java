/*
 * Holds one value or nothing. The one-argument constructor rejects null and the no-argument one
 * makes an empty holder. get throws NoSuchElementException when empty, so callers check isPresent
 * first.
 */
package com.raldazo.schedulecalendar;

import java.util.NoSuchElementException;

public final class OptionalValue {
    public final Object value;

    public OptionalValue(Object value) {
        if (value == null) {
            throw new NullPointerException("value for optional is empty.");
        }

        this.value = value;
    }

    public final Object get() {
        Object value = this.value;
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }

        return value;
    }

    public OptionalValue() {
        this.value = null;
    }

    public final boolean isPresent() {
        return this.value != null;
    }
}
