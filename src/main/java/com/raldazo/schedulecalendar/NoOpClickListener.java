package com.raldazo.schedulecalendar;

import android.view.View;

/** Takes a tap and does nothing, so it doesn't reach the view behind. */
public final class NoOpClickListener implements View.OnClickListener {
    public final int mode;

    public NoOpClickListener(int mode) {
        this.mode = mode;
    }

    /**
     * Empty on purpose: taking the tap is the whole job of this listener.
     */
    @Override
    public void onClick(View view) {
    }
}
