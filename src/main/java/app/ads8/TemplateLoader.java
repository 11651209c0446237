package app.ads8;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The page urls of the SDK's web views, kept under NativeBridge.cacheKey(request) when a page opens or prepares
 * another web view from a downloaded resource (WebViewBridge.newWv / prepareWv).
 */
public final class TemplateLoader {
    private static volatile TemplateLoader instance;

    public final ConcurrentHashMap<String, String> valueCache = new ConcurrentHashMap<>();

    public static TemplateLoader getInstance() {
        if (instance == null) {
            synchronized (TemplateLoader.class) {
                if (instance == null) {
                    instance = new TemplateLoader();
                }
            }
        }
        return instance;
    }
}
