/*
 * Holds the custom interval picker's views: the number field, the seconds radio button and the
 * group of unit buttons. The root is a ScrollView, which getRoot returns for use as the dialog's
 * content.
 */
package com.raldazo.schedulecalendar;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.simplemobiletools.commons.views.MyCompatRadioButton;

/** Views of the custom interval picker (R.layout.dialog_custom_interval_picker), found by DialogActionHandler. */
public final class IntervalPickerBinding implements CalendarItemBinding {
    public final ScrollView root;
    public final TextInputEditText dialogCustomIntervalValue;
    public final MyCompatRadioButton dialogRadioSeconds;
    public final RadioGroup dialogRadioView;

    /**
     * Stores the views as given; it does not inflate or look anything up.
     */
    public IntervalPickerBinding(ScrollView root, TextInputEditText dialogCustomIntervalValue,
            MyCompatRadioButton dialogRadioSeconds, RadioGroup dialogRadioView) {
        // The ScrollView wraps the whole dialog content and is what getRoot returns.
        this.root = root;
        this.dialogCustomIntervalValue = dialogCustomIntervalValue;
        this.dialogRadioSeconds = dialogRadioSeconds;
        this.dialogRadioView = dialogRadioView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
