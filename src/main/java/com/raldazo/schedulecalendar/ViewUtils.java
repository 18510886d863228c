package com.raldazo.schedulecalendar;

import android.app.Activity;

/** View helpers the screens call. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void hideKeyboard(Activity activity) {
        ViewTintHelper.hideKeyboard(activity);
    }

    // The list rows (EventListItemBinder)
    public static void tint(android.widget.ImageView view, int color) {
        ViewTintHelper.tint(view, color);
    }
}
