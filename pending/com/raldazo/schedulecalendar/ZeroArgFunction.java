package com.raldazo.schedulecalendar;

/**
 * A function that takes no arguments and returns an Object.
 */
public interface ZeroArgFunction extends Supplier {
    Object invoke();
}
