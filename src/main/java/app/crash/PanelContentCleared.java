package app.crash;

import android.widget.RelativeLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Queued by ConfigCallback when the panel's content is cleared (the counterpart of
 * LayoutRefresher): the header and footer built for the old content leave the container, and the
 * web view is laid out again without content, so it fills the panel (PanelView.configureWebView).
 * Any failure is reported to the controller as a ViewFailure.
 */
public final class PanelContentCleared extends Lambda implements Function0 {
    public final PanelView overlay;

    public PanelContentCleared(PanelView overlay) {
        super(0);
        this.overlay = overlay;
    }

    @Override
    public final Object invoke() {
        try {
            RelativeLayout container = this.overlay.getContainer();
            if (container != null) {
                container.removeView(this.overlay.header);
                container.removeView(this.overlay.footer);
            }
            this.overlay.header = null;
            this.overlay.footer = null;
            PanelWebView panelWebView = this.overlay.getWebView();
            if (panelWebView != null) {
                this.overlay.configureWebView(panelWebView);
            }
            if (container != null) {
                container.requestLayout();
            }
        } catch (Exception e) {
            this.overlay.getPanelController().reportError(new Diagnostics.Event.ViewFailure(e));
        }
        return Unit.INSTANCE;
    }
}
