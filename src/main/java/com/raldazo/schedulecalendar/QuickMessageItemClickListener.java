package com.raldazo.schedulecalendar;

/** The host of the quick message tab: sends a chosen or typed reply to the caller. */
public interface QuickMessageItemClickListener {
    /**
     * Takes the reply text, whether picked from the list or typed.
     */
    void sendMessage(String text);
}
