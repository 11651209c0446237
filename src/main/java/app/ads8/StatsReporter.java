package app.ads8;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.ad.UserData;

/**
 * The SDK's start-up state: sendCount is the last init status code (0 started, 2 failed, 3/23 after the resource
 * event), pendingTag the tags of the init reply (sent again with the load request), pendingConfig the session reply
 * (AdStateHolder.update) whose token WebViewManager passes on to its pages.
 */
public final class StatsReporter {
    public static final AtomicInteger sendCount = new AtomicInteger(0);
    public static final AtomicReference<String> pendingTag = new AtomicReference<>();
    public static final AtomicReference<UserData> pendingConfig = new AtomicReference<>();

    /** Keeps the tags of the init reply as the JSON text the load request carries. */
    public static void storeTags(LinkedHashMap tags) {
        pendingTag.set(new JSONObject(tags).toString());
    }

    /** Reports a status code to the SDK's event listeners, as the callers that set sendCount do. */
    public static void reportCount(int code) {
        EventDispatcher2.fireEvent(code);
    }
}
