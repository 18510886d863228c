package com.raldazo.schedulecalendar;

/** A host whose update runs once its changes have settled (ColorOrGradientHolder kind 3). */
public interface HostComponent {
    /**
     * Runs after the changes have settled, not on each change.
     */
    void onSettled();
}
