/*
 * Intents for the ranked video list. RequestNewData carries the topic whose ranking
 * TopicRankViewModel should load, and it compares by that topic model.
 */
package app.topic.rank;

import dialog.MVIIntent;

import kotlin.jvm.internal.Intrinsics;

import topic.TopicItemModel;

public abstract class TopicRankIntentBase implements MVIIntent {

    public static final class RequestNewData extends TopicRankIntentBase {
        public final TopicItemModel model;

        public RequestNewData(TopicItemModel topicItemModel) {
            // There is no null check here, unlike in the state classes; equals still handles a
            // null model through Intrinsics.areEqual.
            this.model = topicItemModel;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RequestNewData)) {
                return false;
            }
            return Intrinsics.areEqual(this.model, ((RequestNewData) obj).model);
        }

        @Override
        public final int hashCode() {
            return this.model.hashCode();
        }

        @Override
        public final String toString() {
            return "RequestNewData(model=" + this.model + ")";
        }
    }
}
