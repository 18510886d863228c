package com.raldazo.schedulecalendar;

import androidx.core.app.NotificationCompat;

/**
 * The expanded look of a notification: big text, showing the content text (else the title) in
 * full. The kind is the caller's style code, kept with it.
 */
public final class NotificationStyle {
    public final int kind;

    public NotificationStyle(int kind) {
        this.kind = kind;
    }

    void applyTo(NotificationCompat.Builder builder, CharSequence title, CharSequence text) {
        // A null text falls back to the title, so the expanded view shows the title rather than
        // nothing.
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text != null ? text : title));
    }
}
