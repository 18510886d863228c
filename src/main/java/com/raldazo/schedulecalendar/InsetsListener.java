package com.raldazo.schedulecalendar;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Pads a screen's root by the system bars, so edge-to-edge content stays clear of them. */
public class InsetsListener implements OnApplyWindowInsetsListener {
    public final int mode;

    public InsetsListener(int mode) {
        this.mode = mode;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Replaces the view's padding, so padding set in the layout is lost.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The insets go back unconsumed, so child views still receive them.
        return insets;
    }
}
