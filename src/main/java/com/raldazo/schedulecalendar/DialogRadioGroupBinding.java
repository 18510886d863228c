/*
 * Wraps the inflated single-choice dialog layout so callers reach its views through fields: the
 * root is cast to a ScrollView and the radio group inside it is looked up by id once, when the
 * binding is made. inflate builds the view and can add it to a parent; bind wraps a view that
 * already exists.
 */
package com.raldazo.schedulecalendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

/** Views of the single-choice dialog (R.layout.dialog_radio_group); the options are added in code. */
public final class DialogRadioGroupBinding implements CalendarItemBinding {
    public final ScrollView root;
    public final ScrollView scrollView;
    public final RadioGroup dialogRadioGroup;

    private DialogRadioGroupBinding(View root) {
        this.root = (ScrollView) root;
        // This is the root itself, not a child view, so both fields refer to one ScrollView.
        this.scrollView = this.root;
        this.dialogRadioGroup = (RadioGroup) ViewFinder.findRequired(root, R.id.dialog_radio_group);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogRadioGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and then added by hand, so parent must not be
        // null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_radio_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogRadioGroupBinding bind(View root) {
        return new DialogRadioGroupBinding(root);
    }
}
