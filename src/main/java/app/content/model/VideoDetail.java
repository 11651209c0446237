/*
 * A serializable holder for one VideoItemData, which may be null, whose equality and hashing rest
 * on that value alone.
 */
package app.content.model;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class VideoDetail implements Serializable {
    private VideoItemData videoInfo;

    public final VideoItemData getVideoInfo() {
        return this.videoInfo;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoDetail)) {
            return false;
        }
        // Intrinsics.areEqual makes two holders whose videoInfo is null equal.
        return Intrinsics.areEqual(this.videoInfo, ((VideoDetail) obj).videoInfo);
    }

    public final int hashCode() {
        // A null videoInfo hashes to 0.
        return this.videoInfo == null ? 0 : this.videoInfo.hashCode();
    }

    public final String toString() {
        // String concatenation prints a null videoInfo as "null".
        return "VideoDetail(videoInfo=" + this.videoInfo + ")";
    }
}
