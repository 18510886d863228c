/*
 * Holds direct references to the views of the event details layout, found once at construction so
 * that callers read fields instead of searching the tree. Each lookup goes through
 * ViewFinder.findRequired, and its result is cast to the view type that the field declares.
 * getRoot returns the ConstraintLayout passed in. The constructor is protected, so instances come
 * from a subclass or from code in this package.
 */
package com.raldazo.schedulecalendar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.simplemobiletools.commons.views.MyTextView;

/**
 * Views of the event details screen (R.layout.activity_details), under the names DetailsActivity
 * reads. ActivityDetailsBinding.inflate builds it.
 */
public class DetailsBinding implements CalendarItemBinding {
    public final ConstraintLayout root;
    /**
     * The close control is typed as a whole MaterialToolbar, not a button view.
     */
    public final MaterialToolbar closeButton;
    public final MyTextView tvTitleToolbar;
    public final AppCompatImageView icEdit;
    public final AppCompatImageView icDelete;
    public final NestedScrollView eventNestedScrollview;
    public final ImageView colorIndicator;
    public final MyTextView titleText;
    public final ImageView timeIcon;
    public final MyTextView dateTimeText;
    public final LinearLayout descriptionRow;
    public final MyTextView descriptionText;
    public final ImageView calendarIcon;
    public final MyTextView calendarNameText;
    public final ImageView eventCaldavCalendarImage;
    public final MyTextView eventCaldavCalendarEmail;
    public final ImageView reminderIcon;
    public final MyTextView reminderText;
    public final ImageView repeatIcon;
    public final MyTextView repeatText;
    public final LinearLayout extraInfoRow;
    /**
     * DataLoadTask makes this FrameLayout visible and gives it a click listener only when the
     * event is a task.
     */
    public final FrameLayout markCompletedButton;
    /**
     * A plain TextView, unlike the other text fields, which are MyTextView.
     */
    public final TextView markCompletedText;

    protected DetailsBinding(View root) {
        // The root must be a ConstraintLayout; any other type throws here, before any child lookup
        // runs.
        this.root = (ConstraintLayout) root;
        closeButton = (MaterialToolbar) ViewFinder.findRequired(root, R.id.closeButton);
        tvTitleToolbar = (MyTextView) ViewFinder.findRequired(root, R.id.tvTitleToolbar);
        icEdit = (AppCompatImageView) ViewFinder.findRequired(root, R.id.icEdit);
        icDelete = (AppCompatImageView) ViewFinder.findRequired(root, R.id.icDelete);
        eventNestedScrollview = (NestedScrollView) ViewFinder.findRequired(root, R.id.eventNestedScrollview);
        colorIndicator = (ImageView) ViewFinder.findRequired(root, R.id.colorIndicator);
        titleText = (MyTextView) ViewFinder.findRequired(root, R.id.titleText);
        timeIcon = (ImageView) ViewFinder.findRequired(root, R.id.timeIcon);
        dateTimeText = (MyTextView) ViewFinder.findRequired(root, R.id.dateTimeText);
        descriptionRow = (LinearLayout) ViewFinder.findRequired(root, R.id.descriptionRow);
        descriptionText = (MyTextView) ViewFinder.findRequired(root, R.id.descriptionText);
        calendarIcon = (ImageView) ViewFinder.findRequired(root, R.id.calendarIcon);
        calendarNameText = (MyTextView) ViewFinder.findRequired(root, R.id.calendarNameText);
        // These two lookups use snake_case ids while the others use camelCase, and each spelling
        // must match the layout as written.
        eventCaldavCalendarImage = (ImageView) ViewFinder.findRequired(root, R.id.event_caldav_calendar_image);
        eventCaldavCalendarEmail = (MyTextView) ViewFinder.findRequired(root, R.id.event_caldav_calendar_email);
        reminderIcon = (ImageView) ViewFinder.findRequired(root, R.id.reminderIcon);
        reminderText = (MyTextView) ViewFinder.findRequired(root, R.id.reminderText);
        repeatIcon = (ImageView) ViewFinder.findRequired(root, R.id.repeatIcon);
        repeatText = (MyTextView) ViewFinder.findRequired(root, R.id.repeatText);
        extraInfoRow = (LinearLayout) ViewFinder.findRequired(root, R.id.extraInfoRow);
        markCompletedButton = (FrameLayout) ViewFinder.findRequired(root, R.id.markCompletedButton);
        markCompletedText = (TextView) ViewFinder.findRequired(root, R.id.markCompletedText);
    }

    /**
     * Final, so a subclass always returns the same ConstraintLayout that was given to the
     * constructor.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
