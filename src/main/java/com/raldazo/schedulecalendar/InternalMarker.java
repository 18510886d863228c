/*
 * Annotation with no members; lacking @Retention, it stays in class files but is invisible to
 * runtime reflection.
 */
package com.raldazo.schedulecalendar;

public @interface InternalMarker {
}
