/*
 * Builds a panel's header, reapplies its web view setup and then asks the container to lay itself
 * out again. Any exception is passed to the panel controller as a view failure instead of
 * escaping, and Unit is returned either way, so callers get no sign of success.
 */
package app.crash;

import kotlin.Unit;
import android.widget.RelativeLayout;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LayoutRefresher extends Lambda implements Function0 {
    public final PanelView overlay;

    public LayoutRefresher(PanelView overlay) {
        super(0);
        this.overlay = overlay;
    }

    @Override
    public final Object invoke() {
        try {
            RelativeLayout relativeLayout = this.overlay.getContainer();
            if (relativeLayout != null) {
                PanelView.addHeaderElements(this.overlay, relativeLayout);
            }
            PanelWebView panelWebView = this.overlay.getWebView();
            if (panelWebView != null) {
                this.overlay.configureWebView(panelWebView);
            }
            // Layout is requested last so that it covers the header and web view changes made just
            // above.
            RelativeLayout relativeLayout2 = this.overlay.getContainer();
            if (relativeLayout2 != null) {
                relativeLayout2.requestLayout();
            }
        } catch (Exception e) {
            PanelView panelView = this.overlay;
            panelView.getPanelController().reportError(new Diagnostics.Event.ViewFailure(e));
        }
        return Unit.INSTANCE;
    }
}
