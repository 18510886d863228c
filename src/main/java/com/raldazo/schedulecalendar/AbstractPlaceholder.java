/*
 * Empty abstract class; it declares nothing for subclasses to inherit.
 */
package com.raldazo.schedulecalendar;

public abstract class AbstractPlaceholder {
}
