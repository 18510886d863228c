/*
 * Turns a keyframe and a progress fraction into an animation value, with kind choosing the value
 * type. Kinds 0 and 1 produce ints through evaluateInteger, and any other kind produces a ScaleXY.
 * Each path first offers the frames, end values and progress to a LottieValueCallback set on the
 * base class. The int paths fall back when the callback returns null, while the ScaleXY path uses
 * its result as is.
 */
package com.raldazo.schedulecalendar;

import android.graphics.PointF;

import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.value.ScaleXY;

import java.util.List;

public final class KeyframeEvaluator extends BaseKeyframeEvaluator {
	/**
	 * 0 gives gamma-blended ints, 1 gives linear ints, and any other value gives ScaleXY.
	 */
	public final int kind;

	public KeyframeEvaluator(List keyframes, int kind) {
		super(keyframes);
		this.kind = kind;
	}

	@Override
	public final Object evaluate(KeyframeData keyframe, float keyframeProgress) {
		Object result;

		switch (kind) {
			case 0:
				result = evaluateInteger(keyframe, keyframeProgress);
				break;
			case 1:
				result = evaluateInteger(keyframe, keyframeProgress);
				break;
			default:
				LottieValueCallback cb = this.valueCallback;
				Object startValue = keyframe.startValue;
				ScaleXY value;
				if (cb != null) {
					Float startFrame = keyframe.startFrame;
					// A missing start frame reaches the callback as Float.MAX_VALUE, and a missing
					// end value as the start value.
					float frame = startFrame == null ? Float.MAX_VALUE : startFrame.floatValue();
					ScaleXY start = (ScaleXY) startValue;
					Object endValue = keyframe.endValue;
					ScaleXY end = endValue == null ? start : (ScaleXY) endValue;
					value = (ScaleXY) cb.getValueInternal(frame, keyframe.endFrame, start, end, keyframeProgress,
							this.getStartOffset(), this.startProgress);
				} else if (keyframeProgress == 1.0F && keyframe.endValue != null) {
					value = (ScaleXY) keyframe.endValue;
				} else {
					value = (ScaleXY) startValue;
				}

				result = value;
		}

		return result;
	}

	public int evaluateInteger(KeyframeData keyframe, float keyframeProgress) {
		switch (kind) {
			case 0: {
				// Both int paths throw IllegalStateException when either end is missing, even if a
				// callback could supply a value.
				if (keyframe.startValue == null || keyframe.endValue == null) {
					throw new IllegalStateException("Missing values for keyframe.");
				}

				LottieValueCallback cb = this.valueCallback;
				Object startValue = keyframe.startValue;
				if (cb != null) {
					float frame = keyframe.startFrame;
					Integer boxedStart = (Integer) startValue;
					Integer boxedEnd = (Integer) keyframe.endValue;
					float offset = this.getEndOffset();
					float progress = this.startProgress;
					Integer value = (Integer) cb.getValueInternal(frame, keyframe.endFrame, boxedStart, boxedEnd,
							keyframeProgress, offset, progress);
					if (value != null) {
						return value;
					}
				}

				// Progress is clamped to 0..1 before blending, so 1.3 blends as 1.0.
				return GammaEvaluator.evaluate(MathUtils.clamp(keyframeProgress, 0.0F, 1.0F),
						(Integer) startValue, (Integer) keyframe.endValue);
			}
			default: {
				if (keyframe.startValue == null || keyframe.endValue == null) {
					throw new IllegalStateException("Missing values for keyframe.");
				}

				LottieValueCallback cb = this.valueCallback;
				Object startValue = keyframe.startValue;
				if (cb != null) {
					float frame = keyframe.startFrame;
					Integer boxedStart = (Integer) startValue;
					Integer boxedEnd = (Integer) keyframe.endValue;
					float offset = this.getEndOffset();
					float progress = this.startProgress;
					Integer value = (Integer) cb.getValueInternal(frame, keyframe.endFrame, boxedStart, boxedEnd,
							keyframeProgress, offset, progress);
					if (value != null) {
						return value;
					}
				}

				// 784923401 marks a value that has not been cached yet
				if (keyframe.cachedStart == 784923401) {
					keyframe.cachedStart = (Integer) startValue;
				}

				// The unboxed ends are stored on the keyframe, so later evaluations read ints
				// directly.
				int start = keyframe.cachedStart;
				if (keyframe.cachedEnd == 784923401) {
					keyframe.cachedEnd = (Integer) keyframe.endValue;
				}

				int end = keyframe.cachedEnd;
				PointF pointF = MathUtils.pointF;
				// This step is linear, unclamped and truncated toward zero. Start 10, end 30,
				// progress 0.25 gives 15; progress 1.5 gives 40; start 0, end -5, progress 0.3
				// gives -1.
				return (int) (keyframeProgress * (end - start) + start);
			}
		}
	}
}
