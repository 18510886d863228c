package com.raldazo.schedulecalendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of an event row of the lists (R.layout.event_list_item). */
public final class EventItemBinder implements CalendarItemBinding {
    public final ConstraintLayout selectionLayout;
    public final ConstraintLayout backgroundLayout;
    public final View container;
    public final TextView titleView;
    public final TextView timeView;
    public final TextView timeEchoView;
    public final TextView descriptionView;
    public final ImageView iconView;
    public final ImageView locationIcon;
    public final ImageView syncIcon;
    public final AppCompatImageView typeIcon;

    private EventItemBinder(View root) {
        selectionLayout = (ConstraintLayout) root;
        backgroundLayout = root.findViewById(R.id.event_item_frame);
        container = root.findViewById(R.id.event_item_color_bar);
        titleView = root.findViewById(R.id.event_item_title);
        timeView = root.findViewById(R.id.event_item_time);
        timeEchoView = root.findViewById(R.id.event_item_start);
        descriptionView = root.findViewById(R.id.event_item_description);
        iconView = root.findViewById(R.id.event_item_time_icon);
        locationIcon = root.findViewById(R.id.event_item_location_icon);
        syncIcon = root.findViewById(R.id.event_item_task_icon);
        typeIcon = root.findViewById(R.id.event_item_type_icon);
    }

    public static EventItemBinder bind(View root) {
        return new EventItemBinder(root);
    }

    @Override
    public View getRoot() {
        return selectionLayout;
    }
}
