/*
 * Shared constant objects for dynamic animation properties: boxed floats, points, a scale, a
 * colour filter, an empty integer array, a typeface, a tiny bitmap and a text key. The file also
 * names Lottie's polystar property keys. All of them are created once, when the interface is first
 * initialized.
 */
package com.raldazo.schedulecalendar;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.value.ScaleXY;

public interface DynamicTextDefaults {
    /**
     * Each PointF is a separate new object, so the five point constants are distinct even though
     * all start at zero.
     */
    PointF POINT_KEY_1 = new PointF();
    PointF POINT_KEY_2 = new PointF();
    Float FLOAT_KEY_15 = 15.0F;
    Float FLOAT_KEY_16 = 16.0F;
    Float FLOAT_KEY_17 = 17.0F;
    PointF POINT_KEY_3 = new PointF();
    PointF POINT_KEY_4 = new PointF();
    Float FLOAT_KEY_0 = 0.0F;
    PointF POINT_KEY_5 = new PointF();
    ScaleXY VALUE_KEY = new ScaleXY();
    Float FLOAT_KEY_1 = 1.0F;
    /**
     * The _SECOND and _THIRD names are assigned the existing object, so they refer to the very
     * same Float as FLOAT_KEY_0, not to a new equal one.
     */
    Float FLOAT_KEY_0_SECOND = DynamicTextDefaults.FLOAT_KEY_0;
    Float FLOAT_KEY_0_THIRD = DynamicTextDefaults.FLOAT_KEY_0_SECOND;
    Float FLOAT_KEY_2 = 2.0F;
    Float FLOAT_KEY_3 = 3.0F;
    Float FLOAT_KEY_4 = 4.0F;
    Float FLOAT_KEY_5 = 5.0F;
    Float FLOAT_KEY_6 = 6.0F;
    Float FLOAT_KEY_7 = 7.0F;
    Float FLOAT_KEY_8 = 8.0F;
    Float FLOAT_KEY_9 = 9.0F;
    Float FLOAT_KEY_10 = 10.0F;
    Float FLOAT_KEY_11 = 11.0F;
    Float FLOAT_KEY_12 = 12.0F;
    Float FLOAT_KEY_12_1 = 12.1F;
    Float FLOAT_KEY_13 = 13.0F;
    Float FLOAT_KEY_14 = 14.0F;
    /**
     * The same aliasing applies to 15, 16 and 17: each refers to the earlier object with that
     * value.
     */
    Float FLOAT_KEY_15_SECOND = DynamicTextDefaults.FLOAT_KEY_15;
    Float FLOAT_KEY_16_SECOND = DynamicTextDefaults.FLOAT_KEY_16;
    Float FLOAT_KEY_17_SECOND = DynamicTextDefaults.FLOAT_KEY_17;
    Float FLOAT_KEY_18 = 18.0F;
    ColorFilter COLOR_FILTER_KEY = new ColorFilter();
    Integer[] INTEGER_ARRAY_KEY = new Integer[0];
    Typeface TYPEFACE_KEY = Typeface.DEFAULT;
    /**
     * A 1 by 1 ALPHA_8 bitmap is allocated when the interface initializes.
     */
    Bitmap BITMAP_KEY = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
    String TEXT_KEY = defaultTextKey();

    static String defaultTextKey() {
        return "dynamic_text";
    }

    /**
     * The polystar keys are Lottie's own, so a callback added for them reaches PolystarContent.
     */
    Float POINT_COUNT = LottieProperty.POLYSTAR_POINTS;
    Float ROTATION = LottieProperty.POLYSTAR_ROTATION;
    PointF POSITION = LottieProperty.POSITION;
    Float INNER_RADIUS = LottieProperty.POLYSTAR_INNER_RADIUS;
    Float OUTER_RADIUS = LottieProperty.POLYSTAR_OUTER_RADIUS;
    Float INNER_ROUNDNESS = LottieProperty.POLYSTAR_INNER_ROUNDEDNESS;
    Float OUTER_ROUNDNESS = LottieProperty.POLYSTAR_OUTER_ROUNDEDNESS;
}
