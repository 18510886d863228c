package com.raldazo.schedulecalendar;

import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Delay and ordering are delegated to the underlying scheduled future.
 */
public final class ScheduledFutureTask extends FutureBase implements ScheduledFuture {
	public final ScheduledFuture future;

	@Override
	public final void onCancelled() {
		Future future = this.future;
		Object value = this.value;
		// Interrupts the running task only when a CancelState asks for it; any other value cancels
		// without interrupting.
		future.cancel(value instanceof CancelState && ((CancelState) value).interruptIfRunning);
	}

	@Override
	public final int compareTo(Object other) {
		return this.future.compareTo((Delayed) other);
	}

	@Override
	public final long getDelay(TimeUnit unit) {
		return this.future.getDelay(unit);
	}

	public ScheduledFutureTask(ScheduledExecutor executor) {
		super();
		// Scheduling happens as soon as the task is constructed.
		this.future = executor.schedule(new FutureRunnable(this, 12));
	}
}
