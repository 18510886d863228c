/*
 * Background task that holds either an EditText or a ProgressListener through a weak reference,
 * with kind set by whichever constructor was used.
 */
package com.raldazo.schedulecalendar;

import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class WeakEditTask extends TaskBase {
	public final int kind;
	public final WeakReference ref;

	public WeakEditTask(EditText text) {
		super();
		kind = 0;
		ref = new WeakReference<EditText>(text);
	}

	/**
	 * Only the listener variant acts on finish, calling notifyDone if the listener has not been
	 * collected.
	 */
	@Override
	public void onFinish() {
		switch (kind) {
			case 1:
				ProgressListener listener = (ProgressListener) ref.get();
				if (listener != null) {
					listener.notifyDone();
				}
				break;
		}
	}

	@Override
	public final void onRun() {
		switch (kind) {
			case 0:
				// Hides the keyboard through KeyboardHelper for the referenced EditText.
				KeyboardHelper.hide((EditText) ref.get(), 1);
				break;
			default:
				// The listener variant also notifies on run, so notifyDone can fire on both run
				// and finish; each call skips a listener that has been collected.
				ProgressListener listener = (ProgressListener) ref.get();
				if (listener != null) {
					listener.notifyDone();
				}
				break;
		}

	}

	public WeakEditTask(ProgressListener listener) {
		super();
		kind = 1;
		ref = new WeakReference(listener);
	}
}
