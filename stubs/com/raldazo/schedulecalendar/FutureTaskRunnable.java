// Stand-in for firebase-components' deferred wiring (not served): kind 4 sets an optional provider, 5 adds to a set.
package com.raldazo.schedulecalendar;

public final class FutureTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object provider;

    public FutureTaskRunnable(int kind, Object target, Object provider) {
        this.kind = kind;
        this.target = target;
        this.provider = provider;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((ProviderRef) target).set((ComponentProvider) provider);
        } else {
            ((ProviderSet) target).values.add(provider);
        }
    }
}
