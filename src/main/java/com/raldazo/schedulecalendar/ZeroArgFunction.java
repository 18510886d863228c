/*
 * Kotlin zero-argument function type that returns an Object.
 */
package com.raldazo.schedulecalendar;
import kotlin.jvm.functions.Function0;

public interface ZeroArgFunction extends Function0<Object> {
    Object invoke();
}
