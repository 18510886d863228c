/*
 * RecyclerView smooth scroller whose behaviour is chosen by kind. Kind 0 treats target as a
 * CarouselLayoutManager and returns 0 for both visibility distances and null for the scroll
 * vector. Kind 1 treats target as a SnapCalculator. It uses a fixed speed and caps the
 * deceleration time, and once the target view is laid out it scrolls by the calculator's snap
 * distances. Any other kind uses the LinearSmoothScroller defaults throughout.
 */
package com.raldazo.schedulecalendar;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class SnapScroller extends LinearSmoothScroller {
    // 0: carousel scroller, 1: snap scroller
    public final int kind;
    public final Object target;

    public SnapScroller(Object target, Context context, int kind) {
        super(context);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int calculateDxToMakeVisible(android.view.View view, int i) {
        switch (kind) {
            case 0:
                ((CarouselLayoutManager) target).getClass();
                return 0;
            default:
                return super.calculateDxToMakeVisible(view, i);
        }
    }

    @Override
    public final int calculateDyToMakeVisible(android.view.View view, int i) {
        switch (kind) {
            case 0:
                ((CarouselLayoutManager) target).getClass();
                return 0;
            default:
                return super.calculateDyToMakeVisible(view, i);
        }
    }

    @Override
    public final float calculateSpeedPerPixel(android.util.DisplayMetrics displayMetrics) {
        switch (kind) {
            case 1:
                // The speed is 100 ms per inch regardless of screen density, e.g. at 480 dpi
                // 100/480 ≈ 0.208 ms per pixel.
                return 100.0f / (float) displayMetrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override
    public final int calculateTimeForDeceleration(int i) {
        switch (kind) {
            case 1:
                // This caps deceleration at 100 ms, e.g. a base time of 150 becomes 100 and a base
                // time of 40 stays 40.
                return Math.min(100, super.calculateTimeForDeceleration(i));
            default:
                return super.calculateTimeForDeceleration(i);
        }
    }

    @Override
    public final PointF computeScrollVectorForPosition(int i) {
        switch (kind) {
            case 0:
                ((CarouselLayoutManager) target).getClass();
                return null;
            default:
                return super.computeScrollVectorForPosition(i);
        }
    }

    @Override
    public final void onTargetFound(android.view.View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action scrollAction) {
        switch (kind) {
            case 1:
                SnapCalculator snapCalculator = (SnapCalculator) target;
                // The snap offsets for the found view come back as x at index 0 and y at index 1.
                int[] distances = snapCalculator.calculateDistance(snapCalculator.recyclerView.getLayoutManager(), view);
                int dx = distances[0];
                int dy = distances[1];
                double timeForDeceleration = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                // The 100 ms cap yields at most ceil(100 / 0.3356) = 298 ms of total duration.
                int duration = (int) Math.ceil(timeForDeceleration / 0.3356d);
                // A non-positive duration leaves scrollAction unchanged.
                if (duration > 0) {
                    DecelerateInterpolator decelerateInterpolator = this.mDecelerateInterpolator;
                    scrollAction.update(dx, dy, duration, decelerateInterpolator);
                    return;
                }
                return;
            default:
                super.onTargetFound(view, state, scrollAction);
                return;
        }
    }
}
