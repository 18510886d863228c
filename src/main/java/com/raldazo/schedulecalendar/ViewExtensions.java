package com.raldazo.schedulecalendar;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/** View helpers under the names the birthday editor's click listener uses. */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    /** Fails at once when a bound view is missing. */
    public static void checkView(View view) {
        Intrinsics.checkNotNullExpressionValue(view, "view");
    }

    public static void setVisible(View view, boolean visible) {
        ViewVisibility.setVisible(view, visible);
    }

    // Sync: the custom interval picker (DialogActionHandler kind 0)
    public static void setVisibleIf(View view, boolean visible) {
        ViewVisibility.setVisibleIf(view, visible);
    }
}
