package com.raldazo.schedulecalendar;

/** Tells the holder's host that its changes have settled. */
public final class DelayedCallback implements Runnable {
    public final ColorOrGradientHolder holder;

    public DelayedCallback(ColorOrGradientHolder holder) {
        this.holder = holder;
    }

    /**
     * holder.primary must be a HostComponent, or the cast throws ClassCastException.
     */
    @Override
    public void run() {
        ((HostComponent) holder.primary).onSettled();
    }
}
