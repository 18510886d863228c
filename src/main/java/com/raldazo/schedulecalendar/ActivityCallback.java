package com.raldazo.schedulecalendar;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A task's result handed on: kind 13 gives it to the wrapped callback. As a no-argument callback,
 * kind 11 answers the language screen's interstitial preload and kind 0 the holiday picker's
 * interstitial.
 */
public final class ActivityCallback implements OnSuccessListener<Object>, Function0<Unit> {
    /**
     * A Function1 for kind 13; no other kind reads it.
     */
    private final Object target;
    private final int kind;

    public ActivityCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        // Only kind 13 forwards the result, and every other kind ignores it. For kind 13, target
        // must be a Function1 or the cast throws.
        if (kind == 13) {
            ((Function1<Object, ?>) target).invoke(result);
        }
    }

    /**
     * Kind 11: the interstitial is loaded ahead only; the language screen needs nothing more. Kind 0:
     * the holiday picker's interstitial closed, and the picker stays as it is.
     */
    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
