package com.raldazo.schedulecalendar;
import kotlin.jvm.functions.Function1;

/**
 * A function that takes one argument and returns an Object.
 */
public interface ResultCallback extends Function1<Object, Object> {
    Object invoke(Object value);
}
