package com.raldazo.schedulecalendar;

/**
 * Holds a WrappedValue; its string form is exactly inner's toString().
 */
public final class ValueHolder {
    public final WrappedValue inner;

    public ValueHolder(WrappedValue inner) {
        this.inner = inner;
    }

    @Override
    public final String toString() {
        return inner.toString();
    }
}
