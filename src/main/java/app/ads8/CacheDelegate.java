package app.ads8;

import java.util.concurrent.ConcurrentHashMap;

import app.callback2.SessionStore;
import app.ui.TaskCallbackAdapter;

/**
 * The SDK's page-view cache as the earn screens use it (AdCacheHolder slot E, set by AdManager): the web view of
 * a page url kept by WebViewManager (made on first fetch), the page's owner saved under its slot key, and the
 * view destroyed when a page is removed.
 */
public final class CacheDelegate implements SessionStore {
    public final ConcurrentHashMap<String, TaskCallbackAdapter> owners = new ConcurrentHashMap<>();

    @Override
    public BannerView2 load(String key) {
        return WebViewManager.getInstance().getView(key);
    }

    @Override
    public void remove(String key) {
        if (key == null) {
            return;
        }
        WebViewManager manager = WebViewManager.getInstance();
        WebViewController controller = (WebViewController) manager.webViews.remove(key);
        if (controller != null) {
            controller.destroyWebView();
        }
        owners.remove(key);
    }

    @Override
    public BannerView2 fetch(String url) {
        if (url == null) {
            return null;
        }
        WebViewManager manager = WebViewManager.getInstance();
        BannerView2 view = manager.getView(url);
        return view != null ? view : manager.createView(url, url);
    }

    @Override
    public void save(String key, TaskCallbackAdapter owner) {
        if (key != null && owner != null) {
            owners.put(key, owner);
        }
    }

    @Override
    public void delete(String key) {
        remove(key);
    }

    @Override
    public BannerView2 query(String key) {
        return load(key);
    }
}
