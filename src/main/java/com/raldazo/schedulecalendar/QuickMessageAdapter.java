package com.raldazo.schedulecalendar;

import com.raldazo.schedulecalendar.models.ListItem;

/** A list that hands a tapped row's item on (ClickActionListener 4). */
public interface QuickMessageAdapter {
    /**
     * Receives the tapped row's item as the list holds it.
     */
    void onItemClick(ListItem item);
}
