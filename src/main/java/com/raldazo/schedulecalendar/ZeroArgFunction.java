package com.raldazo.schedulecalendar;
import kotlin.Function;

/**
 * A function that takes no arguments and returns an Object.
 */
public interface ZeroArgFunction extends Function {
    Object invoke();
}
