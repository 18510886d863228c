package com.raldazo.schedulecalendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import java.util.WeakHashMap;

/** Per-view state kept outside the views (weakly), and the attribute data saved for the inspector. */
public final class ViewTagStore {
    /**
     * Weak keys let a view's entry go once the view is collected.
     */
    public static final WeakHashMap tagMap = new WeakHashMap();

    private ViewTagStore() {
    }

    public static void saveAttributes(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray values, int defStyleAttr, int defStyleRes) {
        // The inspector API exists from Android 10 (API 29); on earlier versions saving is
        // skipped.
        if (Build.VERSION.SDK_INT >= 29) {
            view.saveAttributeDataForStyleable(context, styleable, attrs, values, defStyleAttr, defStyleRes);
        }
    }
}
