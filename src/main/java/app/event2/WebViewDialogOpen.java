/*
 * Event for an opened webview dialog, named em.webview_dialog_open; that constant name is all its
 * state, so equals is true for any two instances and getEvent returns the name.
 */
package app.event2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewDialogOpen implements BridgeEvent, Serializable {
    private final String event = "em.webview_dialog_open";

    /**
     * Ignores its argument; the no-argument form delegates here.
     */
    public WebViewDialogOpen(int i) {
    }

    public WebViewDialogOpen() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WebViewDialogOpen)) {
            return false;
        } else {
            WebViewDialogOpen that = (WebViewDialogOpen) other;
            return Intrinsics.areEqual(this.event, that.event);
        }
    }

    public final String getEvent() {
        return this.event;
    }

    @Override
    public final int hashCode() {
        return this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "WebViewDialogOpen(event=" + this.event + ")";
    }
}
