package com.raldazo.schedulecalendar;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The message field of the quick message tab: once it gains focus (and the keyboard rises), its
 * parents scroll so that it shows with the given offset below it.
 */
public final class MessageFocusListener implements View.OnFocusChangeListener {
    public final Fragment fragment;
    public final int offset;

    public MessageFocusListener(Fragment fragment, int offset) {
        this.fragment = fragment;
        this.offset = offset;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && fragment.isAdded()) {
            // Posting lets the focus change and keyboard settle first. The rectangle reaches
            // offset pixels below the view. A detached fragment is skipped.
            v.post(() -> v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight() + offset)));
        }
    }
}
