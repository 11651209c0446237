/*
 * Chrome client that claims every page console message as handled and does nothing with it.
 */
package web;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class SilentWebChromeClient extends WebChromeClient {

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return true;
    }

}
