/*
 * Stores one notification action: an optional resource icon, a title passed through
 * NotificationBuilder.limitCharSequence, the PendingIntent and an empty extras Bundle, with the
 * action enabled and generated replies allowed.
 */
package com.raldazo.schedulecalendar;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationAction {
    public boolean allowGeneratedReplies;
    public final PendingIntent actionIntent;
    public IconCompat icon;
    public int iconResId;
    public final Bundle extras;
    public final CharSequence title;
    public final boolean enabled;

    public NotificationAction(int icon, String title, PendingIntent intent) {
        IconCompat compat = null;
        // An icon id of 0 means no icon, leaving both icon and iconResId unset.
        if (icon != 0) {
            compat = IconCompat.createWithResource(null, "", icon);
        }
        Bundle bundle = new Bundle();
        this.allowGeneratedReplies = true;
        this.icon = compat;
        // Type 2 is IconCompat's resource type; keeping its id lets getIcon rebuild the icon
        // later.
        if (compat != null && compat.getType() == 2) {
            this.iconResId = compat.getResId();
        }
        this.title = NotificationBuilder.limitCharSequence(title);
        this.actionIntent = intent;
        this.extras = bundle;
        this.enabled = true;
        this.allowGeneratedReplies = true;
    }

    public final IconCompat getIcon() {
        int i;
        if (this.icon == null && (i = this.iconResId) != 0) {
            this.icon = IconCompat.createWithResource(null, "", i);
        }
        return this.icon;
    }
}
