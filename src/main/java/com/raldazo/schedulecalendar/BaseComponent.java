/*
 * Abstract class with no members; subclasses inherit only its type.
 */
package com.raldazo.schedulecalendar;

public abstract class BaseComponent {
}
