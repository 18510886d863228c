/*
 * Holds the two views of one drawer calendar row. inflate creates the row layout and then hands it
 * to bind. bind casts the root to RelativeLayout and fetches the checkbox by id through
 * ViewFinder.findRequired.
 */
package com.raldazo.schedulecalendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

/** Views of one calendar row in the drawer (R.layout.layout_drawer_calendar_item_calendar). */
public final class AccountRowBinding implements CalendarItemBinding {
    public final RelativeLayout rowLayout;
    public final AppCompatCheckBox checkBox;

    public AccountRowBinding(RelativeLayout rowLayout, AppCompatCheckBox checkBox) {
        this.rowLayout = rowLayout;
        this.checkBox = checkBox;
    }

    @Override
    public View getRoot() {
        return rowLayout;
    }

    public static AccountRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached and added by hand. LayoutInflater returns the parent rather
        // than the row when asked to attach, and bind would then cast the wrong view.
        View root = inflater.inflate(R.layout.layout_drawer_calendar_item_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AccountRowBinding bind(View root) {
        return new AccountRowBinding((RelativeLayout) root,
                (AppCompatCheckBox) ViewFinder.findRequired(root, R.id.calendar_item_calendar_switch));
    }
}
