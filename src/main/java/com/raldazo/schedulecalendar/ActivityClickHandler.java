/*
 * Click listener for the language screen, where mode picks the action: 0 goes back, and any other
 * value confirms the chosen language. Confirming stores a language-selected flag and the language
 * code in preferences, applies the language to the app, logs a done event and closes the screen.
 * During the introduction it opens MainActivity first; otherwise it closes with RESULT_OK.
 */
package com.raldazo.schedulecalendar;

import android.content.Intent;
import android.view.View;

import com.raldazo.schedulecalendar.models.LanguageData;
import com.raldazo.schedulecalendar.ui.activity.MainActivity;
import com.raldazo.schedulecalendar.ui.activity.intro.LanguageActivity;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

public final class ActivityClickHandler implements View.OnClickListener {
    public final int mode;
    public final LanguageActivity activity;

    public ActivityClickHandler(LanguageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LanguageActivity activity = this.activity;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }

            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // With no selection (-1) the click does nothing: no preference is written and the
                // screen stays open.
                if (activity.selectedIndex != -1) {
                    SyncHelper.getConfig(activity).prefs.edit().putBoolean("is_language_select", true).apply();
                    ThemePreferences themePreferences = SyncHelper.getConfig(activity);
                    String languageCode = activity.languages.get(activity.selectedIndex).getLanguageCode();
                    Intrinsics.checkNotNullParameter(languageCode, "isLanguageSelect");
                    themePreferences.prefs.edit().putString("select_language", languageCode).apply();
                    ViewTintHelper.setAppLanguage(activity, activity.languages.get(activity.selectedIndex).getLanguageCode());
                    String selectedLanguageCode = activity.languages.get(activity.selectedIndex).getLanguageCode();
                    // The event name joins the prefix and the code; for example, prefix "lang" and
                    // code "en" give "lang_click_done_en".
                    activity.logEvent(activity.eventPrefix + "_click_done_" + selectedLanguageCode, "click");
                    // During the introduction the next screen starts before this one finishes;
                    // otherwise RESULT_OK is returned to the screen that opened it.
                    if (activity.isIntroduction) {
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        activity.finish();
                    } else {
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                }
                return;
            }
        }
    }
}
