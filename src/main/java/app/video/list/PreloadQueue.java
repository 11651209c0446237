/*
 * Keeps a static queue of videos waiting to be preloaded and a map of preloads in progress, keyed
 * by the id the preload manager returns. Callers add items with enqueue, then call
 * startPendingPreloads, which hands items to the preload manager until five are running or the
 * queue is empty. Each preload's listener logs a tracking event, removes its id from the map on
 * completion or error, and calls startPendingPreloads again, so the queue keeps draining as slots
 * free up. PreloadScrollListener reads and clears the same two collections when scrolling resumes.
 */
package app.video.list;

import app.content.model.VideoItemData;
import kotlin.jvm.internal.Intrinsics;
import app.flow.AppContext;
import app.tracking2.AnalyticsTracker;

import json.JsonBuilder;

import kotlin.Unit;

import app.media.VideoItemUtils;
import cache.AppUtils;

import com.tencent.rtmp.downloader.ITXVodPreloadListener;
import com.tencent.rtmp.downloader.TXVodPreloadManager;

import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

public final class PreloadQueue {
    /**
     * Videos not yet handed to the preload manager, in FIFO order. It is a concurrent queue, so
     * listener callbacks and the scroll listener can offer, poll and clear it without extra
     * locking.
     */
    public static final LinkedBlockingQueue<VideoItemData> pendingQueue = new LinkedBlockingQueue<>();
    /**
     * Running preloads, keyed by the id that startPreload returned. Its size is the count compared
     * with the limit of five, and each listener removes the id it is given when it finishes.
     */
    public static final ConcurrentHashMap<Integer, VideoItemData> activePreloads = new ConcurrentHashMap<>();

    /**
     * Appends a video to the pending queue but starts nothing; startPendingPreloads must be called
     * afterwards. The duplicate test uses VideoItemData equality and checks only the pending
     * queue, so an item whose preload has already started can be queued again.
     */
    public static void enqueue(VideoItemData videoItemData) {
        Intrinsics.checkNotNullParameter(videoItemData, "videoItemData");
        ConcurrentHashMap<Integer, VideoItemData> concurrencyCachedQueue = activePreloads;
        concurrencyCachedQueue.size();
        pendingQueue.size();
        if (pendingQueue.contains(videoItemData)) {
            return;
        }
        pendingQueue.offer(videoItemData);
        concurrencyCachedQueue.size();
        pendingQueue.size();
    }

    /**
     * Moves items from the queue into the preload manager. Each pass returns once five preloads
     * are active; otherwise it polls one item, starts its preload with a listener, records the
     * returned id and logs a start event. Example: with 3 active and 4 pending, two items start
     * and two stay queued until a listener frees a slot. A JSONException from building an event is
     * rethrown unchecked.
     */
    public static void startPendingPreloads() {
        try {
            activePreloads.size();
            pendingQueue.size();
            if (pendingQueue.isEmpty()) {
                return;
            }
            while (true) {
                ConcurrentHashMap<Integer, VideoItemData> concurrencyCachedQueue = activePreloads;
                // At most five preloads run at the same time.
                if (concurrencyCachedQueue.size() >= 5) {
                    return;
                }
                // Reaching this point means a slot is free, and an empty queue ends the pass.
                LinkedBlockingQueue<VideoItemData> concurrentQueue = pendingQueue;
                if (concurrentQueue.isEmpty()) {
                    break;
                }
                concurrencyCachedQueue.size();
                concurrentQueue.size();
                // poll returns null if another caller emptied the queue between isEmpty and here.
                // In that case the loop goes round again and the isEmpty check ends the pass.
                VideoItemData item = concurrentQueue.poll();
                if (item != null) {
                    // The listener captures this item so that both callbacks can report its code
                    // and topic id.
                    ITXVodPreloadListener listener = new ITXVodPreloadListener() {

                        // On success, logs an event whose remarks are "code;topicId;", frees the
                        // slot and calls startPendingPreloads again to start the next pending
                        // item.
                        @Override
                        public final void onComplete(int preloadId, String url) {
                            try {
                                LinkedHashMap superProperties = AnalyticsTracker.superProperties;
                                JSONObject paramJson = new JSONObject();
                                VideoItemData videoItemData = item;
                                paramJson.put("element_name", "mideo_preload_error3");
                                paramJson.put("page_title", "success");
                                paramJson.put("channel", String.valueOf(preloadId));
                                paramJson.put("remarks", videoItemData.getCode() + ";" + AppUtils.getTopicId(videoItemData) + ";");
                                AnalyticsTracker.queue.track("system_click", paramJson);
                                // The id must be removed before the recursive call. Otherwise the
                                // map would still count this preload, and a full pool of five
                                // would start nothing.
                                activePreloads.remove(preloadId);
                                startPendingPreloads();
                                Unit unit = Unit.INSTANCE;
                            } catch (JSONException e) {
                                throw sneakyThrow(e);
                            }
                        }

                        // On failure, logs the error code and message in the remarks and stops the
                        // preload by its id. It then frees the slot and starts the next pending
                        // item, as onComplete does.
                        @Override
                        public final void onError(int preloadId, String url, int errorCode, String s1) {
                            try {
                                LinkedHashMap superProperties = AnalyticsTracker.superProperties;
                                JSONObject paramJson = new JSONObject();
                                VideoItemData videoItemData = item;
                                paramJson.put("element_name", "mideo_preload_error3");
                                paramJson.put("page_title", "error");
                                paramJson.put("channel", String.valueOf(preloadId));
                                paramJson.put("remarks", videoItemData.getCode() + ";" + AppUtils.getTopicId(videoItemData) + ";" + errorCode + ";" + ((Object) s1));
                                AnalyticsTracker.queue.track("system_click", paramJson);
                                TXVodPreloadManager.getInstance(AppContext.appContext).stopPreload(preloadId);
                                activePreloads.remove(preloadId);
                                startPendingPreloads();
                                Unit unit = Unit.INSTANCE;
                            } catch (JSONException e) {
                                throw sneakyThrow(e);
                            }
                        }
                    };
                    // Starts preloading the item's play URL. The id returned here becomes the map
                    // key, and the listener later removes whatever id it is given.
                    int preloadId = TXVodPreloadManager.getInstance(AppContext.appContext).startPreload(VideoItemUtils.getPlayUrl(item), 2, -1, listener);
                    activePreloads.put(preloadId, item);
                    AppUtils.getTopicId(item);
                    LinkedHashMap superProperties = AnalyticsTracker.superProperties;
                    // The start event has the same element name as the completion and error events
                    // and is told apart by its page_title, "start".
                    JSONObject paramJson = JsonBuilder.jsonOf("element_name", "mideo_preload_error3", "page_title", "start");
                    paramJson.put("channel", String.valueOf(preloadId));
                    paramJson.put("remarks", item.getCode() + ";" + AppUtils.getTopicId(item) + ";");
                    AnalyticsTracker.queue.track("system_click", paramJson);
                }
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception is thrown
        // unwrapped. The declared RuntimeException return only lets callers write throw
        // sneakyThrow(e), so the compiler sees that path end.
        throw (T) thrown;
    }
}
