/*
 * Single-argument Kotlin function object whose behavior is chosen by kind, which the constructor
 * used sets. In kind 0 the argument is the choice made in a radio-group dialog. Values -2 and -3
 * open further pickers for the activity in target, and any other value goes straight to the
 * IntervalCallback in context. In kind 1 the argument is a Cursor row from a color query, and its
 * color and color index are put into the LinkedHashMap in context. Every branch that returns gives
 * Unit.INSTANCE.
 */
package com.raldazo.schedulecalendar;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.simplemobiletools.commons.views.MyCompatRadioButton;
import com.simplemobiletools.commons.views.MyTextInputLayout;

import java.io.Serializable;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;

public final class DialogActionHandler extends Lambda implements Function1 {
    /**
     * 0 comes from the activity constructor and 1 from the color constructor. invoke treats any
     * value other than 0 as the color case.
     */
    public final int kind;
    /**
     * Meaning depends on kind. In kind 0 these are the Activity, the current value (used as
     * seconds) and the IntervalCallback. In kind 1 they are the ColorHelper, the color mode and
     * the LinkedHashMap.
     */
    public final Object target;
    public final int value;
    public final Serializable context;

    public DialogActionHandler(Activity activity, int currentValue, IntervalCallback callback) {
        super(1);
        this.kind = 0;
        this.target = activity;
        this.value = currentValue;
        this.context = callback;
    }

    public DialogActionHandler(int colorType, ColorHelper context, LinkedHashMap colorSet) {
        super(1);
        this.kind = 1;
        this.value = colorType;
        this.target = context;
        this.context = colorSet;
    }

    @Override // com.raldazo.schedulecalendar.Function1
    public final Object invoke(Object obj) {
        Object colorValue;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // obj must not be null, since equals is called on it. The comparisons use boxed
                // Integers, so only Integer arguments can match -2 or -3.
                Log.e("", "RadioGroupDialog click->  " + obj);
                // -2 opens the custom interval picker, -3 the time picker
                if (obj.equals(-2)) {
                    Activity activity = (Activity) this.target;
                    IntervalCallback callback = (IntervalCallback) this.context;
                    // The picker reports its result through a DialogAction that wraps the same
                    // callback.
                    DialogAction action = new DialogAction(callback, 1);
                    CustomIntervalPickerDialog pickerDialog = new CustomIntervalPickerDialog(0);
                    pickerDialog.activity = activity;
                    pickerDialog.callback = action;
                    View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_custom_interval_picker, null, false);
                    // id of the first view that is missing from the layout
                    int missingId = R.id.dialog_custom_interval_hint;
                    // Each lookup sets missingId to the view it needs before testing it, so a null
                    // lookup leads to an exception naming that view. The minutes button is the one
                    // case whose ID is set only in the else branch.
                    if (((MyTextInputLayout) ViewBindings.findChildViewById(inflate, R.id.dialog_custom_interval_hint)) != null) {
                        missingId = R.id.dialog_custom_interval_holder;
                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.dialog_custom_interval_holder)) != null) {
                            // The root of the inflated layout is the ScrollView itself.
                            ScrollView scrollView = (ScrollView) inflate;
                            missingId = R.id.dialog_custom_interval_value;
                            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.dialog_custom_interval_value);
                            if (textInputEditText != null) {
                                missingId = R.id.dialog_radio_days;
                                if (((MyCompatRadioButton) ViewBindings.findChildViewById(inflate, R.id.dialog_radio_days)) != null) {
                                    missingId = R.id.dialog_radio_hours;
                                    if (((MyCompatRadioButton) ViewBindings.findChildViewById(inflate, R.id.dialog_radio_hours)) != null) {
                                        if (((MyCompatRadioButton) ViewBindings.findChildViewById(inflate, R.id.dialog_radio_minutes)) != null) {
                                            missingId = R.id.dialog_radio_seconds;
                                            MyCompatRadioButton myCompatRadioButton = (MyCompatRadioButton) ViewBindings.findChildViewById(inflate, R.id.dialog_radio_seconds);
                                            if (myCompatRadioButton != null) {
                                                missingId = R.id.dialog_radio_view;
                                                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate, R.id.dialog_radio_view);
                                                if (radioGroup != null) {
                                                    // The binding keeps only the scroll view, the value
                                                    // field, the seconds button and the radio group. The
                                                    // other views are only checked for presence.
                                                    pickerDialog.binding = new IntervalPickerBinding(scrollView, textInputEditText, myCompatRadioButton, radioGroup);
                                                    DialogBuilder builder = ViewTintHelper.createDialogBuilder(activity);
                                                    builder.setPositiveButton(R.string.ok, new PositiveClickListener(pickerDialog, 1));
                                                    builder.setNegativeButton(R.string.cancel, null);
                                                    ViewTintHelper.showDialog(activity, scrollView, builder, 0, null, new DialogAction(pickerDialog, 4), 28);
                                                    // The seconds option is hidden and minutes is
                                                    // preselected.
                                                    ViewVisibility.setVisible(myCompatRadioButton, false);
                                                    radioGroup.check(R.id.dialog_radio_minutes);
                                                    textInputEditText.setOnKeyListener(new IntervalKeyListener(pickerDialog));
                                                    return unit;
                                                }
                                            }
                                        } else {
                                            missingId = R.id.dialog_radio_minutes;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a required view is absent; the message gives the resource
                    // name of missingId.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                }
                if (obj.equals(-3)) {
                    Activity activity2 = (Activity) this.target;
                    // With the system theme, the dark-theme check picks the dark or light material
                    // picker style. Otherwise the dark dialog style is used only when
                    // contrastColor of the configured background returns -1.
                    int themeId = SyncHelper.getConfig(activity2).isUsingSystemTheme() ? AppUtils.isDarkTheme(activity2) ? R.style.MyTimePickerMaterialTheme_Dark : R.style.MyDateTimePickerMaterialTheme : AdUtils.contrastColor(SyncHelper.getConfig(activity2).getBackgroundColor()) == -1 ? R.style.MyDialogTheme_Dark : R.style.MyDialogTheme;
                    TimeSetListener timeSetListener = new TimeSetListener((IntervalCallback) this.context);
                    int seconds = this.value;
                    // value is split into hour and minute for the picker, so 5400 gives 1 and 30;
                    // leftover seconds are dropped. The clock format follows the 24-hour setting.
                    new TimePickerDialog(activity2, themeId, timeSetListener, seconds / 3600, (seconds % 3600) / 60, SyncHelper.getConfig(activity2).getUse24HourFormat()).show();
                } else {
                    ((IntervalCallback) this.context).invoke((Integer) obj);
                }
                return unit;
            default:
                // Kind 1: obj must be a Cursor positioned on a row with color_index, color and
                // color_type columns.
                Cursor cursor = (Cursor) obj;
                String colorKey = ViewTintHelper.getStringValue(cursor, "color_index");
                int color = ViewTintHelper.getIntValue(cursor, "color");
                String colorrType = ViewTintHelper.getStringValue(cursor, "color_type");
                int mode = this.value;
                // Mode 0 keeps the raw color; any other mode stores ColorHelper.convertColor of
                // it.
                if (mode == 0) {
                    colorValue = Integer.valueOf(color);
                } else {
                    colorValue = Integer.valueOf(ColorHelper.convertColor(color));
                }
                // The map is keyed by color. A later row with the same color replaces the earlier
                // color index but keeps that key's original position in the LinkedHashMap.
                Log.e("fillEventContent", "queryCursor colorrType " + colorrType + " colorKey-> " + colorKey + " color " + color + " if-> " + (mode == 0));
                ((LinkedHashMap) this.context).put(colorValue, colorKey);
                return unit;
        }
    }
}
