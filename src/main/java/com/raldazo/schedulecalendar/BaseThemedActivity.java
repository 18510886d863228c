package com.raldazo.schedulecalendar;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.appbar.MaterialToolbar;

/** Shared toolbar set-up for the list and detail screens. */
public final class BaseThemedActivity {
    private BaseThemedActivity() {
    }

    /**
     * The navigation view shows the icon of its type, in the icon colour, and closes the screen; a
     * toolbar shows it as its navigation icon and closes the screen from that icon only.
     */
    public static void setupToolbar(Activity activity, View navigationView, IconType type) {
        if (navigationView instanceof MaterialToolbar) {
            MaterialToolbar toolbar = (MaterialToolbar) navigationView;
            toolbar.setNavigationIcon(type == IconType.Cross ? R.drawable.ic_close : R.drawable.ic_arrow_back);
            toolbar.setNavigationIconTint(AppUtils.getTextColor(activity));
            // Only the navigation icon closes the screen: the return skips the listener below, so
            // taps elsewhere on the toolbar do nothing.
            toolbar.setNavigationOnClickListener(v -> activity.onBackPressed());
            return;
        }
        if (navigationView instanceof ImageView) {
            ImageView icon = (ImageView) navigationView;
            icon.setImageResource(type == IconType.Cross ? R.drawable.ic_close : R.drawable.ic_arrow_back);
            ViewTintHelper.applyTint(icon, AppUtils.getTextColor(activity));
        }
        // A view that is neither toolbar nor image keeps its look and only gets this click.
        navigationView.setOnClickListener(v -> activity.onBackPressed());
    }
}
