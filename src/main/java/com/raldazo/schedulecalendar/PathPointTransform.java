/*
 * Path operation that draws a straight line to (lastX, lastY), given in the shape's untransformed
 * coordinates.
 */
package com.raldazo.schedulecalendar;
import com.google.android.material.shape.ShapePath;

import android.graphics.Matrix;
import android.graphics.Path;

public final class PathPointTransform extends ShapePath.PathOperation {
    public float lastX;
    public float lastY;

    @Override
    public final void applyToPath(Matrix matrix, Path path) {
        // The path is mapped back through the inverse matrix, extended, then mapped forward again;
        // the inherited matrix field serves as scratch space.
        Matrix matrix2 = this.matrix;
        matrix.invert(matrix2);
        path.transform(matrix2);
        path.lineTo(this.lastX, this.lastY);
        path.transform(matrix);
    }
}
