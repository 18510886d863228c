/*
 * Runnable that calls one of two ActionTarget methods, chosen by the index set at construction.
 * Index 0 calls performPrimaryAction, and any other value calls performSecondaryAction.
 */
package com.raldazo.schedulecalendar;

public final class SwitchRunnable implements Runnable {
    public final ActionTarget delegate;
    public final int index;

    public SwitchRunnable(ActionTarget target, int i) {
        this.index = i;
        this.delegate = target;
    }

    @Override // com.raldazo.schedulecalendar.QueuedTask
    public final void run() {
        switch (this.index) {
            case 0:
                this.delegate.performPrimaryAction();
                break;
            default:
                this.delegate.performSecondaryAction();
                break;
        }
    }
}
