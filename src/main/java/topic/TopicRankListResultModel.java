package topic;

import app.content.model.VideoItemData;

import java.io.Serializable;
import java.util.List;

import app.crypto.k_2;

/**
 * Equality and hash depend only on rankList.
 */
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
        if (!k_2.a(this.rankList, topicRankListResultModel.rankList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // rankList must be non-null, or this throws NullPointerException.
        return this.rankList.hashCode();
    }

    @Override
    public final String toString() {
        List<VideoItemData> list = this.rankList;
        return "TopicRankListResultModel(rankList=" + list + ")";
    }
}
