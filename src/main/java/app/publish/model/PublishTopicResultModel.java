/*
 * Wraps the list of topics and defines equality, hash and text by that list alone. Two results are
 * equal when their topics match element by element in the same order, including each topic's
 * checked flag.
 */
package app.publish.model;

import java.io.Serializable;
import java.util.List;

public final class PublishTopicResultModel implements Serializable {
    private List<PublishTopicModel> topics;

    public final List<PublishTopicModel> getTopics() {
        return this.topics;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublishTopicResultModel)) {
            return false;
        }
        PublishTopicResultModel publishTopicResultModel = (PublishTopicResultModel) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.topics, publishTopicResultModel.topics);
    }

    @Override
    public final int hashCode() {
        // topics must be non-null or this throws NullPointerException.
        return this.topics.hashCode();
    }

    @Override
    public final String toString() {
        return "PublishTopicResultModel(topics=" + this.topics + ")";
    }
}
