package com.raldazo.schedulecalendar;

import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

/** Stands for Lottie's keyframe animation base, which cannot be subclassed outside its package. */
public abstract class BaseKeyframeEvaluator {
    public final List keyframes;
    public LottieValueCallback valueCallback;
    public float startProgress;

    public BaseKeyframeEvaluator(List keyframes) {
        this.keyframes = keyframes;
    }

    public abstract Object evaluate(KeyframeData keyframe, float keyframeProgress);

    /**
     * By default a keyframe spans the whole 0 to 1 progress; subclasses may narrow it with these
     * offsets.
     */
    public float getStartOffset() {
        return 0.0F;
    }

    public float getEndOffset() {
        return 1.0F;
    }
}
