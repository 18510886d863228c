/*
 * Mutable holder for start and end coordinates plus an associated view holder.
 */
package com.raldazo.schedulecalendar;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class Selection {
    public int startX;
    public int startY;
    public int endX;
    public int endY;
    public ViewHolder state;
}
