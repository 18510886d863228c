package com.raldazo.schedulecalendar;

/**
 * Single-method consumer. It receives one Value and returns nothing.
 */
public interface Callback {
    void accept(Value value);
}
