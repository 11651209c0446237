/*
 * Serializable holder of a list of TopicItemModel. Equality, hashing and the printed form all
 * delegate to that list.
 */
package topic;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TopicItemResultModel implements Serializable {
    private List<TopicItemModel> topics;

    public final List<TopicItemModel> getTopics() {
        return this.topics;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicItemResultModel)) {
            return false;
        }
        TopicItemResultModel topicItemResultModel = (TopicItemResultModel) obj;
        if (!Intrinsics.areEqual(this.topics, topicItemResultModel.topics)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // topics must be non-null to hash, while equals accepts two null lists as equal.
        return this.topics.hashCode();
    }

    @Override
    public final String toString() {
        List<TopicItemModel> list = this.topics;
        return "TopicItemResultModel(topics=" + list + ")";
    }
}
