/*
 * Runs one of two jobs, chosen by kind. Kind 0 locks the ReplyStore target and, if it has a
 * channel, prepares it, then resets it with count set to zero once it is ready. Any other kind
 * wraps the target as a JS reply proxy inside a new ReplyHolder.
 */
package com.raldazo.schedulecalendar;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class SwitchCallable implements Callable {
    public final int kind;
    public final Object target;

    public SwitchCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                Object obj2 = (ReplyStore) this.target;
                // Locking the store keeps the check, prepare and reset steps from interleaving
                // with other code that locks the same store.
                synchronized (obj2) {
                    if (((ReplyStore) this.target).channel != null) {
                        ((ReplyStore) this.target).prepare();
                        if (((ReplyStore) this.target).isReady()) {
                            ((ReplyStore) this.target).reset();
                            ((ReplyStore) this.target).count = 0;
                        }
                    }
                }
                // Kind 0 returns no value, even when it did nothing.
                return null;
            default:
                ReplyHolder replyHolder = new ReplyHolder();
                // Throws ClassCastException if the target does not implement that proxy interface.
                replyHolder.proxy = (JsReplyProxyBoundaryInterface) this.target;
                return replyHolder;
        }
    }
}
