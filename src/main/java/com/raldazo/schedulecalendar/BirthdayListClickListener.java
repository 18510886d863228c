/*
 * One listener class serves both birthday list buttons, chosen by mode. Mode 0 opens the new
 * birthday screen for today's day code; any other mode rebuilds the list rows from the activity's
 * items and scrolls to the first day header not marked past.
 */
package com.raldazo.schedulecalendar;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldazo.schedulecalendar.models.ListItem;
import com.raldazo.schedulecalendar.models.ListSectionDay;
import com.raldazo.schedulecalendar.ui.activity.BirthdayAnniListActivity;

import java.util.ArrayList;

/**
 * The birthday list's buttons: 0 adds a birthday or anniversary for today, 1 scrolls the list to
 * the first day that is not past.
 */
public final class BirthdayListClickListener implements View.OnClickListener {
    public final BirthdayAnniListActivity activity;
    public final int mode;

    public BirthdayListClickListener(BirthdayAnniListActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Any mode other than 0 acts as the scroll button.
        if (mode == 0) {
            SyncHelper.launchNewBirthday(activity, SyncHelper.toDayCode(System.currentTimeMillis()), false);
            return;
        }
        ArrayList<ListItem> rows = SyncHelper.getListItems(activity, activity.items, 2);
        for (int i = 0; i < rows.size(); i++) {
            // The first day section that is not past goes to the top with offset 0; if every
            // section is past, nothing scrolls.
            if (rows.get(i) instanceof ListSectionDay && !((ListSectionDay) rows.get(i)).isPastSection()) {
                ((LinearLayoutManager) activity.getBinding().recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
