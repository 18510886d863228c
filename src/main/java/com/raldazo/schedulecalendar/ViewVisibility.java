package com.raldazo.schedulecalendar;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

/** Shows and hides views, and a few small checks on values. */
public final class ViewVisibility {
    private ViewVisibility() {
    }

    public static void setVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }



    public static void beVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void beGone(View view) {
        view.setVisibility(View.GONE);
    }

    public static boolean isVisible(View view) {
        // INVISIBLE and GONE both count as not visible. Only this view's own flag is read, not its
        // parents'.
        return view.getVisibility() == View.VISIBLE;
    }

    /** A content:// uri of the media store. */
    public static boolean isMediaUri(Uri uri) {
        // A null uri gives false. Scheme and authority must match exactly, and the match is
        // case-sensitive.
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static boolean isDigitsOnly(CharSequence text) {
        // The length check matters because TextUtils.isDigitsOnly is true for empty text. Here,
        // null and empty give false.
        return text != null && text.length() > 0 && TextUtils.isDigitsOnly(text);
    }

    public static void checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }

    // Work that waits for the next layout.
    /** Runs the action once, after the view's next layout pass. */
    public static void runWhenLaidOut(final View view, final kotlin.jvm.functions.Function0<?> action) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed before the action runs, so the action fires once even if
                // it causes another layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                action.invoke();
            }
        });
    }
}
