/*
 * Makes the panel's web view run a JavaScript loseFocus(true) call on an Enter key press, or on an
 * event whose action code is 6 or 3, and consumes only those events.
 */
package app.crash;

import android.view.KeyEvent;
import android.view.View;

public final class KeyboardFocusListener implements View.OnKeyListener {

    public final PanelWebView webBridge;

    public KeyboardFocusListener(PanelWebView webBridge) {
        this.webBridge = webBridge;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        PanelWebView webView = this.webBridge;
        // 66 and 0 are Android's KeyEvent.KEYCODE_ENTER and ACTION_DOWN, so only the press of
        // Enter matches, not its release.
        boolean isEnterKey = keyCode == 66 && event.getAction() == 0;
        if (isEnterKey) {
            webView.loadUrl("javascript:Pollfish.mobile.interface.loseFocus(true);");
            return true;
        }
        if (event.getAction() != 6 && event.getAction() != 3) {
            // Returning false leaves every other key to the view's default handling.
            return false;
        }
        webView.loadUrl("javascript:Pollfish.mobile.interface.loseFocus(true);");
        return true;
    }
}
