package com.raldazo.schedulecalendar;

/**
 * Declares no members of its own; all behaviour comes from ViewVisibility.
 */
public abstract class AbstractFutureBase extends ViewVisibility {
}
