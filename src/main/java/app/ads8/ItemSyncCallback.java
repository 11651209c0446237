/*
 * Receives the result of a video ad sync for ItemSyncManager and records the sync state: 2 on a
 * result, 3 on an error. A successful page is filtered against known offers, and a count summary
 * is logged as JSON. Each remaining ad with a video URL then either refreshes every pooled player
 * already showing that URL or has a new player scheduled on the main thread. Errors are sent to
 * DataSink and logged.
 */
package app.ads8;

import android.app.Application;
import android.text.TextUtils;

import app.callback.ItemCallback;
import app.context.AppState;
import app.context.MainThreadUtils;
import app.crypto.AppUtils;
import app.model.Offer;
import app.event.AdEvent;
import app.log.AppLogger;
import app.log.JsonPayload;
import app.ad.VideoPage;
import app.analytics.DataSink;
import app.result.EmptyResult;
import app.ui.MediaPlayerManager;
import app.ui.PlayerFragment;
import app.ui.RewardVideoView;
import app.util.EmptyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ItemSyncCallback implements ItemCallback {
    public final ItemSyncManager manager;

    public ItemSyncCallback(ItemSyncManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResult(EmptyResult result) {
        // State is set before the null check, so a null result still counts as delivered.
        manager.syncState = 2;
        if (result == null) {
            return;
        }

        VideoPage videoPage = (VideoPage) result.getData(VideoPage.class);
        // Null when the page or its list is empty; otherwise the page with ads that lack an offer
        // removed.
        VideoPage modified = modifyCallbackResults(videoPage);
        // noAds covers a null page, an empty list and a list emptied by filtering.
        boolean noAds = modified == null || EmptyUtils.isEmptyCollection(modified.videoDataPage);

        // Logs a zero-count payload when nothing is left, else a string joining the two list
        // sizes.
        JsonPayload.buildSimplePayload(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), noAds ? JsonPayload.toJsonString(new DefaultParams()) : JsonPayload.toJsonString(new CountParams(videoPage, modified)));
        if (noAds) {
            return;
        }
        MediaPlayerManager playerManager = MediaPlayerManager.getInstance();
        for (VideoPage.VideoAd ad : modified.videoDataPage) {
            if (ad == null) {
                continue;
            }
            AppLogger.errorWithPrefix(MediaPlayerManager.logTag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + ad.getLabel(), false);
            Application application = AppState.getApplication();
            // Needs a non-empty video URL and a live Application; otherwise the ad is only logged.
            if (!EmptyUtils.isEmptyCharSequence(ad.videoUrl) && application != null) {
                // Refresh players already showing this video, otherwise create a new one
                boolean found = false;
                // Every matching player is updated, not just the first, and found stays true after
                // any match.
                for (PlayerFragment player : (ArrayList<PlayerFragment>) playerManager.pool.snapshot()) {
                    VideoPage.VideoAd current = player.item;
                    if (current != null && current.videoUrl.equals(ad.videoUrl)) {
                        player.item = ad;
                        RewardVideoView videoView = player.playerView;
                        if (videoView != null) {
                            videoView.adInfo = ad;
                            // The bottom area is cleared first, then rebuilt in this order from
                            // the new ad's data.
                            videoView.bottomView.removeAllViews();
                            videoView.addBottomImage();
                            videoView.addTitle();
                            videoView.addContent();
                            videoView.addButtonViews();
                        }
                        found = true;
                    }
                }
                // A player is created only when no pooled one matched; the manager, the ad and
                // code 20 are posted to the main thread.
                if (!found) {
                    MainThreadUtils.runOnMainThread(new androidx.window.layout.a_2(playerManager, ad, 20));
                }
            }
        }
    }

    @Override
    public final void onError(AdEvent error) {
        // error must be non-null, since ErrorParams and the log line below both read
        // error.message.
        manager.syncState = 3;
        Map param = new ErrorParams(error);
        DataSink.sendEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), param);
        AppLogger.errorWithPrefix(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + (String) error.message, false);
    }

    // Drops ads whose offer can no longer be found
    private VideoPage modifyCallbackResults(VideoPage data) {
        // Returns null for a null page or an empty list, so the caller treats both as no ads.
        if (data == null || EmptyUtils.isEmptyCollection(data.videoDataPage)) {
            return null;
        }
        // Removals are collected and applied after the loop, since removing inside the for-each
        // would throw ConcurrentModificationException.
        ArrayList<VideoPage.VideoAd> removed = new ArrayList<>();
        for (VideoPage.VideoAd ad : data.videoDataPage) {
            if (ad == null) {
                continue;
            }
            String linkStr = ad.landPage;
            // Ads without a landing page are kept unchanged.
            if (TextUtils.isEmpty(linkStr)) {
                continue;
            }
            Offer item;
            // For one ad type, only landing pages whose query parameter has the expected value are
            // looked up; other ads of that type are kept as they are.
            if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(ad.adType)) {
                String itemType = ItemSyncManager.queryParam(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), ad.landPage);
                if (!AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(itemType)) {
                    continue;
                }
                item = ItemSyncManager.findItemByKey(ad.landPage);
                if (item == null) {
                    removed.add(ad);
                    continue;
                }
            } else {
                item = ItemSyncManager.findItemByKey(ad.landPage);
                if (item == null) {
                    removed.add(ad);
                    continue;
                }
            }
            // Surviving ads take their promotion and expiry from the matched offer.
            ad.promotion = item.getPromotion();
            ad.expired = item.getExpiredAt();
        }
        // Changes the argument's own list, so the page returned is the argument itself.
        data.videoDataPage.removeAll(removed);
        return data;
    }

    /**
     * Single-entry map holding the error message.
     */
    static class ErrorParams extends HashMap<String, Object> {
        ErrorParams(AdEvent error) {
            super();
            put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), (String) error.message);
        }
    }

    /**
     * One entry joining both sizes around a separator string; for sizes 5 and 3 it reads 5, then
     * the separator, then 3.
     */
    static class CountParams extends HashMap<String, Object> {
        CountParams(VideoPage data, VideoPage cur) {
            super();
            put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), data.videoDataPage.size() + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + cur.videoDataPage.size());
        }
    }

    /**
     * One entry with value 0, used when no ads remain.
     */
    static class DefaultParams extends HashMap<String, Object> {
        DefaultParams() {
            super();
            put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), 0);
        }
    }
}
