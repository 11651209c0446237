/*
 * On each event, stores the value 3 for key in the MemoryStore cache. When the WebViewManager
 * singleton has a listener, it also logs packageName and passes it to onPackageEvent.
 */
package app.ads8;

import app.crypto.AppUtils;
import app.log.AppLogger;

public final class DownloadEventHandler implements CallbackDispatcher.EventListener {
    public final CallbackDispatcher parent;

    @Override
    public void onEvent(String key, String packageName) {
        MemoryStore memoryStore = MemoryStore.getInstance();
        synchronized (memoryStore.lock) {
            // Any earlier value for key is replaced by 3.
            memoryStore.cache.put(key, 3);
        }
        WebViewManager instance = WebViewManager.getInstance();
        if (instance.listener != null) {
            AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + packageName, false);
            // getInstance is called a second time, so the listener is read from this second result
            // rather than from instance.
            WebViewManager webViewManager = WebViewManager.getInstance();
            webViewManager.listener.onPackageEvent(packageName);
        }
    }

    public DownloadEventHandler(CallbackDispatcher parent) {
        this.parent = parent;
    }
}
