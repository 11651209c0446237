package app.ads8;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;

import analytics.BackgroundTask;
import app.ads4.DispatchTask2;
import app.callback2.KeyValueSink;
import app.context.AppState;
import app.context.MainThreadUtils;
import app.context.ResponseHandler;
import app.context.TraceLogger;
import app.context.WorkExecutors;
import app.crypto.AppUtils;
import app.integrity.AdTracker;
import app.log.AppLogger;
import app.model.Links;
import app.ui.AdUrlBuilder;
import app.ui.ComponentFactory;
import app.ui.ViewRegistry;
import app.webview.TouchWebView;
import app.webview.UrlWebViewClient;
import app.model.ConfigRegistry;
import app.stats.CacheEntry;
import cache.LogHelper;
import app.analytics.Analytics;
import app.analytics.DataSink;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebViewController implements TouchWebView.WebViewCallback, WebViewBridge.Listener, JsBridge.Callback, BrowserBridge.BrowserCallback {

    public static final int STATE_IDLE = 0;
    public BannerView2 webView;
    public WebViewBridge bridge;
    public final String pageId;
    public final WeakReference<WebViewListener> listener;
    public boolean isPreload;
    public String fallbackUrl;
    public String payload;
    public int viewWidth = 0;
    public int viewHeight = 0;

    public interface WebViewListener {
        void onClosed(String pageId);
    }

    public WebViewController(String pageId, String options, WebViewListener webViewListener) {
        this.pageId = pageId;
        this.listener = new WeakReference<>(webViewListener);
        if (!TextUtils.isEmpty(options)) {
            try {
                JSONObject json = new JSONObject(options);
                this.payload = json.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                JSONObject settings = json.optJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                if (settings != null) {
                    this.isPreload = settings.optBoolean(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    this.fallbackUrl = settings.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    this.viewWidth = settings.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    this.viewHeight = settings.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                }
                if (!this.isPreload && TextUtils.isEmpty(this.fallbackUrl)) {
                    this.fallbackUrl = pageId;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Context applicationContext = AppState.getApplication().getApplicationContext();
        BannerView2 bannerView = new BannerView2(this.pageId, applicationContext, WebViewManager.getInstance().listener);
        this.webView = bannerView;
        bannerView.controller = this;
        UrlWebViewClient urlWebViewClient = bannerView.client;
        urlWebViewClient.getClass();
        urlWebViewClient.listener = new WeakReference<>(this);
        JsBridge jsBridge = new JsBridge(this);
        this.webView.addJavascriptInterface(jsBridge, BridgeNames.JS_BRIDGE_NAME);
        BrowserBridge browserBridge = new BrowserBridge(this);
        this.webView.addJavascriptInterface(browserBridge, BridgeNames.BROWSER_BRIDGE_NAME);
        WebViewBridge webViewBridge = new WebViewBridge(this, this.pageId);
        this.bridge = webViewBridge;
        BannerView2 currentView = this.webView;
        if (currentView != null) {
            webViewBridge.webView = currentView;
            currentView.addJavascriptInterface(webViewBridge, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            ConfigRegistry registry = ConfigRegistry.Holder.INSTANCE;
            webViewBridge.webView.getClass();
            webViewBridge.handler = registry.findByCode(0);
            webViewBridge.webView.getClass();
            webViewBridge.webView.getClass();
        }
        BannerView2 sizedView = this.webView;
        int width = this.viewWidth;
        int height = this.viewHeight;
        sizedView.width = width;
        sizedView.height = height;
        Analytics.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.pageId);
        TraceLogger.logTraceDetailed(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.pageId, null, null);
    }

    @Override
    public final void close2() {
        ResponseHandler responseHandler = ResponseHandler.getInstance();
        String adId = this.webView.adId;
        if (((Map) responseHandler.target).containsKey(adId)) {
            ((Map) responseHandler.target).remove(adId);
        }
        if (this.isPreload) {
            if (WebViewManager.getInstance().listener != null) {
                WebViewManager.getInstance().listener.onAdStatusChanged(this.webView, this.pageId);
                return;
            }
            return;
        }
        String currentPageId = this.pageId;
        BannerView2 bannerView = this.webView;
        if (EventDispatcher2.enabled.get()) {
            WorkExecutors.execute(new DispatchTask2(currentPageId, bannerView, 5));
        }
    }

    @Override
    public final void onResult(String first, String second) {
        TraceLogger.logTraceDetailed(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.pageId, first, second);
    }

    @Override
    public final void onActivityJoin() {
        TraceLogger.logTraceDetailed(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.pageId, null, null);
        JSONObject json = new JSONObject();
        try {
            json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CallbackDispatcher callbackDispatcher = CallbackDispatcher.getInstance();
        String eventName = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        String eventData = json.toString();
        callbackDispatcher.getClass();
        CallbackDispatcher.dispatch(eventName, eventData);
    }

    @Override
    public final void onMessage(String message) {
        CallbackDispatcher callbackDispatcher = CallbackDispatcher.getInstance();
        String adId = this.webView.adId;
        callbackDispatcher.getClass();
        String parseResultField = CallbackDispatcher.parseResultField(message);
        if (!TextUtils.isEmpty(parseResultField)) {
            CallbackDispatcher.EventListener eventListener = callbackDispatcher.handlers.get(parseResultField);
            if (eventListener == null) {
                if (WebViewManager.getInstance().listener != null) {
                    AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + message, false);
                    WebViewManager.getInstance().listener.onAdLoaded(message);
                    return;
                }
                return;
            }
            eventListener.onEvent(adId, message);
        }
    }

    @Override
    public final void onAdvertClick() {
        TraceLogger.logTraceDetailed(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.pageId, null, null);
        JSONObject json = new JSONObject();
        try {
            json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CallbackDispatcher callbackDispatcher = CallbackDispatcher.getInstance();
        String eventName = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        String eventData = json.toString();
        callbackDispatcher.getClass();
        CallbackDispatcher.dispatch(eventName, eventData);
    }

    @Override
    public final void onRequest(String url, String data, BannerView2 bannerView) {
        if (WebViewManager.getInstance().listener == null) {
            return;
        }
        boolean enabled = EventDispatcher2.enabled.get();
        boolean handled = false;
        if (!enabled) {
            handled = true;
        } else {
            try {
                JSONObject request = new JSONObject(data).optJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                if (request != null) {
                    JSONObject options = request.optJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    if (options != null) {
                        handled = options.optBoolean(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    }
                }
            } catch (JSONException ignored) {
            }
        }
        if (handled) {
            if (EventDispatcher2.enabled.get()) {
                ComponentFactory componentFactory = ComponentFactory.getInstance();
                componentFactory.getClass();
                if (url.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                    componentFactory.contextProvider = new SoftReference<>(bannerView);
                    if (((SoftReference) componentFactory.settingsProvider).get() != null) {
                        ((KeyValueSink) ((SoftReference) componentFactory.settingsProvider).get()).write(url, data);
                    }
                }
            }
            WebViewManager.getInstance().listener.onAdRendered(url, data, bannerView);
            return;
        }
        if (EventDispatcher2.enabled.get()) {
            ViewRegistry viewRegistry = ViewRegistry.getInstance();
            viewRegistry.getClass();
            Activity activity = AppState.getCurrentActivity();
            if (activity != null) {
                AdUrlBuilder adUrlBuilder = AdUrlBuilder.getInstance();
                adUrlBuilder.getClass();
                MainThreadUtils.runOnMainThread(new BackgroundTask(adUrlBuilder, activity, url, bannerView, data, 2));
                if (viewRegistry.contextRef.get() != null) {
                    viewRegistry.contextRef.get().onEvent(url, data);
                }
            }
        }
    }

    @Override
    public final void onLoadFinished() {
        String lowerCase = this.pageId.toLowerCase();
        if (lowerCase.startsWith(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})) || this.pageId.toLowerCase().startsWith(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + this.pageId, false);
            TouchWebView touchWebView = this.webView;
            boolean alreadyLoaded;
            // Mark as loaded and learn whether it had been marked before
            synchronized (touchWebView) {
                alreadyLoaded = touchWebView.urlLoaded;
                touchWebView.urlLoaded = true;
            }
            if (alreadyLoaded) {
                return;
            }
            this.bridge.syncState();
            if (this.listener.get() != null) {
                this.listener.get().onClosed(this.pageId);
            }
            String currentPageId = this.pageId;
            if (EventDispatcher2.enabled.get()) {
                WorkExecutors.execute(new PageTask(currentPageId, 0));
            }
            Analytics.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.pageId);
            TraceLogger.logTraceDetailed(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.pageId, null, null);
            reportElapsed();
        }
    }

    @Override
    public final void onReady() {
        AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + this.pageId, false);
        TouchWebView touchWebView = this.webView;
        boolean alreadyLoaded;
        // Mark as loaded and learn whether it had been marked before
        synchronized (touchWebView) {
            alreadyLoaded = touchWebView.urlLoaded;
            touchWebView.urlLoaded = true;
        }
        ResponseHandler responseHandler = ResponseHandler.getInstance();
        String adId = this.webView.adId;
        if (!((Map) responseHandler.target).containsKey(adId)) {
            CacheEntry cacheEntry = new CacheEntry();
            cacheEntry.key = adId;
            ((Map) responseHandler.target).put(adId, cacheEntry);
        }
        this.bridge.syncState();
        if (this.listener.get() != null && !alreadyLoaded) {
            this.listener.get().onClosed(this.pageId);
        }
        String currentPageId = this.pageId;
        if (EventDispatcher2.enabled.get()) {
            WorkExecutors.execute(new PageTask(currentPageId, 0));
        }
        Analytics.track(alreadyLoaded
                ? AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
                : AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.pageId);
        TraceLogger.logTraceDetailed(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.pageId, null, null);
        reportElapsed();
    }

    @Override
    public final void onTap() {
    }

    public final void destroyWebView() {
        ResponseHandler responseHandler = ResponseHandler.getInstance();
        String adId = this.webView.adId;
        if (((Map) responseHandler.target).containsKey(adId)) {
            ((Map) responseHandler.target).remove(adId);
        }
        WebEventReporter webEventReporter = this.bridge.stateManager;
        webEventReporter.getClass();
        AdTracker.unregister(webEventReporter);
        this.webView.removeAllViews();
        this.webView.destroy();
        this.webView = null;
        Analytics.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.pageId);
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        LogHelper.logPair(sb, this.pageId, "");
        TraceLogger.logTraceDetailed(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.pageId, null, null);
        if (!this.isPreload && WebViewManager.getInstance().listener != null) {
            String message = null;
            String fallback = this.fallbackUrl;
            String currentPayload = this.payload;
            if (!TextUtils.isEmpty(fallback)) {
                try {
                    JSONObject json = new JSONObject();
                    json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    JSONObject details = new JSONObject();
                    details.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), fallback);
                    details.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), currentPayload);
                    json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), details);
                    message = json.toString();
                } catch (JSONException ignored) {
                }
            }
            if (!TextUtils.isEmpty(message)) {
                WorkExecutors.execute(new HostMessageTask(message));
            }
        }
    }

    public final Activity findActivity() {
        ViewParent parent;
        Context context;
        if (this.webView != null && (parent = this.webView.getParent()) != null && (parent instanceof ViewGroup) && (context = ((ViewGroup) parent).getContext()) != null) {
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        return null;
    }

    public final void reportElapsed() {
        if (this.webView == null) {
            return;
        }
        if (!this.pageId.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            String adId = this.webView.adId;
            if (CacheManager.instance == null) {
                synchronized (CacheManager.class) {
                    if (CacheManager.instance == null) {
                        CacheManager.instance = new CacheManager();
                    }
                }
            }
            CacheManager cacheManager = CacheManager.instance;
            CacheManager.CacheKey cacheKey = new CacheManager.CacheKey();
            cacheKey.key = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            // Time since the stored start mark; the mark is consumed once used
            Long startTime = (Long) cacheManager.cache.get(cacheKey);
            long elapsed = 0;
            if (startTime != null) {
                Long now = System.currentTimeMillis();
                if (startTime <= now) {
                    elapsed = now - startTime;
                    cacheManager.cache.remove(cacheKey);
                }
            }
            Links links = new Links();
            links.host = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            links.scheme = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            links.path = adId;
            links.query = android.support.v4.media.a_2.e("", elapsed);
            DataSink.send(links);
        }
    }

    @Override
    public final void onError() {
    }
}
