/*
 * Sends element-click analytics events and queues them on AnalyticsTracker under "element_click".
 * Resource ids are resolved to text through the application context, then combined with free text
 * and optional video fields into a JSON object. trackPageClick and the trackClick pair fill in
 * defaulted arguments from a bit mask, then call trackElementClick.
 */
package app.profile2;

import android.content.Context;

import androidx.annotation.StringRes;

import app.content.model.VideoItemData;

import app.flow.AppContext;

import app.tracking2.AnalyticsTracker;

import com.albevo.music.modules.profile.R$string;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ElementTrackKt {
    /**
     * A null id returns null without touching the context; a non-null id requires
     * AppContext.appContext to be set, or it throws.
     */
    public static final String getStringOrNull(Integer resId) {
        String text;
        if (resId != null) {
            Context context = AppContext.appContext;
            if (context != null) {
                text = context.getString(resId.intValue());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
        } else {
            text = null;
        }
        return text;
    }

    public static final void trackElementClick(String elementName, @StringRes Integer pageTitleRes, @StringRes Integer channelRes, String channel, @StringRes Integer remarksRes, String remarks, VideoItemData videoItemData) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.putOpt("element_name", elementName);
            jSONObject.putOpt("page_title", getStringOrNull(pageTitleRes));
            // putOpt skips null values, so a non-null channel string overwrites the resolved
            // channelRes text, while a null one leaves that text in place; remarks follow the same
            // rule.
            jSONObject.putOpt("channel", getStringOrNull(channelRes));
            jSONObject.putOpt("channel", channel);
            jSONObject.putOpt("remarks", getStringOrNull(remarksRes));
            jSONObject.putOpt("remarks", remarks);
            // Video fields are added only when an item is given, and each is skipped if its own
            // value is null.
            if (videoItemData != null) {
                jSONObject.putOpt("music_user_id", videoItemData.getPublisherUid());
                jSONObject.putOpt("music_code", videoItemData.getCode());
                jSONObject.putOpt("pvid", videoItemData.getPvId());
                jSONObject.putOpt("music_id", videoItemData.getAbTag());
            }
            Intrinsics.checkNotNullExpressionValue(jSONObject.toString(), "this.toString()");
            AnalyticsTracker.queue.track("element_click", jSONObject);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Bits of mask select the default value of the matching argument.
    public static final void trackPageClick(int elementNameRes, Integer pageTitleRes, Integer channelRes, String remarks, VideoItemData videoItemData, int mask) {
        // Example: mask 33 (bits 1 and 32) uses the profile page title and drops the video item,
        // keeping channelRes and remarks. Bits 4 and 8 change nothing here.
        if ((mask & 1) != 0) {
            pageTitleRes = Integer.valueOf(R$string.page_my_profile);
        }
        Integer channel = channelRes;
        if ((mask & 2) != 0) {
            channel = null;
        }
        String remarksText = remarks;
        if ((mask & 16) != 0) {
            remarksText = null;
        }
        VideoItemData item = videoItemData;
        if ((mask & 32) != 0) {
            item = null;
        }
        String elementName = getStringOrNull(Integer.valueOf(elementNameRes));
        if (elementName != null) {
            // Only the resource channel is forwarded; the string channel and the remarks resource
            // are always null on this path.
            trackElementClick(elementName, pageTitleRes, channel, (String) null, (Integer) null, remarksText, item);
        }
    }

    public static void trackClick$default(String elementName, Integer pageTitleRes, String remarks, int mask) {
        // Same default rules as trackPageClick for bits 1 and 16; a channel and a video item are
        // never sent from here.
        if ((mask & 1) != 0) {
            pageTitleRes = Integer.valueOf(R$string.page_my_profile);
        }
        if ((mask & 16) != 0) {
            remarks = null;
        }
        trackElementClick(elementName, pageTitleRes, (Integer) null, (String) null, (Integer) null, remarks, (VideoItemData) null);
    }

    /** The name the Java callers use: the same as trackClick$default. */
    public static void trackClick(String elementName, Integer pageTitleRes, String remarks, int mask) {
        trackClick$default(elementName, pageTitleRes, remarks, mask);
    }

    // Rethrows any throwable without wrapping checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
