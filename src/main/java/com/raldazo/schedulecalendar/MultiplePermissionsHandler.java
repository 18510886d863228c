/*
 * Handles the result of a multi-permission request, with kind deciding which screen the host is
 * and what comes next. On a full grant, kind 0 tells the event screen, kind 1 clicks the main
 * screen's pending action view, and any other kind starts sync and shows the current intro step.
 * After a permanent denial, kinds 0 and 1 show a dialog offering the app settings, and other kinds
 * show it only when neither permission group is granted. The rationale callback continues the
 * request whenever a token is given, without showing any explanation.
 */
package com.raldazo.schedulecalendar;

import com.raldazo.schedulecalendar.ui.activity.EventActivity;
import com.raldazo.schedulecalendar.ui.activity.MainActivity;
import com.raldazo.schedulecalendar.ui.activity.intro.PermissionActivity;
import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class MultiplePermissionsHandler implements MultiplePermissionsListener {
    public final BaseActivity host;
    /**
     * Selects the branch in both callbacks and must match the host's class: 0 for EventActivity, 1
     * for MainActivity, anything else for PermissionActivity, because each branch casts host.
     */
    public final int kind;

    public MultiplePermissionsHandler(BaseActivity baseCalendarActivity, int i) {
        this.kind = i;
        this.host = baseCalendarActivity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        BaseActivity activity = this.host;
        switch (this.kind) {
            case 0:
                // A null report is ignored, and a partial grant without any permanent denial also
                // does nothing.
                if (multiplePermissionsReport != null) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        ((EventActivity) activity).onPermissionsGranted();
                    } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        EventActivity eventActivity = (EventActivity) activity;
                        AlertDialog.Builder builder = new AlertDialog.Builder(eventActivity);
                        String title = eventActivity.getString(R.string.permissionsRequired);
                        builder.setTitle(title);
                        builder.setMessage(eventActivity.getString(R.string.permissionsRequired_msg));
                        builder.setPositiveButton(eventActivity.getString(R.string.action_settings), new AppSettingsClickListener(eventActivity, 3));
                        builder.setNegativeButton(eventActivity.getString(R.string.cancel), new CancelClickListener(0));
                        // The dialog cannot be dismissed by tapping outside it, so the user must
                        // choose settings or cancel.
                        builder.setCancelable(false);
                        builder.create().show();
                    }
                }
                return;
            case 1:
                if (multiplePermissionsReport != null) {
                    // On a full grant, the main screen's pending action view is clicked
                    // programmatically.
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        ((MainActivity) activity).getBinding().pendingActionView.performClick();
                    } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        MainActivity mainActivity = (MainActivity) activity;
                        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                        String title = mainActivity.getString(R.string.permissionsRequired);
                        builder.setTitle(title);
                        builder.setMessage(mainActivity.getString(R.string.permissionsRequired_msg));
                        builder.setPositiveButton(mainActivity.getString(R.string.action_settings), new AppSettingsClickListener(mainActivity, 4));
                        builder.setNegativeButton(mainActivity.getString(R.string.cancel), new CancelClickListener(1));
                        builder.setCancelable(false);
                        builder.create().show();
                    }
                }
                return;
            default:
                // Every kind other than 0 or 1 lands here, so host must be a PermissionActivity.
                if (multiplePermissionsReport != null) {
                    PermissionActivity permissionActivity = (PermissionActivity) activity;
                    // On a full grant, sync starts and then the current intro step is shown.
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        SyncHelper.start(permissionActivity);
                        permissionActivity.showCurrentStep();
                    } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        // The settings dialog appears only when neither the required nor the
                        // optional permissions are granted.
                        if (!PermissionChecks.isRequiredGranted(permissionActivity) && !PermissionChecks.isOptionalGranted(permissionActivity)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(permissionActivity);
                            String title = permissionActivity.getString(R.string.permissionsRequired);
                            builder.setTitle(title);
                            builder.setMessage(permissionActivity.getString(R.string.permissionsRequired_msg));
                            builder.setPositiveButton(permissionActivity.getString(R.string.action_settings), new AppSettingsClickListener(permissionActivity, 5));
                            builder.setNegativeButton(permissionActivity.getString(R.string.cancel), new CancelClickListener(2));
                            builder.setCancelable(false);
                            builder.create().show();
                        }
                        // Even after a permanent denial, sync still starts if the optional
                        // permissions are granted; otherwise the current intro step is shown
                        // again.
                        if (PermissionChecks.isOptionalGranted(permissionActivity)) {
                            SyncHelper.start(permissionActivity);
                        } else {
                            permissionActivity.showCurrentStep();
                        }
                    }
                }
                return;
        }
    }


    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // All three kinds behave the same way: the request continues when a token is given, and a
        // null token does nothing.
        switch (this.kind) {
            case 0:
                if (permissionToken != null) {
                    permissionToken.continuePermissionRequest();
                    return;
                }
                return;
            case 1:
                if (permissionToken != null) {
                    permissionToken.continuePermissionRequest();
                    return;
                }
                return;
            default:
                if (permissionToken != null) {
                    permissionToken.continuePermissionRequest();
                    return;
                }
                return;
        }
    }
}
