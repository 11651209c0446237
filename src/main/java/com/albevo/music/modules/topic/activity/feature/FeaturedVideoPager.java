/*
 * Paging source that the featured AllTopicActivity passes to VideoFeedController.setPlayerState on
 * each click. The first fetchPage returns the TopicViewModel's current items under the requested
 * page number, and every later call returns an empty page, while getHasMore always reports false.
 * Because a new instance is made per click, the loaded flag starts over for each opened feed.
 */
package com.albevo.music.modules.topic.activity.feature;

import app.content.model.AdSource;
import app.content.model.VideoListData;

import app.topic.video2.TopicViewModel;

import java.util.ArrayList;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;

public final class FeaturedVideoPager implements AdSource {

    public final AllTopicActivity activity;
    public boolean loaded;

    public FeaturedVideoPager(AllTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final String getTag2() {
        return "featureAllVideo";
    }

    @Override
    public final boolean getHasMore() {
        return false;
    }

    // Hands out the already loaded items once, then an empty page.
    @Override
    public final Object fetchPage(int page, int pageSize, Continuation<? super VideoListData> continuation) {
        if (!loaded) {
            loaded = true;
            int startIndex = AllTopicActivity.startIndex;
            ArrayList items = ((TopicViewModel) activity.viewModel.getValue()).items;
            return new VideoListData(page, items);
        } else {
            EmptyList emptyList = EmptyList.INSTANCE;
            return new VideoListData(page, emptyList);
        }
    }
}
