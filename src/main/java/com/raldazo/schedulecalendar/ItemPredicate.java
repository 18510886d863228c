/*
 * A single-method test that accepts or rejects any object.
 */
package com.raldazo.schedulecalendar;

public interface ItemPredicate {
   boolean test(Object item);
}
