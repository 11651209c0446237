package app.crash;

import al.m_2;
import android.widget.RelativeLayout;
import ll.a_2;
import app.crypto.l_2;

public final class LayoutRefresher extends l_2 implements a_2 {
    public final PanelView overlay;

    public LayoutRefresher(PanelView overlay) {
        super(0);
        this.overlay = overlay;
    }

    /**
     * Each step is skipped when its view is absent. The container is read again for the final
     * requestLayout.
     */
    @Override
    public final Object invoke() {
        try {
            RelativeLayout relativeLayout = this.overlay.getContainer();
            if (relativeLayout != null) {
                PanelView.rebuildLayout(this.overlay, relativeLayout);
            }
            PanelWebView panelWebView = this.overlay.getWebView();
            if (panelWebView != null) {
                this.overlay.configureWebView(panelWebView);
            }
            RelativeLayout relativeLayout2 = this.overlay.getContainer();
            if (relativeLayout2 != null) {
                relativeLayout2.requestLayout();
            }
        } catch (Exception e) {
            PanelView panelView = this.overlay;
            panelView.controller.onFailure(new Result.Failure.ViewFailure(e));
        }
        return m_2.a;
    }
}
