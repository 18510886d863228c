/*
 * Inflates or wraps one week page. Its only required child, allDayHolder, is looked up once when
 * the binding is built.
 */
package com.raldazo.schedulecalendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** Views of one week page (R.layout.fragment_week_page): the all-day row above the hours. */
public final class WeekBinding implements CalendarItemBinding {
    public final LinearLayout root;
    public final LinearLayout allDayHolder;

    private WeekBinding(View root) {
        // The layout's root must be a LinearLayout, otherwise the cast throws.
        this.root = (LinearLayout) root;
        // If the layout lacks allDayHolder, construction fails with an error that names the id.
        this.allDayHolder = (LinearLayout) ViewFinder.findRequired(root, R.id.allDayHolder);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static WeekBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching, then adding the view by hand, makes root the page itself
        // rather than the parent inflate would return.
        View root = inflater.inflate(R.layout.fragment_week_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WeekBinding bind(View root) {
        return new WeekBinding(root);
    }
}
