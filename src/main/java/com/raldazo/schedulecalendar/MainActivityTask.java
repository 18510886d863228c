package com.raldazo.schedulecalendar;

import android.view.View;

import com.raldazo.schedulecalendar.ui.activity.MainActivity;

/**
 * The main screen's tasks run on its thread. 0 and 1 reload the events of the view on top (1 after
 * an add from the add menu); 2 ends the pull-to-refresh spinner once a sync is done; any other
 * mode hides the sync progress bar.
 */
public final class MainActivityTask implements Runnable {
    public final MainActivity activity;
    public final int mode;

    public MainActivityTask(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        // The task runs later, so the screen may already be gone. In that case nothing is touched.
        if (activity.isDestroyed()) {
            return;
        }
        switch (mode) {
            case 0:
            // Mode 1 shares mode 0's reload.
            case 1:
                activity.refreshFragments();
                return;
            case 2:
                activity.getBinding().swipeRefresh.setRefreshing(false);
                return;
            default:
                activity.getBinding().syncProgressLayout.setVisibility(View.GONE);
        }
    }
}
