package com.raldazo.schedulecalendar;
import kotlin.jvm.functions.Function1;

/**
 * A function that takes one argument and returns an Object. It stays a raw Function1, so that it
 * also serves where a typed callback such as (ArrayList<Event>) -> Unit is expected.
 */
@SuppressWarnings("rawtypes")
public interface ResultCallback extends Function1 {
    Object invoke(Object value);
}
