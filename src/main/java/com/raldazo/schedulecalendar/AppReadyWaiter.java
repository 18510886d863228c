package com.raldazo.schedulecalendar;


public final class AppReadyWaiter implements Runnable {
    public final int mode;

    public AppReadyWaiter(int mode) {
        this.mode = mode;
    }

    private final void noOp() {
    }

    @Override
    public final void run() {
        // Modes 0 and 1 do nothing, and any other mode blocks the
        // calling thread.
        switch (this.mode) {
            case 0: {
                return;
            }
            case 1: {
                break;
            }
            default: {
                // Spin until the application clears the flag.
                while (MyApplication.isInitializing) {
                }
                break;
            }
        }
    }

    /**
     * The time argument is ignored, so this always builds a mode 1 instance whose run does
     * nothing.
     */
    public AppReadyWaiter(long time) {
        this.mode = 1;
    }
}
