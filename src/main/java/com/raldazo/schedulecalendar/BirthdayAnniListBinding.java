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
 * and EventListActivity. EventListActivity reads the same views under one-letter names: f root,
 * h list, i toolbar, j add button, k today button, n main, o progress, p header, q title, r today's
 * date.
 */
public final class BirthdayAnniListBinding implements CalendarItemBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout main;
    public final MaterialToolbar backButton;
    public final MyTextView titleText;
    public final MyTextView titleView;
    public final AppCompatImageView actionButton;
    public final AppCompatImageView todayButton;
    public final MyTextView todayDateText;
    public final MyTextView headerText;
    public final MyTextView sectionTitle;
    public final MyRecyclerView recyclerView;
    public final CircularProgressIndicator loadingView;
    public final CircularProgressIndicator progressBar;
    public final LinearLayout emptyView;
    public final ImageView emptyImageView;
    public final MyTextView emptyTextView;

    public final ConstraintLayout f;
    public final MyRecyclerView h;
    public final MaterialToolbar i;
    public final AppCompatImageView j;
    public final AppCompatImageView k;
    public final ConstraintLayout n;
    public final CircularProgressIndicator o;
    public final MyTextView p;
    public final MyTextView q;
    public final MyTextView r;

    private BirthdayAnniListBinding(View root) {
        this.root = (ConstraintLayout) root;
        main = this.root;
        backButton = (MaterialToolbar) ViewFinder.findRequired(root, R.id.toolbar);
        titleText = (MyTextView) ViewFinder.findRequired(root, R.id.tvTitleToolbar);
        titleView = titleText;
        actionButton = (AppCompatImageView) ViewFinder.findRequired(root, R.id.icAdd);
        todayButton = (AppCompatImageView) ViewFinder.findRequired(root, R.id.icToday);
        todayDateText = (MyTextView) ViewFinder.findRequired(root, R.id.tvToday);
        headerText = (MyTextView) ViewFinder.findRequired(root, R.id.tvHeader);
        sectionTitle = headerText;
        recyclerView = (MyRecyclerView) ViewFinder.findRequired(root, R.id.recyclerView);
        loadingView = (CircularProgressIndicator) ViewFinder.findRequired(root, R.id.progressBar);
        progressBar = loadingView;
        emptyView = (LinearLayout) ViewFinder.findRequired(root, R.id.emptyView);
        emptyImageView = (ImageView) ViewFinder.findRequired(root, R.id.emptyImageView);
        emptyTextView = (MyTextView) ViewFinder.findRequired(root, R.id.emptyTextView);
        f = this.root;
        h = recyclerView;
        i = backButton;
        j = actionButton;
        k = todayButton;
        n = main;
        o = loadingView;
        p = headerText;
        q = titleText;
        r = todayDateText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static BirthdayAnniListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BirthdayAnniListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_event_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BirthdayAnniListBinding bind(View root) {
        return new BirthdayAnniListBinding(root);
    }
}
