package com.raldazo.schedulecalendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.simplemobiletools.commons.views.MyRecyclerView;
import com.simplemobiletools.commons.views.MyTextView;

/**
 * Views of a country's holiday list (R.layout.activity_holiday_list). HolidayListActivity reads
 * them under one-letter names: f root, g add icon, h back icon, i main, j list, k title.
 */
public final class HolidayListBinding implements CalendarItemBinding {
    public final ConstraintLayout f;
    public final AppCompatImageView g;
    public final AppCompatImageView h;
    public final ConstraintLayout i;
    public final MyRecyclerView j;
    public final MyTextView k;

    private HolidayListBinding(View root) {
        f = (ConstraintLayout) root;
        g = (AppCompatImageView) ViewFinder.findRequired(root, R.id.icAdd);
        h = (AppCompatImageView) ViewFinder.findRequired(root, R.id.icBack);
        i = f;
        j = (MyRecyclerView) ViewFinder.findRequired(root, R.id.recyclerView);
        k = (MyTextView) ViewFinder.findRequired(root, R.id.tvTitleToolbar);
    }

    @Override
    public View getRoot() {
        return f;
    }

    public static HolidayListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HolidayListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_holiday_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolidayListBinding bind(View root) {
        return new HolidayListBinding(root);
    }
}
