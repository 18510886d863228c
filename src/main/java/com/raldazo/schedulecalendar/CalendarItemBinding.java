package com.raldazo.schedulecalendar;

import android.view.View;

/** A view binding: the object that holds the views of one inflated layout. */
public interface CalendarItemBinding {
    /**
     * The top view of the inflated layout, the one to attach or show.
     */
    View getRoot();
}
