package com.raldazo.schedulecalendar;

import android.graphics.Bitmap;

/**
 * Receiver for a ready bitmap with its options, and for a cleared notice.
 */
public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap, BitmapFactoryOptions options);
    void onCleared();
}
