package com.raldazo.schedulecalendar;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.transformation.ExpandableBehavior;

/**
 * One-shot pre-draw hook that applies the expanded state once layout is ready.
 */
public final class ExpandOnPreDraw implements ViewTreeObserver.OnPreDrawListener {
	public final ExpandableBehavior behavior;
	public final View anchor;
	public final int expectedState;
	public final BehaviorState callback;

	@Override
	public final boolean onPreDraw() {
		View anchor = this.anchor;
		// Removed first so the hook runs only once.
		anchor.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) this);
		ExpandableBehavior behavior = this.behavior;
		// Does nothing if the behavior has left the expected state.
		if (behavior.currentState == this.expectedState) {
			BehaviorState callback = this.callback;
			// The final false applies the change without animation.
			behavior.onExpandedStateChange((View) callback, anchor, ((BottomSheetState) callback).sheetView.expanded, false);
		}

		// Returning false cancels the current draw pass.
		return false;
	}

	public ExpandOnPreDraw(ExpandableBehavior behavior, View anchor, int expectedState, BehaviorState callback) {
		super();
		this.behavior = behavior;
		this.anchor = anchor;
		this.expectedState = expectedState;
		this.callback = callback;
	}
}
