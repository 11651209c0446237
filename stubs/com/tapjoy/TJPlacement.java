// Stand-in for the Tapjoy offerwall SDK (com.tapjoy), which no registry serves: it shows nothing, pays nothing, and
// connects or has content ready only when a test says so.
package com.tapjoy;

/**
 * One offerwall placement. requestContent() gets content only for a placement a test has made available
 * (Tapjoy.setContentAvailable); showing it shows nothing and pays nothing.
 */
public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private boolean contentAvailable;
    private boolean contentReady;

    public TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public TJPlacementListener getListener() {
        return listener;
    }

    public void requestContent() {
        if (!Tapjoy.isConnected()) {
            if (listener != null) listener.onRequestFailure(this, new TJError(0, "SDK not connected"));
            return;
        }
        contentAvailable = Tapjoy.hasContent(name);
        contentReady = contentAvailable;
        if (listener == null) return;
        listener.onRequestSuccess(this);
        if (contentReady) listener.onContentReady(this);
    }

    public boolean isContentAvailable() {
        return contentAvailable;
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void showContent() {
        if (!contentReady) return;
        contentReady = false;
        contentAvailable = false;
        if (listener != null) {
            listener.onContentShow(this);
            listener.onContentDismiss(this);
        }
    }
}
