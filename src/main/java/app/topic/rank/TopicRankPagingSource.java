/*
 * Single-page video source for the player started from the rank list. The first fetch returns the
 * view model's topics list, every later fetch returns an empty list, and getHasMore reports false.
 */
package app.topic.rank;

import app.content.model.AdSource;
import app.content.model.VideoListData;

import java.util.ArrayList;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import topic.TopicItemModel;

public final class TopicRankPagingSource implements AdSource {
    public final TopicRankFragment fragment;
    public boolean loaded;

    public TopicRankPagingSource(TopicRankFragment topicRankFragment) {
        this.fragment = topicRankFragment;
    }

    @Override // app.content.model.AdSource
    public final Object fetchPage(int page, int pageSize, Continuation<? super VideoListData> continuation) {
        // page is passed back unchanged, pageSize is not used, and nothing suspends, so the result
        // is returned directly.
        if (!this.loaded) {
            this.loaded = true;
            TopicRankFragment fragment = this.fragment;
            ArrayList topics = fragment.getViewModel().topics;
            return new VideoListData(page, topics);
        }
        return new VideoListData(page, EmptyList.INSTANCE);
    }

    @Override // app.content.model.AdSource
    public final boolean getHasMore() {
        return false;
    }

    @Override // app.content.model.AdSource
    public final String getTag2() {
        TopicItemModel topicItemModel = this.fragment.topicItemModel;
        if (topicItemModel != null) {
            // The tag is built from the topic id, so topic 7 gives "allTopicRank@hotTopic@7"; it
            // throws if topicItemModel is null.
            return "allTopicRank@hotTopic@" + topicItemModel.getTopicId();
        }
        Intrinsics.throwUninitializedPropertyAccessException("topicItemModel");
        throw null;
    }
}
