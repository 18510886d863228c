/*
 * Builds a settings intent that suits the platform level and starts it from the held activity. It
 * returns Unit, so it can serve as a Kotlin no-argument callback.
 */
package com.raldazo.schedulecalendar;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Actions on an activity; kind 4, the one in use, opens the app's notification settings. */
public final class ClickAction implements Function0 {
    public final Activity activity;
    public final int kind;

    public ClickAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Intent intent;
        // API 26 and up open the per-app notification screen, which takes the package as an extra.
        // Older releases open the app details page instead, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= 26) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
