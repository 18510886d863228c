package com.raldazo.schedulecalendar;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Stands for the snap helper, whose attached list is not public: the distance from a view to its snap place. */
public class SnapCalculator extends LinearSnapHelper {
    /**
     * Kept here because the helper's own reference is not public; null until attached.
     */
    public RecyclerView recyclerView;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    public int[] calculateDistance(RecyclerView.LayoutManager layoutManager, View view) {
        // Returns the x and y distances in pixels for the given view.
        return calculateDistanceToFinalSnap(layoutManager, view);
    }
}
