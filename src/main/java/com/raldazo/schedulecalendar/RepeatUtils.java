package com.raldazo.schedulecalendar;

import android.app.Activity;

/** What an editor does as one of its repeat options is clicked. */
public final class RepeatUtils {
    private RepeatUtils() {
    }

    /** The keyboard goes away before the option is applied. */
    public static void onRepeatOptionClicked(Activity activity) {
        ViewTintHelper.hideKeyboard(activity);
    }
}
