/*
 * Tab-list states: LoadingState is the starting value of TopicRankStartViewModel, and LoadedState,
 * set by SetTopicsReducer, holds the non-null topic list.
 */
package app.topic.rank;

import dialog.MviState;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import topic.TopicItemModel;

public abstract class TopicRankState implements MviState {

    public static final class LoadingState extends TopicRankState {
        public static final LoadingState INSTANCE = new LoadingState();
    }

    public static final class LoadedState extends TopicRankState {
        public final List<TopicItemModel> topics;

        public LoadedState(List<TopicItemModel> list) {
            Intrinsics.checkNotNullParameter(list, "topics");
            this.topics = list;
        }
    }
}
