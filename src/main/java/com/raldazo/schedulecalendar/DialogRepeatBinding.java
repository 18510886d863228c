package com.raldazo.schedulecalendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.simplemobiletools.commons.views.MyTextView;

/** Views of the repeat dialog (R.layout.dialog_repeat): interval chips, weekdays and the end rule. */
public final class DialogRepeatBinding implements CalendarItemBinding {
    public final ScrollView root;
    public final Chip chipNever;
    public final Chip chipDaily;
    public final Chip chipWeekly;
    public final Chip chipMonthly;
    public final Chip chipYearly;
    public final LinearLayout weekdaysLayout;
    public final Chip chipDay1;
    public final Chip chipDay2;
    public final Chip chipDay3;
    public final Chip chipDay4;
    public final Chip chipDay5;
    public final Chip chipDay6;
    public final Chip chipDay7;
    public final ConstraintLayout monthlyOptionsLayout;
    public final LinearLayout repeatEndLayout;
    public final MaterialRadioButton radioForever;
    public final MaterialRadioButton radioCount;
    public final TextInputEditText countEditText;
    public final MaterialRadioButton radioUntil;
    public final MyTextView untilDateText;

    private DialogRepeatBinding(View root) {
        this.root = (ScrollView) root;
        chipNever = ViewFinder.require(root, R.id.chipNever);
        chipDaily = ViewFinder.require(root, R.id.chipDaily);
        chipWeekly = ViewFinder.require(root, R.id.chipWeekly);
        chipMonthly = ViewFinder.require(root, R.id.chipMonthly);
        chipYearly = ViewFinder.require(root, R.id.chipYearly);
        weekdaysLayout = ViewFinder.require(root, R.id.weekdaysLayout);
        chipDay1 = ViewFinder.require(root, R.id.chipDay1);
        chipDay2 = ViewFinder.require(root, R.id.chipDay2);
        chipDay3 = ViewFinder.require(root, R.id.chipDay3);
        chipDay4 = ViewFinder.require(root, R.id.chipDay4);
        chipDay5 = ViewFinder.require(root, R.id.chipDay5);
        chipDay6 = ViewFinder.require(root, R.id.chipDay6);
        chipDay7 = ViewFinder.require(root, R.id.chipDay7);
        monthlyOptionsLayout = ViewFinder.require(root, R.id.monthlyOptionsLayout);
        repeatEndLayout = ViewFinder.require(root, R.id.repeatEndLayout);
        radioForever = ViewFinder.require(root, R.id.radioForever);
        radioCount = ViewFinder.require(root, R.id.radioCount);
        countEditText = ViewFinder.require(root, R.id.countEditText);
        radioUntil = ViewFinder.require(root, R.id.radioUntil);
        untilDateText = ViewFinder.require(root, R.id.untilDateText);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogRepeatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogRepeatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_repeat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogRepeatBinding bind(View root) {
        return new DialogRepeatBinding(root);
    }
}
