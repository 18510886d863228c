/*
 * Empty interface with no methods; implementing it serves only as a type tag.
 */
package com.raldazo.schedulecalendar;

public interface MarkerInterface {
}
