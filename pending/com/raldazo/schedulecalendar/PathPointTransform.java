package com.raldazo.schedulecalendar;

import android.graphics.Matrix;
import android.graphics.Path;

public final class PathPointTransform extends PathSegmentOperation {
    public float lastX;
    public float lastY;

    @Override
    public final void transformPath(Matrix matrix, Path path) {
        Matrix matrix2 = this.tempMatrix;
        matrix.invert(matrix2);
        path.transform(matrix2);
        path.lineTo(this.lastX, this.lastY);
        path.transform(matrix);
    }
}
