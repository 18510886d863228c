package com.raldazo.schedulecalendar;

import android.widget.RadioGroup;

/**
 * A group of radio buttons with the id of the chosen one; a tap (MultiModeClickListener's radio
 * mode) checks its button and, with autoSelect, makes it the chosen one.
 */
public final class RadioGroupHolder {
    public final RadioGroup group;
    public final boolean autoSelect;
    /**
     * Not final: a tap with autoSelect makes its button the chosen one.
     */
    public int selectedId;

    public RadioGroupHolder(RadioGroup group, boolean autoSelect, int selectedId) {
        this.group = group;
        this.autoSelect = autoSelect;
        this.selectedId = selectedId;
    }
}
