/*
 * Base for a horizontal scroll view that also listens for adapter item selection; subclasses must
 * implement the selection callbacks.
 */
package com.raldazo.schedulecalendar;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class ItemSelectableScrollView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {
    protected ItemSelectableScrollView(Context context) {
        super(context);
    }
}
