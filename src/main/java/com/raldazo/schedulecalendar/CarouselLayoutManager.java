package com.raldazo.schedulecalendar;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Stands for Material's carousel layout manager, which the served Material 1.6.0 does not have: a horizontal list. */
public class CarouselLayoutManager extends LinearLayoutManager {
    public CarouselLayoutManager(Context context) {
        // Horizontal and not reversed: position 0 comes first in the layout direction.
        super(context, HORIZONTAL, false);
    }
}
