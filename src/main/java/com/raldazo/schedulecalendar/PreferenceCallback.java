package com.raldazo.schedulecalendar;

import android.content.Intent;
import android.net.Uri;

import com.raldazo.schedulecalendar.ui.activity.SettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the settings do with a rating from the rate dialog (kind 1): four or five stars open the
 * app's store page, fewer open the feedback mail.
 */
public final class PreferenceCallback implements Function1<Float, Unit> {
    public final SettingActivity activity;
    public final int kind;

    public PreferenceCallback(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Float rating) {
        // Example: 4.0 and 5.0 open the store page, 3.5 opens the feedback mail.
        if (rating >= 4f) {
            // The pending-rating flag is cleared before the store page opens.
            MyApplication.isRatingPending = false;
            try {
                // The store page is found by the running package's name, so it matches the
                // installed app.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            } catch (Exception ignored) {
                // No app can show the store page.
            }
        } else {
            activity.openFeedback();
        }
        return Unit.INSTANCE;
    }
}
