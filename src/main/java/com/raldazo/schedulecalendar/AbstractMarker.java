/*
 * Declares an empty abstract base class with no members or behavior of its own.
 */
package com.raldazo.schedulecalendar;

public abstract class AbstractMarker {
}
