package com.raldazo.schedulecalendar;

import android.content.Context;

/** Screen tracking, and the editors' dialog click. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void trackScreen(Context context, String screenType, String screenName) {
        AppUtils.trackScreen(context, screenType, screenName);
    }

    // A click inside the repeat dialog first puts the keyboard away.
    public static void onDialogClick(android.app.Activity activity) {
        ViewTintHelper.hideKeyboard(activity);
    }
}
