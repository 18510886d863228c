package com.raldazo.schedulecalendar;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/** A screen's lazily built binding, and screen tracking. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static LazyValue lazyOf(LazyMode mode, Function0<?> initializer) {
        return AppUtils.lazy(mode, initializer);
    }

    public static void trackScreen(Context context, String screenType, String screenName) {
        AppUtils.trackScreen(context, screenType, screenName);
    }

    // editors: a click inside the repeat dialog first puts the keyboard away.
    public static void onDialogClick(android.app.Activity activity) {
        ViewTintHelper.hideKeyboard(activity);
    }
}
