/*
 * Serializable holder of one ranked VideoItemData list. equals, hashCode and toString delegate to
 * that list.
 */
package topic;

import app.content.model.VideoItemData;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TopicRankListResultModel implements Serializable {
    private List<VideoItemData> rankList;

    public final List<VideoItemData> getRankList() {
        return this.rankList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicRankListResultModel)) {
            return false;
        }
        TopicRankListResultModel topicRankListResultModel = (TopicRankListResultModel) obj;
        if (!Intrinsics.areEqual(this.rankList, topicRankListResultModel.rankList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // rankList must be non-null to hash, while equals treats two null lists as equal.
        return this.rankList.hashCode();
    }

    @Override
    public final String toString() {
        List<VideoItemData> list = this.rankList;
        return "TopicRankListResultModel(rankList=" + list + ")";
    }
}
