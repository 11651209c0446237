/*
 * Serializable holder of one VideoItemData list. equals, hashCode and toString all delegate to
 * that list, so two holders match when their lists hold equal items in the same order.
 */
package topic;

import app.content.model.VideoItemData;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FeaturedListResultModel implements Serializable {
    private List<VideoItemData> list;

    public final List<VideoItemData> getList() {
        return this.list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeaturedListResultModel)) {
            return false;
        }
        FeaturedListResultModel featuredListResultModel = (FeaturedListResultModel) obj;
        if (!Intrinsics.areEqual(this.list, featuredListResultModel.list)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing needs a non-null list, while equals treats two null lists as equal.
        return this.list.hashCode();
    }

    @Override
    public final String toString() {
        List<VideoItemData> list = this.list;
        return "FeaturedListResultModel(list=" + list + ")";
    }
}
