package com.raldazo.schedulecalendar;

/** One quick reply of the post-call message tab. */
public final class QuickMessageItem {
    /**
     * Starts empty rather than null, so readers get a string.
     */
    public String text = "";
}
