/*
 * States for the all-topic list. LoadingAllState is the initial state from TopicRankViewModel.
 * IdleAllState comes from ResetAllTopicState. AppendedState, built by AppendStateReducer, carries
 * the range of rows just added.
 */
package app.topic.rank;

import dialog.MviState;

import kotlin.jvm.internal.Intrinsics;

public abstract class AllTopicState implements MviState {

    public static final class AppendedState extends AllTopicState {

        private final AppendIndex appendIndex;

        public AppendedState(AppendIndex appendIndex) {
            Intrinsics.checkNotNullParameter(appendIndex, "appendIndex");
            this.appendIndex = appendIndex;
        }

        public final AppendIndex getAppendIndex() {
            return this.appendIndex;
        }
    }

    public static final class IdleAllState extends AllTopicState {
        public static final IdleAllState INSTANCE = new IdleAllState();
    }

    public static final class LoadingAllState extends AllTopicState {
        public static final LoadingAllState INSTANCE = new LoadingAllState();
    }
}
