package app.sdk;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.ads.AdListener;
import app.ads8.EventListener;
import app.log.AppLogger;

/**
 * EventDispatcher's handler for the page resource events 2 and 3 (registered by AdManager.init):
 * 2, a page's content loaded, is reported to the ad listener as onAdClicked(page); 3, a page failed
 * to load, as onAdRewarded(page, error).
 */
public final class ResourceEventHandler implements EventListener {
    public final WeakReference<AdListener> listener;

    public ResourceEventHandler(AdListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void handleEvent(int eventType, Map<String, Object> params) {
        AppLogger.debugWithPrefix("", eventType + " " + params, false);
        AdListener adListener = listener.get();
        if (adListener == null) {
            return;
        }
        Object page = params == null ? null : params.get("page");
        String pageName = page == null ? null : page.toString();
        if (eventType == 2) {
            adListener.onAdClicked(pageName);
        } else if (eventType == 3) {
            Object error = params == null ? null : params.get("error");
            adListener.onAdRewarded(pageName, error == null ? null : error.toString());
        }
    }
}
