/*
 * A zero-argument action that marks the activity's panel as opened, telling the controller first
 * and the page script second.
 */
package app.crash;

import com.pollfish.internal.PollfishOverlayActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenPanelAction extends Lambda implements Function0 {

    public final PollfishOverlayActivity activity;

    public OpenPanelAction(PollfishOverlayActivity pollfishOverlayActivity) {
        super(0);
        this.activity = pollfishOverlayActivity;
    }

    @Override
    public final Object invoke() {
        // The panel taken from the activity must be non-null; only its web view may be missing,
        // and then the script call is skipped.
        PanelView panelView = activity.a;
        panelView.getPanelController().onPanelOpened();
        PanelWebView webView = panelView.getWebView();
        if (webView != null) {
            webView.evaluateScript("javascript:Pollfish.mobile.interface.panelOpened();");
        }
        return Unit.INSTANCE;
    }
}
