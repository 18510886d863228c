/*
 * Callback that receives a decoded bitmap with its decode options, or a clear notice.
 */
package com.raldazo.schedulecalendar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap, BitmapFactory.Options options);
    void onCleared();
}
