package app.ads8;

import android.graphics.Color;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import app.crypto.AppUtils;

/**
 * Opens the web view a page asked for (WebViewBridge.newWv, on the main thread): the view of the url (made with the
 * page's request text when there is none), the host listener told of the request (its title and parameters as
 * JSON), the view's background opacity from the request, then the page loaded. kind 0 is the only kind built.
 */
public final class WebViewTask implements Runnable {
    public final int kind;
    public final NativeBridge bridge;
    public final String key;
    public final String extra;
    public final NativeBridge.Request request;

    public WebViewTask(int kind, NativeBridge bridge, String key, String extra, NativeBridge.Request request) {
        this.kind = kind;
        this.bridge = bridge;
        this.key = key;
        this.extra = extra;
        this.request = request;
    }

    @Override
    public final void run() {
        BannerView2 existing = WebViewManager.getInstance().getView(key);
        BannerView2 view = existing == null ? WebViewManager.getInstance().createView(key, extra) : existing;
        WebViewBridge.Listener listener = bridge.listenerRef.get();
        if (listener != null) {
            String json;
            try {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), request.title);
                RequestParams params = new RequestParams(request);
                JSONObject paramsJson = null;
                if (!params.isEmpty()) {
                    paramsJson = new JSONObject();
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        paramsJson.put(entry.getKey(), entry.getValue());
                    }
                }
                jsonObj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), paramsJson);
                json = jsonObj.toString();
            } catch (JSONException e) {
                json = "";
            }
            listener.onRequest(key, json, view);
        }
        if (view != null) {
            view.setBackgroundColor(Color.argb((int) (request.ratio * 255.0f), 255, 255, 255));
        }
        WebViewManager.getInstance().loadPage(key);
    }
}
