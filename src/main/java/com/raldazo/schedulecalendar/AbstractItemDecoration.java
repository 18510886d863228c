/*
 * Base for canvas drawing hooks tied to a RecyclerView; both methods do nothing unless a subclass
 * overrides them.
 */
package com.raldazo.schedulecalendar;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractItemDecoration {
    public void onDraw(Canvas c, RecyclerView parent) {
    }

    public void onDrawOver(Canvas c, RecyclerView parent) {
    }
}
