package com.raldazo.schedulecalendar;

import androidx.room.MultiInstanceInvalidationClient;

/**
 * Runnable that picks a static client call by mode: mode 0 calls b, and any other mode calls a.
 */
public final class InvalidationRunnable implements Runnable
{
    public final MultiInstanceInvalidationClient client;
    public final int mode;
    
    public InvalidationRunnable(final MultiInstanceInvalidationClient client, final int mode) {
        this.mode = mode;
        this.client = client;
    }
    
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                MultiInstanceInvalidationClient.b(this.client);
                break;
            }
            default: {
                MultiInstanceInvalidationClient.a(this.client);
                break;
            }
        }
    }
}
