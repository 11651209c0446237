/*
 * Holds one video's seven text fields as an immutable Serializable value: three URLs, a cover, and
 * width, height and duration kept as strings rather than numbers. The constructor rejects null for
 * each field, so each getter returns a value that passed that check. equals and hashCode both take
 * in all seven fields, and toString prints them in declaration order.
 */
package app.content.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import text.Strings;

public final class VideoInfo implements Serializable {
    private final String url;
    private final String newStandardUrl;
    private final String downloadUrl;
    private final String cover;
    private final String width;
    private final String height;
    private final String duration;

    /**
     * Each checkNotNullParameter throws on a null argument before any field is assigned, so a
     * partly filled VideoInfo is never built. Empty strings pass the checks, and VideoItemData
     * builds all-empty instances for its placeholders.
     */
    public VideoInfo(String url, String newStandardUrl, String downloadUrl, String cover, String width, String height, String duration) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(newStandardUrl, "newStandardUrl");
        Intrinsics.checkNotNullParameter(downloadUrl, "downloadUrl");
        Intrinsics.checkNotNullParameter(cover, "cover");
        Intrinsics.checkNotNullParameter(width, "width");
        Intrinsics.checkNotNullParameter(height, "height");
        Intrinsics.checkNotNullParameter(duration, "duration");
        this.url = url;
        this.newStandardUrl = newStandardUrl;
        this.downloadUrl = downloadUrl;
        this.cover = cover;
        this.width = width;
        this.height = height;
        this.duration = duration;
    }

    @Override
    public int hashCode() {
        // Seeds the hash with url.hashCode() * 31 and threads the running value through the a_2.a
        // calls field by field, ending by adding duration's hash. A field added to equals must be
        // added to this chain too.
        int hash = androidx.constraintlayout.core.a_2.a(this.newStandardUrl, this.url.hashCode() * 31, 31);
        return this.duration.hashCode() + androidx.constraintlayout.core.a_2.a(this.height, androidx.constraintlayout.core.a_2.a(this.width, androidx.constraintlayout.core.a_2.a(this.cover, androidx.constraintlayout.core.a_2.a(this.downloadUrl, hash, 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        String url = this.url;
        String newStandardUrl = this.newStandardUrl;
        String downloadUrl = this.downloadUrl;
        String cover = this.cover;
        String width = this.width;
        String height = this.height;
        String duration = this.duration;
        // The labels follow declaration order, giving text shaped like VideoInfo(url=...,
        // duration=...). A new field only appears if it gets its own label in these calls.
        StringBuilder builder = Strings.builderOf("VideoInfo(url=", url, ", newStandardUrl=", newStandardUrl, ", downloadUrl=");
        androidx.appcompat.widget.l_2.s(builder, downloadUrl, ", cover=", cover, ", width=");
        androidx.appcompat.widget.l_2.s(builder, width, ", height=", height, ", duration=");
        return android.support.v4.media.a_2.g(builder, duration, ")");
    }

    public final String getCover() {
        return this.cover;
    }

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getHeight() {
        return this.height;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoInfo)) {
            return false;
        }
        VideoInfo videoInfo = (VideoInfo) obj;
        if (!Intrinsics.areEqual(this.url, videoInfo.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newStandardUrl, videoInfo.newStandardUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadUrl, videoInfo.downloadUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cover, videoInfo.cover)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.width, videoInfo.width)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.height, videoInfo.height)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.duration, videoInfo.duration)) {
            return false;
        }
        return true;
    }

    public final String getNewStandardUrl() {
        return this.newStandardUrl;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getWidth() {
        return this.width;
    }
}
