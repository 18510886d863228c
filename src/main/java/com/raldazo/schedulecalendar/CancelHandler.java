/*
 * Wraps one handle and reacts to coroutine cancellation according to kind: kind 0 cancels a
 * ScheduledFuture without interrupting it, kind 1 disposes a DisposableHandle, and any other kind
 * passes the cause to a Function1. invoke lets the wrapper serve as a one-argument callback, and
 * every branch of it delegates to onCancel and returns Unit. toString labels the wrapper by kind.
 */
package com.raldazo.schedulecalendar;

import java.util.concurrent.ScheduledFuture;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.NotCompleted;
import kotlin.Unit;

public final class CancelHandler implements NotCompleted, Function1 {
    /**
     * Chooses how handle is cast, so kind and handle type must agree or a ClassCastException
     * follows.
     */
    public final int kind;
    public final Object handle;

    public CancelHandler(Object handle, int kind) {
        this.kind = kind;
        this.handle = handle;
    }

    public final void onCancel(Throwable th) {
        switch (kind) {
            case 0:
                // A null cause leaves the future running; only a real cause cancels it.
                if (th != null) {
                    ((ScheduledFuture<?>) handle).cancel(false);
                    return;
                }
                return;
            case 1:
                ((DisposableHandle) handle).dispose();
                return;
            default:
                ((Function1) handle).invoke(th);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                onCancel((Throwable) obj);
                return Unit.INSTANCE;
            case 1:
                onCancel((Throwable) obj);
                return Unit.INSTANCE;
            default:
                onCancel((Throwable) obj);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return "CancelFutureOnCancel[" + ((ScheduledFuture<?>) handle) + "]";
            case 1:
                return "DisposeOnCancel[" + ((DisposableHandle) handle) + "]";
            default:
                // The hex address is that of this wrapper, not of the wrapped function.
                return "InvokeOnCancel[" + ((Function1) handle).getClass().getSimpleName() + "@" + DebugStringsKt.getHexAddress(this) + "]";
        }
    }
}
