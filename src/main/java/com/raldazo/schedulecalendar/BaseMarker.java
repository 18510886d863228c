/*
 * Empty abstract class with no members, declaring neither state nor behaviour.
 */
package com.raldazo.schedulecalendar;

public abstract class BaseMarker {
}
