package com.raldazo.schedulecalendar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.google.android.material.color.MaterialColors;
import kotlin.jvm.internal.Intrinsics;

/**
 * Theme.rebase exists only from API 29, so callers must check the version first.
 */
public abstract class ThemeUtils {
    public static void rebase(Resources.Theme theme) {
        theme.rebase();
    }

    public static int getAccentColor(Context context) {
        return AppUtils.getHighlightColor(context);
    }

    public static int getBackgroundColor(Context context) {
        return AppUtils.getBackgroundColor(context);
    }

    public static int getSurfaceColor(Context context) {
        return AppUtils.getSurfaceColor(context);
    }

    public static int getPrimaryTextColor(Context context) {
        return AppUtils.getTextColor(context);
    }

    public static int getTextColor(Context context) {
        return AppUtils.getTextColor(context);
    }

    public static int getTextPrimaryColor(Context context) {
        return AppUtils.getTextColor(context);
    }

    public static int getSecondaryTextColor(Context context) {
        return AppUtils.getSecondaryColor(context);
    }

    public static int getTextSecondaryColor(Context context) {
        return AppUtils.getSecondaryColor(context);
    }

    /** Keeps the view of an edge-to-edge screen clear of the system bars. */
    public static void applyEdgeToEdge(Activity activity, View view) {
        AppUtils.applyWindowInsets(activity, view);
    }

    /** The colour the theme gives the attribute; an attribute the theme lacks is an error naming what asked. */
    public static int resolveAttrColor(Context context, int attr, String requester) {
        return MaterialColors.getColor(context, attr, requester);
    }

    public static void throwUninitializedPropertyAccessException(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    /** The height of the system navigation bar, 0 where the device has none. */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }

    /** Runs the task once the view is laid out and attached. */
    public static void postToView(View view, Runnable task) {
        view.post(task);
    }

    // The list rows (EventListItemBinder)
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /** Shows the row's task mark only for a task. */
    public static void setTaskIcon(android.widget.ImageView icon, boolean isTask) {
        icon.setVisibility(isTask ? View.VISIBLE : View.GONE);
    }
}
