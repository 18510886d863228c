package com.raldazo.schedulecalendar;

/** The quick message host as the quick reply callback sees it. */
public interface QuickMessageListener extends QuickMessageItemClickListener {
}
