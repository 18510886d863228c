/*
 * A fixed set of four named sizes a widget can take.
 */
package com.raldazo.schedulecalendar;

public enum WidgetSize {
   SMALL,
   MEDIUM,
   BIG,
   HOME
}
