package com.raldazo.schedulecalendar;

/** The quick message host as the send button sees it. */
public interface OutgoingSmsHandler extends QuickMessageItemClickListener {
}
