/*
 * Handles a response for an n_2 callback. An error message schedules a retry with exponential
 * backoff, counted in retryCount. A non-empty list starts an image load for each entry's URL
 * field, stores the list's JSON on Session and calls onAdLoaded on WebViewManager's listener with
 * a small JSON message.
 */
package app.ads8;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdListener;
import app.context.MainThreadUtils;
import app.context.WorkExecutors;
import app.crypto.AppUtils;
import app.dispatch.DispatchTask3;
import app.image.ImageLoadTask;
import app.image.ImageLoader;
import app.ui.Session;
import app.util.EmptyUtils;

public final class RetryHandler extends EmptyHolder {

    static {
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }

    public static RetryHandler instance;

    /**
     * Counts errors across all calls and is not reset here, so after five errors every later error
     * is dropped.
     */
    public AtomicInteger retryCount =
            new AtomicInteger(0);

    public static void processResponse(RetryHandler responseParser, com.applovin.exoplayer2.a_2.n_2 callbackHandler, JSONArray drmList, String errMsg) {
        if (!EmptyUtils.isEmptyCharSequence(errMsg)) {
            int retries = responseParser.retryCount.incrementAndGet();
            if (retries > 5) return;

            // Retries 1 to 5 wait 2000, 4000, 8000, 16000 and 32000 ms; Math.min caps the shift at
            // 5, and the sixth error has already returned above.
            int delay = 1000 * (1 << Math.min(retries, 5));

            WorkExecutors.lowPriorityPool.schedule(
                    new DispatchTask3(
                            responseParser, callbackHandler, 2),
                    delay, TimeUnit.MILLISECONDS
            );
            return;
        }

        // An absent or empty list ends without notifying the listener.
        if (drmList == null || drmList.length() == 0) return;


            for (int i = 0; i < drmList.length(); i++) {
                JSONObject drmData = drmList.optJSONObject(i);

                String drmUrl = drmData.optString(
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

                if (!EmptyUtils.isEmptyCharSequence(drmUrl)) {
                    ImageLoader imageLoader = ImageLoader.getInstance();
                    // Each load is posted to the main thread separately.
                    MainThreadUtils.runOnMainThread(
                            new ImageLoadTask(imageLoader, drmUrl));
                }
            }


        String configMapJson = drmList.toString();

        AtomicBoolean b = EventDispatcher2.enabled;
        Session.getInstance().menuJson = configMapJson;

        AdListener listener = WebViewManager.getInstance().listener;

        JSONObject json;
        String msg = null;
        try {
            json = new JSONObject();
            json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            JSONObject json2 = new JSONObject();
            json.put(
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), json2);
            msg = json.toString();
        } catch (JSONException e) {
        }
        // If building the JSON fails, msg stays null and onAdLoaded receives null.
        listener.onAdLoaded(msg);
    }

}
