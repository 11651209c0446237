package app.follow;

import app.content.model.VideoItemData;
import app.tracking2.AnalyticsTracker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "element_click" event of the rose (gift) entry of a video page, whose page title and channel
 * come as ready strings (app.profile2.ElementTrackKt sends the same event from string resources).
 */
public final class ClickTracker {
    private ClickTracker() {
    }

    /**
     * Sends element_name, page_title, channel and remarks, plus the video's publisher, code, pvid
     * and ab tag when a video is given. Null arguments are left out of the event. mask holds the
     * default-argument bits of the call site; the defaulted arguments arrive as null, so it is not
     * read.
     */
    public static void trackClick(String elementName, String pageTitle, String channel, String remarks, VideoItemData videoItemData, int mask) {
        JSONObject properties = new JSONObject();
        try {
            properties.putOpt("element_name", elementName);
            properties.putOpt("page_title", pageTitle);
            properties.putOpt("channel", channel);
            properties.putOpt("remarks", remarks);
            if (videoItemData != null) {
                properties.putOpt("music_user_id", videoItemData.getPublisherUid());
                properties.putOpt("music_code", videoItemData.getCode());
                properties.putOpt("pvid", videoItemData.getPvId());
                properties.putOpt("music_id", videoItemData.getAbTag());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        AnalyticsTracker.queue.track("element_click", properties);
    }
}
