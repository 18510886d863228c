package com.raldazo.schedulecalendar;

/**
 * Combines BaseCallback with mv and declares no members of its own.
 */
public interface ScreenListener extends BaseCallback, mv {
}
