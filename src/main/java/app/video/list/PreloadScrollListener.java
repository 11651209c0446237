/*
 * Reacts to scroll-state changes of the video list. When scrolling settles, it plays the centered
 * item. When a scroll starts, it logs the running preload ids and stops and clears everything
 * PreloadQueue tracks. It shares PreloadQueue's static map and queue with that class's listeners.
 */
package app.video.list;

import androidx.recyclerview.widget.RecyclerView;

import app.content.model.VideoItemData;
import kotlin.jvm.internal.Intrinsics;
import app.flow.AppContext;
import app.tracking2.AnalyticsTracker;

import json.JsonBuilder;

import kotlin.collections.CollectionsKt;

import cache.AppUtils;

import com.tencent.rtmp.downloader.TXVodPreloadManager;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class PreloadScrollListener extends RecyclerView.OnScrollListener {
    /**
     * The list this listener was built for; the idle branch acts on this field rather than on the
     * recyclerView argument.
     */
    public final RecyclerView recyclerView;

    public PreloadScrollListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        try {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            // State 0 is RecyclerView.SCROLL_STATE_IDLE, meaning the list has stopped, so the
            // centered item is played.
            if (newState == 0) {
                VideoListKt.playCenterItem(this.recyclerView);
                // If the list is not shown, it is smooth-scrolled to its first visible position.
                // Both idle paths return without touching any preloads.
                if (!this.recyclerView.isShown()) {
                    RecyclerView recyclerView1 = this.recyclerView;
                    recyclerView1.smoothScrollToPosition(AppUtils.findFirstVisiblePosition(recyclerView1));
                    return;
                }
                return;
            }
            // Scrolling again cancels every running and pending preload.
            ConcurrentHashMap<Integer, VideoItemData> concurrencyCachedQueue = PreloadQueue.activePreloads;
            concurrencyCachedQueue.size();
            PreloadQueue.pendingQueue.size();
            LinkedHashMap superProperties = AnalyticsTracker.superProperties;
            JSONObject paramJson = JsonBuilder.jsonOf("element_name", "mideo_preload_error3", "page_title", "remove");
            Enumeration<Integer> keys = concurrencyCachedQueue.keys();
            Intrinsics.checkNotNullExpressionValue(keys, "concurrencyCachedQueue.keys()");
            // The remarks list the active ids joined with ";", for example "3;7;9", and are taken
            // before anything is stopped.
            paramJson.put("remarks", CollectionsKt.joinToString(Collections.list(keys), ";", "", "", -1, "...", null));
            AnalyticsTracker.queue.track("system_click", paramJson);

            // A fresh enumeration is needed because Collections.list used up the first one.
            // ConcurrentHashMap enumerations do not fail on concurrent change, so ids that
            // listeners add or remove meanwhile may or may not appear.
            Enumeration<Integer> keys$iv = concurrencyCachedQueue.keys();
            Intrinsics.checkNotNullExpressionValue(keys$iv, "concurrencyCachedQueue.keys()");
            while (keys$iv.hasMoreElements()) {
                Integer it = keys$iv.nextElement();
                TXVodPreloadManager instance = TXVodPreloadManager.getInstance(AppContext.appContext);
                Intrinsics.checkNotNullExpressionValue(it, "it");
                instance.stopPreload(it);
            }
            // The map is cleared after every listed id has been stopped, and the pending queue is
            // emptied as well, so a later startPendingPreloads begins with no items.
            PreloadQueue.activePreloads.clear();
            PreloadQueue.pendingQueue.clear();
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets a checked exception escape unwrapped.
        throw (T) thrown;
    }
}
