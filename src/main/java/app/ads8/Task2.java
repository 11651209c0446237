/*
 * A Runnable that carries an owner and three arguments and dispatches on kind when run. Kind 0
 * gets or creates a banner view for a key and sends a JSON description of the request to the
 * bridge's listener if callbackRef yields one. It then sets a white background whose alpha comes
 * from the request's ratio and loads the page. Kinds 1 and 2 pass their four fields to static
 * methods of other classes. Any other kind delivers an event to an EventListener, with the
 * dispatcher's index and id.
 */
package app.ads8;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import app.crypto.AppUtils;
import app.listener.EventData;
import app.listener.EventInfo;
import app.listener.EventListener;
import app.util.EmptyUtils;
import com.chartboost.sdk.callbacks.StartCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class Task2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object key;
    public final Object extra;
    public final Object payload;

    @Override
    public void run() {
        switch (kind) {
            case 0:
                NativeBridge bridge = (NativeBridge) owner;
                String key = (String) this.key;
                String extra = (String) this.extra;
                NativeBridge.Request request = (NativeBridge.Request) this.payload;

                BannerView2 existing = WebViewManager.getInstance().getView(key);
                // An existing view for the key is reused. createView with the extra string runs
                // only when none exists.
                BannerView2 view = existing == null ? WebViewManager.getInstance().createView(key, extra) : existing;

                String json;
                // Without a listener no JSON is built, but the view is still tinted and its page
                // loaded below.
                if (bridge.callbackRef.get() != null) {
                    WebViewBridge.Listener listener = bridge.callbackRef.get();
                    JSONObject jsonObj = new JSONObject();

                    try {
                        jsonObj.put(AppUtils.xorDecrypt(
                                new byte[]{},
                                new byte[]{}
                        ), request.title);
                        String paramsKey = AppUtils.xorDecrypt(
                                new byte[]{},
                                new byte[]{}
                        );
                        HashMap<String, Object> params = new RequestParams(request);
                        JSONObject paramsJson;
                        // An empty params map is written as a null value, which in org.json leaves
                        // the key absent rather than storing JSON null. A put failure while
                        // copying entries also gives null.
                        if (!EmptyUtils.isEmptyMap(params)) {
                            JSONObject built;
                            try {
                                built = new JSONObject();

                                for (Map.Entry<String, Object> entry : params.entrySet()) {
                                    built.put(entry.getKey(), entry.getValue());
                                }
                            } catch (JSONException ignored) {
                                paramsJson = null;
                                built = paramsJson;
                            }

                            paramsJson = built;
                        } else {
                            paramsJson = null;
                        }

                        jsonObj.put(paramsKey, paramsJson);
                        json = jsonObj.toString();
                    } catch (JSONException e) {
                        // If building the outer object fails, the listener still receives the
                        // call, with an empty string in place of the JSON.
                        json = "";
                    }

                    listener.onRequest(key, json, view);
                }

                // Alpha is ratio times 255, truncated to an int. For example, a ratio of 0.5 gives
                // 127.5, which becomes 127.
                view.setBackgroundColor(Color.argb(
                        (int) (request.ratio * 255.0F), 255, 255, 255
                ));
                WebViewManager.getInstance().loadPage(key);
                break;
            case 1:
                com.applovin.impl.mediation.g_2.l((com.applovin.impl.mediation.g_2) owner,
                        (ViewGroup) this.key,
                        (Lifecycle) this.extra,
                        (Activity) payload
                );
                break;
            case 2:
                com.chartboost.sdk.impl.s1_2.a((com.chartboost.sdk.impl.s1_2) owner,
                        (String) this.key,
                        (String) this.extra,
                        (StartCallback) payload
                );
                break;
            default:
                // The default branch runs for every kind other than 0, 1 and 2.
                EventListener.Dispatcher dispatcher = (EventListener.Dispatcher) owner;
                EventListener eventListener = (EventListener) this.key;
                EventInfo info = (EventInfo) this.extra;
                EventData data = (EventData) payload;
                eventListener.onEvent(dispatcher.index, dispatcher.id, info, data);
                break;
        }
    }

    public Task2(int kind, Object owner, Object key, Object extra, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
        this.extra = extra;
        this.payload = payload;
    }
}
