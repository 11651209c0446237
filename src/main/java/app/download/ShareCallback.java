/*
 * Share callback that takes the chosen share type and records an element_click analytics event for
 * the share button on the download-success page, filled from the captured share info.
 */
package app.download;

import kotlin.Unit;

import app.share2.ShareInfo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.tracking2.AnalyticsTracker;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShareCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final ShareInfo $shareInfo;

    public ShareCallback(ShareInfo shareInfo) {
        super(1);
        this.$shareInfo = shareInfo;
    }

    @Override
    public Unit invoke(String shareType) {
        Intrinsics.checkNotNullParameter(shareType, "$this$showShareFragment");
        // putOpt skips any null value, so missing share-info fields are left out of the event
        // instead of being stored as null.
        JSONObject event = new JSONObject();
        try {
            event.putOpt("page_title", "downloadSuccess");
            event.putOpt("element_name", "share");
            event.putOpt("music_user_id", this.$shareInfo.getUid());
            event.putOpt("music_id", this.$shareInfo.getAbGroup());
            event.putOpt("music_code", this.$shareInfo.getCode());
            event.putOpt("pvid", this.$shareInfo.getPvId());
            event.putOpt("channel", this.$shareInfo.getChannel());
            event.putOpt("remarks", shareType);
        } catch (JSONException e) {
            // A JSON error is rethrown as an unchecked exception, so the event is never queued
            // half-built.
            throw new IllegalStateException(e);
        }
        AnalyticsTracker.queue.track("element_click", event);
        return Unit.INSTANCE;
    }
}
