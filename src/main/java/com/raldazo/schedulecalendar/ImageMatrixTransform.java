/*
 * Base for matrix-driven canvas drawing with a ShadowRenderer; IDENTITY is one static matrix for
 * all instances, and matrix belongs to each instance.
 */
package com.raldazo.schedulecalendar;
import com.google.android.material.shadow.ShadowRenderer;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class ImageMatrixTransform {
    public static final Matrix IDENTITY = new Matrix();
    public final Matrix matrix = new Matrix();

    public abstract void draw(Matrix matrix, ShadowRenderer shadowDrawer, int elevation, Canvas canvas);
}
