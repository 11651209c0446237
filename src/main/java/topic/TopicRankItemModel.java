/*
 * Serializable ranked entry for one topic: its name, topicId, coinNum as text, and a list of
 * ranked VideoItemData. All four fields have getters and take part in equals, hashCode and
 * toString.
 */
package topic;

import am.OutlineHelpers;

import app.content.model.VideoItemData;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TopicRankItemModel implements Serializable {
    private String coinNum;
    private String name;
    private List<VideoItemData> ranks;
    private String topicId;

    @Override
    public final int hashCode() {
        // The name hash times 31 seeds the fold, topicId and then coinNum are mixed in, and the
        // ranks list's hash is added last. name and ranks are dereferenced, so both must be
        // non-null.
        return this.ranks.hashCode() + androidx.constraintlayout.core.a_2.a(this.coinNum, androidx.constraintlayout.core.a_2.a(this.topicId, this.name.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        String name = this.name;
        String topicId = this.topicId;
        String coinNum = this.coinNum;
        List<VideoItemData> ranks = this.ranks;
        // After the helper writes the name, topicId and coinNum labels, coinNum's value, the ranks
        // label, the list and the closing parenthesis are appended one by one.
        StringBuilder startBuilder = OutlineHelpers.startToString("TopicRankItemModel(name=", name, ", topicId=", topicId, ", coinNum=");
        startBuilder.append(coinNum);
        startBuilder.append(", ranks=");
        startBuilder.append(ranks);
        startBuilder.append(")");
        return startBuilder.toString();
    }

    public final String getCoinNum() {
        return this.coinNum;
    }

    public final String getName() {
        return this.name;
    }

    public final List<VideoItemData> getRanks() {
        return this.ranks;
    }

    public final String getTopicId() {
        return this.topicId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicRankItemModel)) {
            return false;
        }
        TopicRankItemModel topicRankItemModel = (TopicRankItemModel) obj;
        // Fields are compared name, topicId, coinNum, ranks with null-safe areEqual, and the ranks
        // lists must hold equal items in the same order.
        if (!Intrinsics.areEqual(this.name, topicRankItemModel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topicId, topicRankItemModel.topicId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coinNum, topicRankItemModel.coinNum)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ranks, topicRankItemModel.ranks)) {
            return false;
        }
        return true;
    }
}
