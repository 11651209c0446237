/*
 * Wraps a deferred call as a Runnable. The constructor stores a target, an argument and a kind
 * code, and run() uses the kind to choose which call to make on the target.
 */
package app.ui;

import net.pubnative.lite.sdk.analytics.ReportingController;
import net.pubnative.lite.sdk.analytics.ReportingEvent;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchTask(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Only kind 0 does anything: it casts target to BridgeRouter.EventHandler and argument to
        // SettingsModel, so wrong types throw ClassCastException. Any other kind returns without
        // effect.
        switch (kind) {
            case 0:
                ((BridgeRouter.EventHandler) target).handle((SettingsModel) argument);
                break;
        }
    }
}
