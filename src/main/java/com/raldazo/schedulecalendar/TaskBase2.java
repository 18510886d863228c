/*
 * An empty abstract base type with no members or behaviour.
 */
package com.raldazo.schedulecalendar;

public abstract class TaskBase2 {
}
