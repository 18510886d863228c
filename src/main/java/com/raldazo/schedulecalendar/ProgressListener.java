package com.raldazo.schedulecalendar;

/** Told when a piece of work is done. */
public interface ProgressListener {
    /**
     * Carries no result; the listener only learns that the work has ended.
     */
    void notifyDone();
}
