/*
 * Collects the repeat dialog's views so callers reach them through fields: five interval chips, a
 * weekday row holding seven day chips, the monthly options block, and the end rule with its three
 * radio buttons, count field and until-date text. The constructor looks up each view by id once,
 * when the binding is made. Both inflate overloads and bind end in that constructor, so every
 * field is set before a binding is handed out.
 */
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
        // The layout's root must be a ScrollView; any other root type makes this cast throw
        // ClassCastException.
        this.root = (ScrollView) root;
        chipNever = (Chip) ViewFinder.findRequired(root, R.id.chipNever);
        chipDaily = (Chip) ViewFinder.findRequired(root, R.id.chipDaily);
        chipWeekly = (Chip) ViewFinder.findRequired(root, R.id.chipWeekly);
        chipMonthly = (Chip) ViewFinder.findRequired(root, R.id.chipMonthly);
        chipYearly = (Chip) ViewFinder.findRequired(root, R.id.chipYearly);
        weekdaysLayout = (LinearLayout) ViewFinder.findRequired(root, R.id.weekdaysLayout);
        // The seven day chips are kept in their numbered order; which weekday each one stands for
        // is set by the layout and by the code that reads them, not here.
        chipDay1 = (Chip) ViewFinder.findRequired(root, R.id.chipDay1);
        chipDay2 = (Chip) ViewFinder.findRequired(root, R.id.chipDay2);
        chipDay3 = (Chip) ViewFinder.findRequired(root, R.id.chipDay3);
        chipDay4 = (Chip) ViewFinder.findRequired(root, R.id.chipDay4);
        chipDay5 = (Chip) ViewFinder.findRequired(root, R.id.chipDay5);
        chipDay6 = (Chip) ViewFinder.findRequired(root, R.id.chipDay6);
        chipDay7 = (Chip) ViewFinder.findRequired(root, R.id.chipDay7);
        monthlyOptionsLayout = (ConstraintLayout) ViewFinder.findRequired(root, R.id.monthlyOptionsLayout);
        repeatEndLayout = (LinearLayout) ViewFinder.findRequired(root, R.id.repeatEndLayout);
        radioForever = (MaterialRadioButton) ViewFinder.findRequired(root, R.id.radioForever);
        radioCount = (MaterialRadioButton) ViewFinder.findRequired(root, R.id.radioCount);
        // The count field sits next to radioCount and the date text next to radioUntil; each holds
        // the value for its end rule.
        countEditText = (TextInputEditText) ViewFinder.findRequired(root, R.id.countEditText);
        radioUntil = (MaterialRadioButton) ViewFinder.findRequired(root, R.id.radioUntil);
        untilDateText = (MyTextView) ViewFinder.findRequired(root, R.id.untilDateText);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Passes a null parent and false, so the view comes back unattached and LayoutInflater does
     * not apply the root's XML layout params until a caller places it.
     */
    public static DialogRepeatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogRepeatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false and then adds the view itself, so with attachToParent true
        // the parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_repeat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view must be a ScrollView root whose tree contains every id looked up in the
     * constructor.
     */
    public static DialogRepeatBinding bind(View root) {
        return new DialogRepeatBinding(root);
    }
}
