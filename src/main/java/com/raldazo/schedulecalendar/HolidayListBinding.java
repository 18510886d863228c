/*
 * Inflates or wraps the holiday list layout and looks up its back and add icons, its list and its
 * toolbar title. Both inflate overloads end in bind, and bind only constructs, so every instance
 * is built from an existing root view by the private constructor.
 */
package com.raldazo.schedulecalendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.simplemobiletools.commons.views.MyRecyclerView;
import com.simplemobiletools.commons.views.MyTextView;

/**
 * Views of a country's holiday list (R.layout.activity_holiday_list), each named after its view's id.
 */
public final class HolidayListBinding implements CalendarItemBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView icAdd;
    public final AppCompatImageView icBack;
    public final ConstraintLayout main;
    public final MyRecyclerView recyclerView;
    public final MyTextView tvTitleToolbar;

    /**
     * root must be a ConstraintLayout, or the cast throws ClassCastException; the other views are
     * looked up by id under it.
     */
    private HolidayListBinding(View root) {
        this.root = (ConstraintLayout) root;
        icAdd = (AppCompatImageView) ViewFinder.findRequired(root, R.id.icAdd);
        icBack = (AppCompatImageView) ViewFinder.findRequired(root, R.id.icBack);
        // main is the same object as root, not a separate lookup, so both fields name one view.
        main = this.root;
        recyclerView = (MyRecyclerView) ViewFinder.findRequired(root, R.id.recyclerView);
        tvTitleToolbar = (MyTextView) ViewFinder.findRequired(root, R.id.tvTitleToolbar);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * With no parent, the inflater has no parent against which to resolve the root's layout
     * parameters.
     */
    public static HolidayListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HolidayListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. When attachToParent is true the root is
        // added here instead, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_holiday_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Wraps a root inflated elsewhere; nothing is inflated here.
     */
    public static HolidayListBinding bind(View root) {
        return new HolidayListBinding(root);
    }
}
