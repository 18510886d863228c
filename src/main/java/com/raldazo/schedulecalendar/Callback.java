/*
 * A one-method sink that takes a value of the given type.
 */
package com.raldazo.schedulecalendar;

public interface Callback<Value> {
    void accept(Value value);
}
