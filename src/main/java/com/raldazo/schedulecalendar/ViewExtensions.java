package com.raldazo.schedulecalendar;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/** View helpers under the names the birthday editor's click listener uses. */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    /** Fails at once when a bound view is missing. */
    public static void checkView(View view) {
        // Throws a NullPointerException naming "view" when the view is null.
        Intrinsics.checkNotNullExpressionValue(view, "view");
    }


}
