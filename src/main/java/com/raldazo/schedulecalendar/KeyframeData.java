package com.raldazo.schedulecalendar;

import android.view.animation.Interpolator;

/** Stands for Lottie's keyframe, whose cached int values are not public: one segment of an animated value. */
public final class KeyframeData {
    public Object startValue;
    public Object endValue;
    /**
     * The frames are boxed Floats, so an unset frame stays null rather than 0.
     */
    public Float startFrame;
    public Float endFrame;
    public Interpolator interpolator;
    public int cachedStart = 784923401;
    public int cachedEnd = 784923401;
}
