/*
 * Sends a type-23 request for an offer and fans the reply out to listeners. sendRequest builds a
 * DetailInfo.Key from the offer's ids, attaches the tracking URL through buildRequest and hands
 * the message to AdTracker with an AdRequestCallback. That callback later calls notifySuccess or
 * notifyFailure, which tell an optional direct sink and then every listener in AdCacheManager's
 * memory cache.
 */
package app.dispatch;

import androidx.annotation.NonNull;

import app.callback.EventSink;
import app.crypto.AppUtils;
import app.event.AdEvent;
import app.info.DetailInfo;
import app.integrity.AdTracker;
import app.model.Counter;
import app.model.Offer;
import app.request.RequestMessage;
import app.util.EmptyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class AdRequestDispatcher {

    public interface Callback {
        void onResult(Counter request, Offer ad);
    }

    /**
     * Filled by an anonymous HashMap subclass whose initializer runs during field setup; each of
     * the eight callbacks, keyed 1 to 8, receives this dispatcher instance.
     */
    public HashMap<Integer, Callback> handlers = new HashMap<Integer, Callback>() {
        {
            put(1, new FetchCallback(AdRequestDispatcher.this));
            put(2, new RefreshCallback(AdRequestDispatcher.this));
            put(3, new ReportCallbackA(AdRequestDispatcher.this));
            put(4, new ReportCallbackB(AdRequestDispatcher.this));
            put(5, new ReportCallbackC(AdRequestDispatcher.this));
            put(6, new ReportCallbackD(AdRequestDispatcher.this));
            put(7, new ReportRequestCallback(AdRequestDispatcher.this));
            put(8, new ChainCallback(AdRequestDispatcher.this));
        }
    };

    public static RequestMessage buildRequest(@NonNull RequestMessage.Builder builder, String url) {
        // With a null or empty URL the message is built without touching builder.extra, so any
        // extras already on the builder are kept.
        if (EmptyUtils.isEmptyCharSequence(url)) {
            return new RequestMessage(builder);
        }
        // Otherwise a one-entry map holding the URL replaces whatever extras the builder had.
        HashMap<String, Object> extra = new HashMap<String, Object>() {
            {
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), url);
            }
        };
        builder.extra = extra;
        return new RequestMessage(builder);
    }

    public static void notifySuccess(AdRequestDispatcher dispatcher, Counter request, Offer event, AdEvent data, EventSink sink) {
        if (sink != null) {
            // A null event yields a fixed text from AppUtils.xorDecrypt; otherwise message is cast
            // to String, so a non-string message throws ClassCastException.
            String text = data == null ? AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) : (String) data.message;
            sink.onAction(request.count, text, event);
        }
        AdCacheManager centralManager = AdCacheManager.getInstance();
        // The listener list is read on every call, so listeners added to the cache later are
        // notified too; a null or empty list is skipped.
        ArrayList<EventSink> flowListeners = centralManager.memoryCache.getListeners();
        if (!EmptyUtils.isEmptyCollection(flowListeners)) {
            Iterator<EventSink> it = flowListeners.iterator();
            while (it.hasNext()) {
                EventSink callback = it.next();
                String text2 = data == null ? AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) : (String) data.message;
                callback.onAction(request.count, text2, event);
            }
        }
    }

    public static void notifyFailure(AdRequestDispatcher dispatcher, Counter request, Offer event, EventSink sink) {
        if (sink != null) {
            // This path reports only a position change, carrying the offer and the request's
            // count.
            sink.onPositionChanged(event, request.count);
        }
        AdCacheManager centralManager = AdCacheManager.getInstance();
        ArrayList<EventSink> flowListeners = centralManager.memoryCache.getListeners();
        if (!EmptyUtils.isEmptyCollection(flowListeners)) {
            Iterator<EventSink> it = flowListeners.iterator();
            while (it.hasNext()) {
                EventSink listener = it.next();
                listener.onPositionChanged(event, request.count);
            }
        }
    }

    public static void sendRequest(AdRequestDispatcher dispatcher, Counter request, Offer event) {
        if (!EmptyUtils.isEmptyMap(null)) {
            AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            throw null;
        }
        // The offer id and click id become the two parts of the detail key.
        String channel = event.getOfferId();
        String appId = event.getClickId();
        DetailInfo.Key key = new DetailInfo.Key(channel, appId);
        RequestMessage.Builder builder = new RequestMessage.Builder();
        // RequestRouter's type-23 branch reads keyInfo and reports an error when it is null.
        builder.type = 23;
        builder.keyInfo = key;
        String extra = event.getTrackingUrl();
        RequestMessage request2 = buildRequest(builder, extra);
        AdRequestCallback callback = new AdRequestCallback(dispatcher, request, event);
        AdTracker.send(request2, callback);
    }
}
