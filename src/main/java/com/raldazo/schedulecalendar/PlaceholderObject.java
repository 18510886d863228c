/*
 * Final class with no members beyond the default constructor.
 */
package com.raldazo.schedulecalendar;

public final class PlaceholderObject {
}
