package com.raldazo.schedulecalendar;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;

import java.util.Locale;

/** Tints views, hides the keyboard, applies the app language and reads cursor columns. */
public final class ViewTintHelper {
    private ViewTintHelper() {
    }

    /** An image is tinted itself; a text is recoloured; any other view has its background tinted. */
    public static void applyTint(View view, int color) {
        if (view instanceof ImageView) {
            setIconTint((ImageView) view, color);
        } else if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else {
            // Any other view, layouts included, gets a tinted background; with no background
            // nothing shows.
            setBackgroundTint(view, color);
        }
    }


    public static void setIconTint(ImageView view, int color) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
    }

    public static void setBackgroundTint(View view, int color) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
    }

    public static void tintBackground(View view, int color) {
        Drawable background = view.getBackground();
        if (background != null) {
            // mutate keeps the filter off other views that share the same drawable state.
            background.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } else {
            // With no background to filter, a plain colour background is set instead.
            view.setBackgroundColor(color);
        }
    }

    /** A colour dot: filled with the colour, ringed in the contrast colour so it shows on any background. */
    public static void applyColorWithBackground(ImageView view, int color, int backgroundColor) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        // The stroke width 2 is in pixels, not dp; the ring is white on a dark theme and black on
        // a light one.
        dot.setStroke(2, AppUtils.isDarkTheme(view.getContext()) ? 0xFFFFFFFF : 0xFF000000);
        view.setImageDrawable(dot);
        // 0 as backgroundColor leaves the view transparent behind the dot.
        view.setBackgroundColor(backgroundColor);
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view's token still reaches the window.
        View target = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }

    /** Makes the language code (e.g. "fr") the locale of the app and of the given screen. */
    public static void setAppLanguage(Context context, String languageCode) {
        Locale locale = Locale.forLanguageTag(languageCode);
        // Sets the JVM default too, so Locale-based formatting follows the app language.
        Locale.setDefault(locale);
        updateLocale(context.getResources(), locale);
        // Both the screen's and the application's resources are updated, so strings read through
        // either use the new language.
        updateLocale(context.getApplicationContext().getResources(), locale);
    }

    private static void updateLocale(Resources resources, Locale locale) {
        // A copy is changed, not the live configuration object.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** The column's text, or null when the column is missing or empty. */
    public static String getStringValue(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    /** The column's number, or 0 when the column is missing. */
    public static int getIntValue(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0 : cursor.getInt(index);
    }

    // Editors2: the colour picker dialog (ColorOrGradientHolder).
    public static DialogBuilder createDialogBuilder(Activity activity) {
        return new DialogBuilder(activity);
    }

    /** Shows the builder's dialog with the view and the title (a string id, else titleText); the callback gets the dialog shown. */
    public static void showDialog(Activity activity, View view, DialogBuilder builder, int titleId, String titleText,
                                  kotlin.jvm.functions.Function1 callback, int flags) {
        // A string id wins over titleText; with neither, no title is set.
        if (titleId != 0) {
            builder.setTitle(titleId);
        } else if (titleText != null) {
            builder.setTitle(titleText);
        }
        builder.setView(view);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        // A finishing activity cannot show a dialog; the callback still gets it, shown or not.
        if (!activity.isFinishing()) {
            dialog.show();
        }
        if (callback != null) {
            callback.invoke(dialog);
        }
    }
}
