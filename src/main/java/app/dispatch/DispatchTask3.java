package app.dispatch;

import app.ads8.AdEventForwarder;

/**
 * A delayed step of the SDK's request helpers. Kind 2 (app.ads8.RetryHandler, after a failed reply)
 * sends the drm-list request again through AdEventForwarder, whose reply comes back to the handler.
 */
public final class DispatchTask3 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchTask3(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                new AdEventForwarder().handle((com.applovin.exoplayer2.a_2.n_2) second);
                return;
            default:
                return;
        }
    }
}
