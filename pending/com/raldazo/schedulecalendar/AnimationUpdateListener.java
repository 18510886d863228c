package com.raldazo.schedulecalendar;

import android.animation.ValueAnimator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	public final int kind;
	public final Object target;

	@Override
	public final void onAnimationUpdate(ValueAnimator animator) {
		// Kind 0 expects a FadeView target and any other kind a ProgressState; a mismatched target
		// fails the cast.
		switch (kind) {
			case 0: {
				FadeViewBase view = (FadeView) target;
				float alpha = (Float) animator.getAnimatedValue();
				view.fadingView.setAlpha(alpha);
				return;
			}
			default: {
				ProgressState state = (ProgressState) target;
				float alpha = (Float) animator.getAnimatedValue();
				// Maps the 0..1 fraction to 0..255 with truncation, so 0.5 gives 127.
				state.alphaTarget.setAlpha((int) (255.0F * alpha));
				state.alphaFraction = alpha;
				return;
			}
		}
	}

	public AnimationUpdateListener(Object target, int kind) {
		super();
		this.kind = kind;
		this.target = target;
	}
}
