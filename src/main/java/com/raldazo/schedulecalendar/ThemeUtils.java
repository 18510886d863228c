package com.raldazo.schedulecalendar;

import android.content.res.Resources;

/**
 * Theme.rebase exists only from API 29, so callers must check the version first.
 */
public abstract class ThemeUtils {
    public static void rebase(Resources.Theme theme) {
        theme.rebase();
    }
}
