/*
 * Draws the inherited shape with a rectangle cut out of it. The rectangle lives in a CutoutState,
 * setRectBounds updates it, and drawShape clips it away before handing drawing to the parent
 * class.
 */
package com.raldazo.schedulecalendar;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;

public final class CutoutShapeDrawable extends ShapeDrawableBase {
    public static final int DEFAULT_FLAG = 0;
    public CutoutState state;

    public CutoutShapeDrawable(ShapeState state) {
        super(state);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        // An empty rectangle means there is no cutout, so the shape is drawn without any clip.
        if (state.bounds.isEmpty()) {
            super.drawShape(canvas);
        } else {
            // Saving here and restoring after the draw keeps the clip from affecting later drawing
            // on the same canvas.
            canvas.save();
            // From API 26 the rectangle is handed to ChannelUtils.clipPath; earlier releases
            // remove it with a difference clip.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ChannelUtils.clipPath(canvas, state.bounds);
            } else {
                canvas.clipRect(state.bounds, Region.Op.DIFFERENCE);
            }
            super.drawShape(canvas);
            canvas.restore();
        }
    }

    @Override
    public final Drawable mutate() {
        // Swaps in a new CutoutState built from the current one, so this drawable no longer holds
        // the same state object as before.
        state = new CutoutState(state);
        return this;
    }

    public final void setRectBounds(float f, float f2, float f3, float f4) {
        RectF bounds = state.bounds;
        // Invalidates only when a coordinate actually changes, so repeating the same rectangle
        // causes no redraw.
        if (f != bounds.left || f2 != bounds.top || f3 != bounds.right || f4 != bounds.bottom) {
            bounds.set(f, f2, f3, f4);
            invalidateSelf();
        }
    }

}
