/*
 * Carries an initialization result as a Runnable, so it can be handed to whichever thread or
 * executor runs it. It stores the message, the InitListener and a mode fixed at construction.
 */
package app.ads4;

import ads.InitListener;

public final class InitCallbackRunnable implements Runnable {
    public final InitListener callback;
    public final String message;
    public final int mode;

    public InitCallbackRunnable(final String message, final InitListener callback, final int mode) {
        this.mode = mode;
        this.message = message;
        this.callback = callback;
    }

    // A null message reports success; any other message is passed on as the error.
    @Override
    public final void run() {
        // Mode 0 and every other value take identical paths, so mode never changes which callback
        // fires; a null callback throws NullPointerException on either path.
        switch (this.mode) {
            default: {
                final String message = this.message;
                final InitListener callback = this.callback;
                if (message == null) {
                    callback.onInitSuccess();
                    return;
                }
                callback.onError(message);
                return;
            }
            case 0: {
                final String message2 = this.message;
                final InitListener callback2 = this.callback;
                if (message2 == null) {
                    callback2.onInitSuccess();
                    return;
                }
                callback2.onError(message2);
            }
        }
    }
}
