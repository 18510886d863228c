/*
 * Declares how an image source is read: its type and orientation from the header, a switch to stop
 * buffering, and bitmap decoding.
 */
package com.raldazo.schedulecalendar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface ImageStreamReader {

  ImageHeaderParser.ImageType getType() throws IOException;

  int getImageOrientation() throws IOException;

  void stopGrowingBuffers();

  Bitmap decodeBitmap(BitmapFactory.Options options);
}
