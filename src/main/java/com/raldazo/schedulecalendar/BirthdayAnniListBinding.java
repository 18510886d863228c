/*
 * Holds typed references to the views of the event list layout, all looked up once when the
 * binding is built. inflate creates the view tree and attaches it to a parent only if asked; bind
 * then casts the root and finds each child by id. The layout must therefore contain every one of
 * these ids, each with the view type its field is cast to.
 */
package com.raldazo.schedulecalendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.simplemobiletools.commons.views.MyRecyclerView;
import com.simplemobiletools.commons.views.MyTextView;

/**
 * Views of the event list screen (R.layout.activity_event_list), shared by BirthdayAnniListActivity
 * and EventListActivity.
 */
public final class BirthdayAnniListBinding implements CalendarItemBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout main;
    public final MaterialToolbar backButton;
    public final MyTextView titleText;
    public final AppCompatImageView actionButton;
    public final AppCompatImageView todayButton;
    public final MyTextView todayDateText;
    public final MyTextView headerText;
    public final MyRecyclerView recyclerView;
    public final CircularProgressIndicator loadingView;
    public final LinearLayout emptyView;
    public final ImageView emptyImageView;
    public final MyTextView emptyTextView;

    private BirthdayAnniListBinding(View root) {
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        this.root = (ConstraintLayout) root;
        // main and root are the same ConstraintLayout instance.
        main = this.root;
        backButton = (MaterialToolbar) ViewFinder.findRequired(root, R.id.toolbar);
        titleText = (MyTextView) ViewFinder.findRequired(root, R.id.tvTitleToolbar);
        actionButton = (AppCompatImageView) ViewFinder.findRequired(root, R.id.icAdd);
        todayButton = (AppCompatImageView) ViewFinder.findRequired(root, R.id.icToday);
        todayDateText = (MyTextView) ViewFinder.findRequired(root, R.id.tvToday);
        headerText = (MyTextView) ViewFinder.findRequired(root, R.id.tvHeader);
        recyclerView = (MyRecyclerView) ViewFinder.findRequired(root, R.id.recyclerView);
        loadingView = (CircularProgressIndicator) ViewFinder.findRequired(root, R.id.progressBar);
        emptyView = (LinearLayout) ViewFinder.findRequired(root, R.id.emptyView);
        emptyImageView = (ImageView) ViewFinder.findRequired(root, R.id.emptyImageView);
        emptyTextView = (MyTextView) ViewFinder.findRequired(root, R.id.emptyTextView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static BirthdayAnniListBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes have no container to apply to until the
        // caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    public static BirthdayAnniListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false, then adding by hand, keeps the returned root the inflated
        // layout rather than the parent, while a given parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_event_list, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static BirthdayAnniListBinding bind(View root) {
        return new BirthdayAnniListBinding(root);
    }
}
