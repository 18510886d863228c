package com.raldazo.schedulecalendar;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raldazo.schedulecalendar.ui.activity.MainActivity;

/**
 * The main screen's callbacks, by mode. 0, 1 and 2: a screen opened for a result (settings, theme)
 * answered RESULT_OK, so the main screen is built again with the changed settings. 3: pull to
 * refresh syncs the device calendars. 4: the ads consent answer; once ads may be requested they
 * are initialized.
 */
public final class MainScreenCallbacks implements ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener,
        Observer<Boolean> {
    public final MainActivity activity;
    public final int mode;

    public MainScreenCallbacks(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // A cancelled or failed result leaves the screen as it is. Only RESULT_OK rebuilds it with
        // the changed settings.
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.recreate();
        }
    }

    @Override
    public void onRefresh() {
        // Every pull passes true. The spinner itself is ended by MainActivityTask mode 2.
        activity.updateCalDAVEvents(true);
    }

    @Override
    public void onChanged(Boolean canRequestAds) {
        // A null answer counts as no, and the flag keeps a repeated yes from initializing ads
        // twice.
        if (Boolean.TRUE.equals(canRequestAds) && !MyApplication.adsInitialized) {
            // The fresh instance only reaches the statics, and initAds works through the attached
            // instance.
            new MyApplication().initAds();
        }
    }
}
