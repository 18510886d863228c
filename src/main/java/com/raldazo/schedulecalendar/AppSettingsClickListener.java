package com.raldazo.schedulecalendar;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.raldazo.schedulecalendar.ui.activity.intro.PermissionActivity;

/**
 * The Settings button of the "permissions required" dialog: opens this app's settings page. Kind 3
 * is the event screen, 4 the main screen, 5 the permission screen, which opens it through its
 * launcher so the step is checked again on return.
 */
public final class AppSettingsClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public AppSettingsClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A package: URI naming this app opens its own details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        // Kind 5 uses the launcher so its result callback runs on return, and activity must then
        // be a PermissionActivity. Other kinds start the page with no result.
        if (kind == 5) {
            PermissionActivity.clearForegroundFlag();
            ((PermissionActivity) activity).callPermissionLauncher.launch(intent);
        } else {
            activity.startActivity(intent);
        }
    }
}
