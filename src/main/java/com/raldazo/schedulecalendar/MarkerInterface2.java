/*
 * Empty interface with no members, declaring neither state nor behaviour.
 */
package com.raldazo.schedulecalendar;

public interface MarkerInterface2 {
}
