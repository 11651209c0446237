/*
 * Pairs a non-null list of VideoItemData with an int lastId, and the constructor rejects a null
 * list. copy$default builds a new instance, while equals, hashCode and toString all use both
 * fields.
 */
package app.content.model;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VideoListData implements Serializable {
    private final int lastId;
    /**
     * Not final, but no setter exists here; the list is held by reference, not copied.
     */
    private List<VideoItemData> videoList;

    public VideoListData(int lastId, List<VideoItemData> videoList) {
        Intrinsics.checkNotNullParameter(videoList, "videoList");
        this.lastId = lastId;
        this.videoList = videoList;
    }

    /**
     * Bit 1 keeps the source lastId and bit 2 the source list. With bit 1 clear, lastId becomes 0,
     * since there is no lastId argument. For example, mask 1 with list L keeps the old lastId and
     * uses L.
     */
    public static VideoListData copy$default(VideoListData videoListData, List<VideoItemData> videoList, int mask) {
        int lastId = (mask & 1) != 0 ? videoListData.lastId : 0;
        if ((mask & 2) != 0) {
            videoList = videoListData.videoList;
        }
        return new VideoListData(lastId, videoList);
    }

    public final int getLastId() {
        return this.lastId;
    }

    public final List<VideoItemData> getVideoList() {
        return this.videoList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoListData)) {
            return false;
        }
        VideoListData videoListData = (VideoListData) obj;
        if (this.lastId != videoListData.lastId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoList, videoListData.videoList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.videoList.hashCode() + (this.lastId * 31);
    }

    @Override
    public String toString() {
        return "VideoListData(lastId=" + this.lastId + ", videoList=" + this.videoList + ")";
    }
}
