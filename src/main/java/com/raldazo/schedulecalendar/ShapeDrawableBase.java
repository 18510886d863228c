/*
 * Draws a plain filled rectangle over its bounds using the ShapeState's anti-aliased paint. Alpha
 * and the colour filter are set straight on that paint, so every later draw uses them.
 */
package com.raldazo.schedulecalendar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** Stands for Material's shape drawable, whose state constructor and drawShape are not public: fills its bounds. */
public class ShapeDrawableBase extends Drawable {
    private final ShapeState shapeState;

    public ShapeDrawableBase(ShapeState state) {
        // A null state is replaced by a fresh ShapeState, so fillPaint is never null in the
        // methods below.
        shapeState = state == null ? new ShapeState() : state;
    }

    public void drawShape(Canvas canvas) {
        canvas.drawRect(getBounds(), shapeState.fillPaint);
    }

    @Override
    public void draw(Canvas canvas) {
        // draw only delegates to drawShape, so a subclass that overrides drawShape changes what is
        // painted.
        drawShape(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        shapeState.fillPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shapeState.fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reports translucent, whatever the paint's alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
