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
    public final FrameLayout markCompletedButton;
    public final TextView markCompletedText;

    protected DetailsBinding(View root) {
        this.root = (ConstraintLayout) root;
        closeButton = ViewFinder.require(root, R.id.closeButton);
        tvTitleToolbar = ViewFinder.require(root, R.id.tvTitleToolbar);
        icEdit = ViewFinder.require(root, R.id.icEdit);
        icDelete = ViewFinder.require(root, R.id.icDelete);
        eventNestedScrollview = ViewFinder.require(root, R.id.eventNestedScrollview);
        colorIndicator = ViewFinder.require(root, R.id.colorIndicator);
        titleText = ViewFinder.require(root, R.id.titleText);
        timeIcon = ViewFinder.require(root, R.id.timeIcon);
        dateTimeText = ViewFinder.require(root, R.id.dateTimeText);
        descriptionRow = ViewFinder.require(root, R.id.descriptionRow);
        descriptionText = ViewFinder.require(root, R.id.descriptionText);
        calendarIcon = ViewFinder.require(root, R.id.calendarIcon);
        calendarNameText = ViewFinder.require(root, R.id.calendarNameText);
        eventCaldavCalendarImage = ViewFinder.require(root, R.id.event_caldav_calendar_image);
        eventCaldavCalendarEmail = ViewFinder.require(root, R.id.event_caldav_calendar_email);
        reminderIcon = ViewFinder.require(root, R.id.reminderIcon);
        reminderText = ViewFinder.require(root, R.id.reminderText);
        repeatIcon = ViewFinder.require(root, R.id.repeatIcon);
        repeatText = ViewFinder.require(root, R.id.repeatText);
        extraInfoRow = ViewFinder.require(root, R.id.extraInfoRow);
        markCompletedButton = ViewFinder.require(root, R.id.markCompletedButton);
        markCompletedText = ViewFinder.require(root, R.id.markCompletedText);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
