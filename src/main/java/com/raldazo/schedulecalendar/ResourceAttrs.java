package com.raldazo.schedulecalendar;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.core.content.res.TypedArrayUtils;

import org.xmlpull.v1.XmlPullParser;

/** Attribute reading through androidx.core's TypedArrayUtils, and a debounced callback. */
public final class ResourceAttrs {
    private ResourceAttrs() {
    }

    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet attrs, int[] styleable) {
        return TypedArrayUtils.obtainAttributes(resources, theme, attrs, styleable);
    }

    public static boolean hasAttribute(XmlPullParser parser, String name) {
        return TypedArrayUtils.hasAttribute(parser, name);
    }

    /** A runnable that runs the callback delayMillis after its last run, on the main thread. */
    public static Runnable debounce(long delayMillis, Runnable callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        return () -> {
            handler.removeCallbacks(callback);
            handler.postDelayed(callback, delayMillis);
        };
    }
}
