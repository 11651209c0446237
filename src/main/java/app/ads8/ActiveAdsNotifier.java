/*
 * Forwards a routed message's payload as a script to every web view that has finished loading a
 * URL. handle copies the entries held by the WebViewManager singleton into a new list, so the loop
 * does not walk that map directly. It formats the payload once per entry and evaluates it in that
 * entry's view.
 */
package app.ads8;

import android.text.TextUtils;

import app.context.WebViewUtils;
import app.util.EmptyUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActiveAdsNotifier implements MessageRouter2.MessageHandler {
    public final CacheOwner owner;

    public ActiveAdsNotifier(CacheOwner owner) {
        this.owner = owner;
    }

    @Override
    public void handle(MessageRouter2.RoutedMessage message, String payload) {

        CallbackDispatcher.getInstance();
        String action = message.action;
        // Both the action and the payload must be non-empty, or nothing is sent. The action is
        // only checked here and is not used afterwards.
        if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(payload)) {
            WebViewManager manager = WebViewManager.getInstance();
            ArrayList entries = new ArrayList();
            entries.addAll(manager.webViews.values());

            // With no web views registered the method returns before formatting any script.
            if (EmptyUtils.isEmptyCollection(entries)) {
                return;
            }

            Iterator iterator = entries.iterator();

            while (true) {
                while (iterator.hasNext()) {
                    WebViewEntry entry = (WebViewEntry) iterator.next();
                    if (entry != null && entry.webView.urlLoaded) {
                        WebViewUtils.evaluateScript(
                                entry.webView, WebViewUtils.formatScript(payload)
                        );
                    }
                }

                return;
            }
        }
    }
}
