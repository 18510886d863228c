/*
 * Empty abstract class with no fields or methods, serving only as a shared supertype.
 */
package com.raldazo.schedulecalendar;

public abstract class AbstractBase2 {
}
