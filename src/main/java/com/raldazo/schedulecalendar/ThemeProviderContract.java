/*
 * Holds the parsed content URI used to reach the themes provider.
 */
package com.raldazo.schedulecalendar;

import android.net.Uri;

public abstract class ThemeProviderContract {
    public static final Uri themesUri = Uri.parse("content://com.simplemobiletools.commons.provider/themes");
}
